/*
 * Holds one shared t40, built once at class initialization from a k31 with code 11.
 */
package unnamed;

public abstract class CommonDefaults {
    public static final t40 fallback;

    static {
        k31 key = new k31((byte) 11);
        fallback = new t40(key, (byte) 0);
    }
}

/*
 * Holds one shared pool built with argument 0; createPool returns a new pool on every call.
 */
package unnamed;

public abstract class ObjectPoolHolder {
    public static final ObjectPool DEFAULT_POOL = new ObjectPool(0);

    public static final ObjectPool createPool() {
        return new ObjectPool();
    }
}

/*
 * Static exponent and logarithm tables of 256 entries, built once by the static initializer; exp
 * looks up any integer power.
 */
package unnamed;

public abstract class GaloisField {
    public static final int[] expTable;
    public static final int[] logTable;

    public static int exp(int power) {
        int index;
        // Powers are brought into 0..255 by steps of 255, e.g. -1 gives 254 and 300 gives 45.
        for (index = power; index < 0; index += 255) {
        }

        while (index >= 256) {
            index += -255;
        }

        return expTable[index];
    }

    static {
        expTable = new int[256];

        for (int i = 0; i < 8; ++i) {
            expTable[i] = 1 << i;
        }

        // Higher powers follow the field's linear recurrence.
        for (int i = 8; i < 256; ++i) {
            int[] table = expTable;
            table[i] = table[i - 4] ^ table[i - 5] ^ table[i - 6] ^ table[i - 8];
        }

        logTable = new int[256];
        for (int i = 0; i < 255; ++i) {
            logTable[expTable[i]] = i;
        }
    }
}

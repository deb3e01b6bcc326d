/*
 * Builds two static lookups once, at class load: flagMap keys eight single-bit entries by their
 * power-of-two value, and flagOrder lists those entries plus EXTRA in a fixed sequence that is not
 * numeric. applyPacked separately unpacks one long into four edge fields of a field set.
 */
package unnamed;

public abstract class FlagTable {

    public static final IntMap flagMap;

    /**
     * Nine entries: 64 comes before 16 and 32, 8 comes after them, and EXTRA, which is absent from
     * flagMap, sits just before 128.
     */
    public static final Flag[] flagOrder;

    static {
        IntMap map = new IntMap(8);
        FlagEntry bit1 = Flags.BIT_1;
        map.put(1, bit1);
        FlagEntry bit2 = Flags.BIT_2;
        map.put(2, bit2);
        FlagEntry bit4 = Flags.BIT_4;
        map.put(4, bit4);
        FlagEntry bit8 = Flags.BIT_8;
        map.put(8, bit8);
        FlagEntry bit16 = Flags.BIT_16;
        map.put(16, bit16);
        FlagEntry bit32 = Flags.BIT_32;
        map.put(32, bit32);
        FlagEntry bit64 = Flags.BIT_64;
        map.put(64, bit64);
        FlagEntry bit128 = Flags.BIT_128;
        map.put(128, bit128);
        flagMap = map;
        FlagEntry extra = Flags.EXTRA;
        flagOrder = new Flag[]{bit1, bit2, bit4, bit64, bit16, bit32, bit8, extra, bit128};
    }

    // Four 16-bit values packed high to low; the last two are measured from the far edges. -1 means none.
    public static final void applyPacked(BaseFieldSet fieldSet, EdgeKeys keys, long packed, int width, int height) {
        // A packed value whose four fields are all 65535 equals -1, so it is skipped as well.
        if (ComposeUtils.longsEqual(packed, -1L)) {
            return;
        }
        fieldSet.set(keys.left, (int) ((packed >>> 48) & 65535));
        fieldSet.set(keys.top, (int) ((packed >>> 32) & 65535));
        // Example: a right field of 5 with width 100 stores 95, and a bottom field of 7 with
        // height 50 stores 43.
        fieldSet.set(keys.right, width - ((int) ((packed >>> 16) & 65535)));
        fieldSet.set(keys.bottom, height - ((int) (packed & 65535)));
    }
}

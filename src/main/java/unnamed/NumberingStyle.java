/*
 * Three numbering styles, each with a one-byte code of 1, 2 or 4.
 */
package unnamed;

public enum NumberingStyle {
    NUMBERS(1), UPPER_ALPHA_NUM(2), DEFAULT(4);

    public final byte code;

    NumberingStyle(int i) {
        this.code = (byte) i;
    }
}

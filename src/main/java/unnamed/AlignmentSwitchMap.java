/*
 * Builds a lookup table once, when the class loads, that maps each Layout.Alignment constant's
 * ordinal to a case number from 1 to 3, leaving 0 for any other ordinal.
 */
package unnamed;

import android.text.Layout;

// Maps Layout.Alignment ordinals to the case numbers used by switch statements.
public abstract class AlignmentSwitchMap
{
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static
    {
        int[] map = new int[Layout.Alignment.values().length];
        // Each assignment has its own guard, so a constant missing at runtime leaves only its own
        // slot at 0 and the rest of the table is still filled.
        try {
            map[Layout.Alignment.ALIGN_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Layout.Alignment.ALIGN_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$text$Layout$Alignment = map;
    }
}

/*
 * Immutable left, top, right and bottom insets with conversions to and from
 * android.graphics.Insets; of and fromPlatform return the shared EMPTY instance for all-zero
 * values.
 */
package unnamed;

import android.graphics.Insets;

public final class ScreenInsets {
    public static final ScreenInsets EMPTY = new ScreenInsets(0,0,0,0);

    public final int top;
    public final int left;
    public final int right;
    public final int bottom;

    /**
     * Arguments come in the order left, top, right, bottom, which differs from the field order.
     */
    public ScreenInsets(int left,
                  int top,
                  int right,
                  int bottom) {
        this.left=left;
        this.top=top;
        this.right=right;
        this.bottom=bottom;
    }


    /**
     * Takes the larger value per side, e.g. (10,0,0,5) and (0,20,0,3) give (10,20,0,5); a null
     * argument throws when its fields are read.
     */
    public static ScreenInsets union(ScreenInsets a, ScreenInsets b) {
        return of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }



    public static ScreenInsets of(int left,
                                      int top,
                                      int right,
                                      int bottom){
        // All-zero inputs reuse EMPTY instead of allocating; equals compares fields, so it gives
        // the same result for a separately built all-zero instance.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        else {
            return new ScreenInsets(left,top,right,bottom);
        }
    }

    public static ScreenInsets fromPlatform(Insets insets) {
        int leftInset = insets.left;
        int topInset = insets.top;
        int rightInset = insets.right;
        int bottomInset = insets.bottom;

        return of(leftInset,topInset,rightInset,bottomInset);
    }

    public final Insets toPlatform() {
        return PlatformInsets.create(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object other){
        if (this == other) return true;

        // Requires the exact same class, so no other class can be equal to an instance.
        if (other == null || ScreenInsets.class != other.getClass()) return false;

        ScreenInsets insets = (ScreenInsets) other;
        if (this.bottom != insets.bottom) return false;
        if (this.left != insets.left) return false;
        if (this.right != insets.right) return false;
        return this.top == insets.top;
    }

    @Override
    public final int hashCode(){
        // Folds the sides with multiplier 31 starting from left; e.g. (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        int result = this.left;
         result = result * 31 + this.top;
         result = result * 31 + this.right;
        return result * 31 + this.bottom;
    }

    @Override
    public final String toString(){
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "}";
    }
}

/*
 * Keeps only chosen sides of an im2: each side method forwards to insets when its bit is set in
 * sides and returns 0 otherwise. toString shows that 0x10 is Top, read by b(), and 0x20 is Bottom,
 * read by a(). The horizontal methods pick their bit by direction: c() uses 4 for Ltr and 1
 * otherwise, and d() uses 8 for Ltr and 2 otherwise.
 */
package unnamed;

public final class WindowInsetsSideFilter implements xp2 {
    public final im2 insets;
    public final int sides;

    public WindowInsetsSideFilter(im2 insets, int sides) {
        this.insets = insets;
        this.sides = sides;
    }

    @Override
    public final int a(c00 density) {
        if ((sides & 0x20) != 0) {
            return insets.a(density);
        }
        return 0;
    }

    @Override
    public final int b(c00 density) {
        if ((sides & 0x10) != 0) {
            return insets.b(density);
        }
        return 0;
    }

    @Override
    public final int c(c00 density, qr0 direction) {
        // Example: sides 4 gives insets.c under Ltr, but 0 under any other direction, because then
        // bit 1 is checked instead.
        if (((direction == qr0.Ltr ? 4 : 1) & sides) != 0) {
            return insets.c(density, direction);
        }
        return 0;
    }

    @Override
    public final int d(c00 density, qr0 direction) {
        if (((direction == qr0.Ltr ? 8 : 2) & sides) != 0) {
            return insets.d(density, direction);
        }
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another filter with equal insets and the same sides bits.
        if (this != other) {
            if (other instanceof WindowInsetsSideFilter) {
                WindowInsetsSideFilter filter = (WindowInsetsSideFilter) other;
                im2 otherInsets = filter.insets;
                if (this.insets.equals(otherInsets) && sides == filter.sides) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the insets hash plus the sides hash, so equal filters hash alike.
        int hash = insets.hashCode() * 31;
        return Integer.hashCode(sides) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int sides = this.sides;
        int start = ResultUtils.a;
        // Each name is added only when every bit of its mask is set in sides, in the fixed order
        // Start, Left, Top, End, Right, Bottom.
        if ((sides & start) == start) {
            ResultUtils.w(builder, "Start");
        }
        int left = ResultUtils.c;
        if ((sides & left) == left) {
            ResultUtils.w(builder, "Left");
        }
        if ((sides & 0x10) == 16) {
            ResultUtils.w(builder, "Top");
        }
        int end = ResultUtils.b;
        if ((sides & end) == end) {
            ResultUtils.w(builder, "End");
        }
        int right = ResultUtils.d;
        if ((sides & right) == right) {
            ResultUtils.w(builder, "Right");
        }
        if ((sides & 0x20) == 32) {
            ResultUtils.w(builder, "Bottom");
        }
        String text = p3.k("WindowInsetsSides(", builder.toString(), ")");
        // The result puts the insets' own text before the word only and the side names.
        return "(" + this.insets + " only " + text + ")";
    }
}

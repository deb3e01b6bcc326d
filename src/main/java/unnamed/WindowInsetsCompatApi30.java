/*
 * Answers inset and visibility queries directly from the wrapped platform WindowInsets, converting
 * the compat type mask to platform types on every call. setRootView does nothing here.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends WindowInsetsCompatBase {
    /**
     * Shared compat wrapper around the platform's CONSUMED insets, with null as the second wrap
     * argument.
     */
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.wrap(WindowInsets.CONSUMED, null);

    public WindowInsetsCompatApi30(WindowInsetsCompat impl, WindowInsets windowInsets) {
        super(impl, windowInsets);
    }

    @Override
    public final void setRootView(View rootView) {
    }

    @Override
    public ScreenInsets getInsets(int typeMask) {
        // Both inset getters convert the platform result through ScreenInsets.fromPlatform.
        return ScreenInsets.fromPlatform(this.platformInsets.getInsets(TypeConverter.toPlatformType(typeMask)));
    }

    @Override
    public ScreenInsets getInsetsIgnoringVisibility(int typeMask) {
        return ScreenInsets.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(TypeConverter.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return this.platformInsets.isVisible(TypeConverter.toPlatformType(typeMask));
    }
}

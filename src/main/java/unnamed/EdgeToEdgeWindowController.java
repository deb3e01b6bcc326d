/*
 * Toggles the light status bar and light navigation bar appearance on one Window, using window
 * flags and decor view system UI visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class EdgeToEdgeWindowController extends AnimationRunner {
    public final Window window;

    public EdgeToEdgeWindowController(Window window) {
        this.window = window;
    }

    @Override
    public final void setStatusBarLight(boolean light) {
        Window window = this.window;
        // true clears one window flag, adds Integer.MIN_VALUE and ORs bit 0x2000 into the
        // visibility; false only clears that bit and leaves the window flags as they are.
        if (light) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
        } else {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x2000);
        }
    }

    @Override
    public final void setNavigationBarLight(boolean light) {
        Window window = this.window;
        // Same pattern, with a different cleared flag and bit 0x10.
        if (light) {
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
        } else {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x10);
        }
    }
}

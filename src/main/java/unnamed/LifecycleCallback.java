/*
 * Lifecycle observer for a ComponentActivity; the kind byte given at construction picks its
 * behaviour. With kind 0, when the activity stops, it cancels pending input events on the window's
 * decor view if both exist. With any other kind, on destroy, it detaches the host state, clears
 * the host store unless the configuration is changing, and removes the draw listener from the
 * decor view's callbacks and its on-draw listeners.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class LifecycleCallback implements LifecycleObserver {
    public final byte kind;
    public final ComponentActivity activity;

    public LifecycleCallback(ComponentActivity componentActivity, byte b) {
        this.kind = b;
        this.activity = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        switch (this.kind) {
            case 0:
                if (lifecycleEvent != LifecycleEvent.ON_STOP) {
                    return;
                }
                Window window = this.activity.getWindow();
                if (window != null) {
                    // peekDecorView does not create the decor view. A null result means there is
                    // nothing to cancel.
                    View peekDecorView = window.peekDecorView();
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    ComponentActivity componentActivity = this.activity;
                    componentActivity.hostState.host = null;
                    // On a configuration change the store is left intact; it is cleared only on a
                    // destroy that is not a configuration change.
                    if (!componentActivity.isChangingConfigurations()) {
                        componentActivity.getHostStore().clear();
                    }
                    DecorDrawListener decorDrawListener = componentActivity.listener;
                    Activity activity = decorDrawListener.activity;
                    activity.getWindow().getDecorView().removeCallbacks(decorDrawListener);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(decorDrawListener);
                    return;
                }
                return;
        }
    }
}

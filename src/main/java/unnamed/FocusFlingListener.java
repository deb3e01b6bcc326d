/*
 * Turns fling gestures into focus moves on the host's root focus owner, along the controller's
 * single axis; every other gesture is accepted and otherwise ignored.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FocusFlingListener implements GestureDetector.OnGestureListener {
  public final FlingFocusController owner;

  public FocusFlingListener(FlingFocusController owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onDown(MotionEvent e) {
    return true;
  }

  @Override
  public final void onShowPress(MotionEvent e) {
  }

  @Override
  public final boolean onSingleTapUp(MotionEvent e) {
    return true;
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float f, float f2) {
    return true;
  }

  @Override
  public final void onLongPress(MotionEvent event) {
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    FlingFocusController it = this.owner;
    ViewHost host = it.host;
    // No focus move happens while the controller is busy, but the fling is still reported as
    // consumed.
    if (!it.busy) {
        int orientation = it.orientation;
        int backward = 2;
        // Orientation 1 reacts only to mostly-horizontal flings and 2 only to mostly-vertical
        // ones; e.g. orientation 1 with velocityX -800 and velocityY 200 moves focus with
        // direction 2, since the dominant speed is negative.
        if (orientation == 1) {
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                int direction = velocityX > 0.0F ? 1 : backward;
                ((FocusManagerImpl) host.root.getFocusOwner()).moveFocus(direction, false);
                return true;
            }
        } else if (orientation == 2 && Math.abs(velocityY) > Math.abs(velocityX)) {
            int direction = velocityY > 0.0F ? 1 : backward;
            ((FocusManagerImpl) host.root.getFocusOwner()).moveFocus(direction, false);
        }
    }
    return true;
  }
}

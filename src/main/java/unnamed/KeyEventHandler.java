/*
 * Node contract for key-down and key-up events, each of which returns a boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler extends ActiveNode {
    boolean onKeyDownEvent(KeyEvent keyEvent);

    boolean onKeyUpEvent(KeyEvent keyEvent);
}

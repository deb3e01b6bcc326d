/*
 * Checks a pointer batch for a change whose type is not 2 and, on finding one, whether the native
 * event came from a mouse or touchpad source.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputSources {
    public static final MotionSpec defaultSpec = SpecDefaults.standard;

    /**
     * Returns true for an empty batch or for one whose changes all have type 2; otherwise the
     * first other change decides, giving true only when a native event exists with one of the two
     * sources.
     */
    public static final boolean isPointerEvent(PointerEventBatch batch) {
        List changes = batch.changes;
        int size = changes.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                return true;
            }
            if (((PointerChange) changes.get(i)).type == 2) {
                i++;
            } else {
                InputEvent event = batch.nativeEvent();
                // 8194 is the mouse source, 1048584 the touchpad source
                if ((event == null || !event.isFromSource(8194)) && ((event = batch.nativeEvent()) == null || !event.isFromSource(1048584))) {
                    break;
                }
                return true;
            }
        }
        return false;
    }
}

/*
 * Reports whether Android system tracing is currently on, via android.os.Trace.
 */
package unnamed;

import android.os.Trace;

public abstract class AndroidTrace {
    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }
}

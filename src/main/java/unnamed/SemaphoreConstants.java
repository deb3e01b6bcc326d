/*
 * Computes two semaphore tuning values once, at class load, through ComposeRuntime.intProperty
 * keyed by the property names shown, and creates four named marker tokens for the permit, taken,
 * broken and cancelled states.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles;
    public static final NamedToken permitState;
    public static final NamedToken takenState;
    public static final NamedToken brokenState;
    public static final NamedToken cancelledState;
    public static final int segmentSize;

    static {
        int spinCycles;
        int size;
        spinCycles = ComposeRuntime.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        maxSpinCycles = spinCycles;
        permitState = new NamedToken("PERMIT", (byte) 1);
        takenState = new NamedToken("TAKEN", (byte) 1);
        brokenState = new NamedToken("BROKEN", (byte) 1);
        cancelledState = new NamedToken("CANCELLED", (byte) 1);
        size = ComposeRuntime.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
        segmentSize = size;
    }
}

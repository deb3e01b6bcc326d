/*
 * Abstract hook whose single method receives a fraction, a long time and a FrameContext.
 */
package unnamed;

public abstract class FrameCallback {
    public abstract void onFrame(float fraction, long time, FrameContext frameContext);
}

/*
 * Nine shared Marker instances, all made by the same no-argument constructor and carrying no state
 * declared here. They are told apart only by the static field that holds each one.
 */
package unnamed;

public final class Marker extends MarkerBase {
    public static final Marker NORMAL = new Marker();
    public static final Marker ERROR = new Marker();
    public static final Marker PENDING = new Marker();
    public static final Marker SUCCESS = new Marker();
    public static final Marker TIMEOUT = new Marker();
    public static final Marker CANCELLED = new Marker();
    public static final Marker EMPTY = new Marker();
    public static final Marker FULL = new Marker();
    public static final Marker RETRY = new Marker();
}

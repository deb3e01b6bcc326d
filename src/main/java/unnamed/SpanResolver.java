/*
 * Single-method contract mapping a span, two long ranges and a layout direction to a long.
 */
package unnamed;

public interface SpanResolver {
    long resolve(PixelRect span, long contentRange, LayoutDir layoutCoordinates, long spanRange);
}

/*
 * Final CallbackElement that hands its callback and options unchanged to super.
 */
package unnamed;

public final class CallbackWrapper extends CallbackElement {
    public CallbackWrapper(Callback callback, CallbackOptions options) {
        super(callback, options);
    }
}

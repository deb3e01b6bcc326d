/*
 * Continuation whose public fields keep collections, an iterator, a transform, two counters, the
 * last resumed value and a state label between calls into ms1.x.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.Iterator;

public final class CollectingContinuation extends av {
    public Collection collectedValues;
    public Collection pendingValues;
    public Iterator valueIterator;
    public Function2 transform;
    public LookupResult flowCollector;
    public int count;
    public int index;
    public Object lastValue;
    public int stateLabel;

    /**
     * Saves the resumed value and sets the highest bit of stateLabel before it calls ms1.x with
     * this object, then returns that call's result.
     */
    @Override
    public final Object s(Object value) {
        this.lastValue = value;
        stateLabel |= 0x80000000;
        return ms1.x(null, null, this);
    }

    public CollectingContinuation(Continuation2 continuation) {
        super(continuation);
    }
}

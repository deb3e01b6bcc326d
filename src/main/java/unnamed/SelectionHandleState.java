/*
 * Holds the state of a selection handle. Most values live in fg1 holders made by ResultUtils.k,
 * read with getValue and written with setValue, while host, textLayout, attachedNode, listener,
 * text and lastTimestamp are plain fields. The constructor starts every boolean holder at false
 * except isActive, which starts at true. It sets progress to a k20 of 0, selectionRange to null
 * and visibilityMode to rh0.None, and builds the offset map from ac.a and hh2.b.
 */
package unnamed;

public final class SelectionHandleState {
    public final e7 handleScope;
    public final um0 offsetMap;
    public final ScopeUpdater recomposeScope;
    public final yq0 gestureDetector;
    public n00 host;
    public rg2 textLayout;
    public pr0 attachedNode;
    public Callback listener;
    public final fv startHandler;
    public final fv endHandler;
    public final fv centerHandler;
    public long lastTimestamp;
    public zb text;
    public final n72 focusRequester;
    public boolean isInitialized;
    public final fg1 visibilityMode;
    public final fg1 isActive;
    public final fg1 isVisible;
    public final fg1 isFocused;
    public final fg1 isEnabled;
    public final fg1 isPressed;
    public final fg1 isHovered;
    public final fg1 isFlinging;
    public final fg1 isScrolling;
    public final fg1 selectionRange;
    public final fg1 startOffset;
    public final fg1 endOffset;
    public final fg1 progress;

    public SelectionHandleState(n00 host, ScopeUpdater recomposeScope, n72 focusRequester) {
        this.host = host;
        this.recomposeScope = recomposeScope;
        this.focusRequester = focusRequester;
        // The map's state f starts with text ac.a and offset hh2.b, and g is a k50 over the same
        // text and that state's b.
        um0 map = new um0((byte) 9, false);
        zb initialValue;
        long initialOffset;
        jg2 state = new jg2(initialValue = ac.a, initialOffset = hh2.b, null);
        map.f = state;
        map.g = new k50(initialValue, state.b);
        offsetMap = map;
        Boolean falseValue = Boolean.FALSE;
        isFocused = ResultUtils.k(falseValue);
        progress = ResultUtils.k(new k20(0.0F));
        selectionRange = ResultUtils.k(null);
        visibilityMode = ResultUtils.k(rh0.None);
        isHovered = ResultUtils.k(falseValue);
        isPressed = ResultUtils.k(falseValue);
        isEnabled = ResultUtils.k(falseValue);
        isVisible = ResultUtils.k(falseValue);
        // isInitialized is a plain field set to true here, unlike the flags that live in holders.
        isInitialized = true;
        isActive = ResultUtils.k(Boolean.TRUE);
        gestureDetector = new yq0(focusRequester);
        isFlinging = ResultUtils.k(falseValue);
        isScrolling = ResultUtils.k(falseValue);
        listener = new jv0((byte) 2);
        // The three fv handlers receive this before handleScope, lastTimestamp and both offsets
        // are assigned, so those fields are still null or zero if fv reads them during
        // construction.
        startHandler = new fv(this, (byte) 1);
        endHandler = new fv(this, (byte) 2);
        centerHandler = new fv(this, (byte) 3);
        handleScope = SizeModifiers.h();
        lastTimestamp = lp.j;
        // Both offsets start at hh2.b, the same offset given to the map's state.
        startOffset = ResultUtils.k(new hh2(initialOffset));
        endOffset = ResultUtils.k(new hh2(initialOffset));
    }

    public final rh0 getVisibilityMode() {
        return (rh0) visibilityMode.getValue();
    }

    public final boolean isFocused() {
        return (Boolean) isFocused.getValue();
    }

    public final pr0 getAttachedNode() {
        // A stored node that fails C() reads as null, so callers get null both before a node is
        // set and once it stops passing that check.
        pr0 node = this.attachedNode;
        if (node != null && node.C()) {
            return node;
        }
        return null;
    }

    public final zg2 getSelectionRange() {
        return (zg2) selectionRange.getValue();
    }

    /**
     * Each call wraps the long in a new hh2 and writes it to the holder; setStartOffset does the
     * same for startOffset.
     */
    public final void setEndOffset(long offset) {
        hh2 value = new hh2(offset);
        endOffset.setValue(value);
    }

    public final void setStartOffset(long offset) {
        hh2 value = new hh2(offset);
        startOffset.setValue(value);
    }
}

/*
 * Tracks source-info entries in a children object whose type the constructor picks from a kind
 * byte, and leaves callback, result and lifecycle hooks to subclasses. search walks a
 * SourceInfoGroup tree depth-first for one target and records hits through addEntry, which casts
 * children to a list and so needs kind 0 or an unlisted kind.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildSourceTracker {
    public final Object children;

    /**
     * Kind 1 yields a bare Object, kind 2 a ResultUtils state, and 0 or any other value, e.g. 7,
     * an ArrayList.
     */
    public ChildSourceTracker(byte kind) {
        switch (kind) {
            default:
            case 0:
                this.children = new ArrayList();
                break;
            case 1:
                this.children = new Object();
                break;
            case 2:
                this.children = ResultUtils.createState(false);
        }
    }

    public abstract Callback createOutput(SlotSource source);

    public abstract Object peekResult();

    public abstract Object takeResult();

    public abstract void bindInput(SlotSource source);

    public abstract void onEvent(ChangeEvent event);

    public abstract void onValue(Object value);

    public abstract void onStop();

    public abstract void onStart();

    /**
     * Null children count as found and are recorded with the given index. Otherwise the first
     * identical entry, or the first subgroup containing it, wins, and each enclosing group adds an
     * index-0 entry as the recursion unwinds, innermost first.
     */
    public boolean search(int index, SourceInfoGroup group, Object target) {
        ArrayList children = group.children;
        if (children == null) {
            this.addEntry(index, group, null);
            return true;
        }
        int size = children.size();
        for (int i = 0; i < size; ++i) {
            Object child = children.get(i);
            if (child instanceof SourceInfoEntry) {
                if (child == target) {
                    this.addEntry(0, group, child);
                    return true;
                }
            } else {
                if (!(child instanceof SourceInfoGroup)) {
                    LogUtils.illegalStateWith(child, "Unexpected child source info ");
                    return false;
                }

                if (this.search(index, (SourceInfoGroup) child, target)) {
                    this.addEntry(0, group, child);
                    return true;
                }
            }
        }
        return false;
    }

    public void handleUnset(int index, Object value, SourceInfoGroup group, Object source) {
        // Only the Sentinels.EMPTY value adds an entry.
        if (ObjectUtils.areEqual(value, Sentinels.EMPTY)) {
            this.addEntry(index, group, null);
        }

    }

    public void onAttach(AttachContext context) {

    }

    public void addEntry(int index, SourceInfoGroup group, Object source) {
        ArrayList<TrackedEntry> entries = (ArrayList<TrackedEntry>) this.children;
        TrackedEntry entry = new TrackedEntry(index, null, null);
        entries.add(entry);
    }

    public void onClear() {

    }
}

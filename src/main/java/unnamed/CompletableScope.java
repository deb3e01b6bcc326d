/*
 * Scope whose complete flag is fixed once, in the constructor. After initialize(config), it reads
 * the parent handle at ScopeBase.parentHandleOffset by volatile access and follows ChildHandleNode
 * handles upward. The flag is true if any scope on that chain reports isComplete, and false
 * otherwise.
 */
package unnamed;

import sun.misc.Unsafe;

public class CompletableScope extends ScopeBase {
    public final boolean complete;

    public CompletableScope(ScopeConfig config) {
        super(true);
        boolean z = true;
        initialize(config);
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        long offset = ScopeBase.parentHandleOffset;
        JobHandle handle = (JobHandle) unsafe.getObjectVolatile(this, offset);
        ChildJobHandle wp;
        if (handle instanceof ChildHandleNode) {
            wp = (ChildHandleNode) handle;
        } else {
            wp = null;
        }

        // Walk up the parent chain until a scope reports completion or no parent is left
        if (wp != null) {
            ScopeBase scope = wp.getParentScope();
            while (true) {
                // The check starts with the direct parent, so a complete parent alone sets the
                // flag to true.
                if (scope.isComplete()) {
                    complete = z;
                    return;
                }
                JobHandle parentHandle = (JobHandle) UnsafeAccess.UNSAFE.getObjectVolatile(scope, offset);
                ChildJobHandle wp1;
                if (parentHandle instanceof ChildHandleNode) {
                    wp1 = (ChildHandleNode) parentHandle;
                } else {
                    wp1 = null;
                }
                // A null handle, or one that is not a ChildHandleNode, ends the walk with the flag
                // false.
                if (wp1 == null) {
                    break;
                }
                scope = wp1.getParentScope();
            }
        }
        z = false;
        complete = z;
    }

    @Override
    public final boolean isComplete() {
        return this.complete;
    }

    @Override
    public final boolean isAttachable() {
        return true;
    }
}

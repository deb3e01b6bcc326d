/*
 * Groups a scope owner and handle with its own lock object, an active flag, and a waiter list
 * whose backing array starts with room for 16 waiters.
 */
package unnamed;

public final class ScopeHolder {
    public final Object lock;

    public final ScopeOwner owner;
    public final ScopeHandle handle;
    public final WaiterList waiters;
    public boolean active;

    public ScopeHolder(ScopeOwner holo, ScopeHandle handle) {
        this.owner = holo;
        this.handle = handle;
        this.lock = new Object();
        this.waiters = new WaiterList(new Waiter[16]);
    }
}

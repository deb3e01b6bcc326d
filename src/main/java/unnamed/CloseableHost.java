/*
 * Keeps keyed AutoCloseable resources in a CloseableStore and closes them as a group. putCloseable
 * stores a resource under its key and closes whatever it replaced; once the store is closed, it
 * closes the new resource at once instead. closeAll marks the store closed, closes every keyed
 * resource and every resource in the store's set, empties the set, and then calls the onCleared
 * hook. Map and set access is done under the store's lock.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class CloseableHost {
    public final CloseableStore closeables = new CloseableStore();

    public final void putCloseable(String key, AutoCloseable closeable) {
        CloseableStore closeableStore = this.closeables;
        if (closeableStore.closed) {
            CloseableStore.closeSilently(closeable);
            return;
        }
        AutoCloseable previous;
        synchronized (closeableStore.lock) {
            previous = (AutoCloseable) closeableStore.map.put(key, closeable);
        }
        CloseableStore.closeSilently(previous);
    }

    public final void closeAll() {
        CloseableStore store = this.closeables;
        if (!store.closed) {
            store.closed = true;
            synchronized (store.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) store.map.values()) {
                    CloseableStore.closeSilently(closeable);
                }
                Iterator iterator = store.set.iterator();
                while (iterator.hasNext()) {
                    CloseableStore.closeSilently((AutoCloseable) iterator.next());
                }
                store.set.clear();
            }
        }
        // Runs on every call, including when the store was already closed.
        onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        CloseableStore store = this.closeables;
        AutoCloseable ret;
        synchronized (store.lock) {
            ret = (AutoCloseable) store.map.get(key);
        }
        return ret;
    }

    public void onCleared() {
    }
}

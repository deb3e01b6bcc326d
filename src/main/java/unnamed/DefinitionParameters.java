/*
 * An ordered list of values with a cursor index, searched by type through find. find first tries
 * the item at the cursor and advances the cursor on a match. On a miss it falls back to a scan
 * from the start of the list. Equality and hash use only the items, not the cursor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefinitionParameters {

    public final List<Object> items;

    public int index;

    /**
     * When bit 0 of i is set, a fresh empty list replaces the passed items, so new
     * DefinitionParameters(1, null) starts empty.
     */
    public DefinitionParameters(int i, ArrayList items) {
        items = (i & 1) != 0 ? new ArrayList() : items;
        this.items = items;
    }

    public Object find(ho type) {
        type.getClass();
        List items = this.items;
        if (items.isEmpty()) {
            return null;
        }
        Object item = items.get(this.index);
        if (!type.d(item)) {
            item = null;
        }
        if (item == null) {
            item = null;
        }
        // The cursor stops at the last index, so with three items a match at index 2 leaves index
        // at 2 for the next call.
        if (item != null && this.index < items.size() - 1) {
            this.index++;
        }
        if (item == null) {
            // The scan returns the first item that type.d accepts, which may lie before the
            // cursor, and it does not move the cursor.
            Iterator iterator = items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }
                item = iterator.next();
                if (type.d(item)) {
                    break;
                }
            }
            if (item == null) {
                return null;
            }
        }
        return item;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DefinitionParameters) {
            List otherItems = ((DefinitionParameters) obj).items;
            if (this.items.equals(otherItems)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.items.hashCode() * 31;
    }

    public final String toString() {
        return "DefinitionParameters" + fp.y0(this.items);
    }
}

/*
 * Provides an immutable map entry whose kind byte picks its behavior: kind 0 follows the Map.Entry
 * rules for equality, hash and text, other kinds fall back to Object's versions, and setValue
 * always throws.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyEntry implements Map.Entry, MutableSetMarker {
    public final byte kind;
    public final Object key;
    public final Object value;

    public ReadOnlyEntry(Object key, Object value, byte kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = other instanceof Map.Entry ? (Map.Entry) other : null;
                // Equality goes through getValue, so a subclass that overrides getValue is
                // compared by its own value.
                return entry != null && ScopeUtils.areEqual(entry.getKey(), this.key) && ScopeUtils.areEqual(entry.getValue(), getValue());
            default:
                return super.equals(other);
        }
    }

    @Override
    public final Object getKey() {
        switch (this.kind) {
        }
        return this.key;
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
        }
        return this.value;
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0:
                Object key = this.key;
                int hashCode = key != null ? key.hashCode() : 0;
                Object value = getValue();
                // The key hash XOR the value hash, with 0 standing for null, as Map.Entry
                // specifies; a null key with a null value hashes to 0.
                return (value != null ? value.hashCode() : 0) ^ hashCode;
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object value) {
        switch (this.kind) {
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Renders as key=value, for example a=1.
                return this.key + "=" + getValue();
            default:
                return super.toString();
        }
    }
}

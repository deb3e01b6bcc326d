/*
 * Interface joining java.util.Set and Collection with jq0; it declares no members of its own.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface MutableObjectSet extends Set, Collection, jq0 {
}

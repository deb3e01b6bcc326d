/*
 * Builds a new instance whose map receives every entry of another instance's map; a null source
 * fails immediately.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapCopy extends LinkedMapBase {
   public LinkedMapCopy(LinkedMapBase other) {
      super();
      other.getClass();
      LinkedHashMap entries = other.map;
      this.map.putAll(entries);
   }
}

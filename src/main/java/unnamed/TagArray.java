/*
 * Holds tag entries with a kind byte; getEntries returns the stored array as it is.
 */
package unnamed;

public final class TagArray {
    public final byte kind;
    public final TagEntry[] entries;

  public TagArray(TagEntry[] entries, byte kind) {
    this.kind = kind;
      this.entries = entries;
  }

    public final TagEntry[] getEntries() {
        byte kind = this.kind;
        return this.entries;
    }
}

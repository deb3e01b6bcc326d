/*
 * Value holder for a Typeface; resolved is always true once constructed, and getValue returns the
 * typeface.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceState implements ValueHolder {
  public final Object value;
  public final boolean resolved;

  public TypefaceState(Typeface value) {
    this.value = value;
    resolved = true;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }
}

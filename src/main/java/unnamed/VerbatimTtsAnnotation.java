/*
 * Text-to-speech annotation holding one verbatim string. Equality, the hash and the text form all
 * come from that string, so equals and hashCode throw if it is null.
 */
package unnamed;

public final class VerbatimTtsAnnotation implements TtsAnnotation {
    public final String verbatim;

    public VerbatimTtsAnnotation(String str) {
        this.verbatim = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerbatimTtsAnnotation)) {
            return false;
        }
        return this.verbatim.equals(((VerbatimTtsAnnotation) obj).verbatim);
    }

    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    public final String toString() {
        return DataClassSupport.concat("VerbatimTtsAnnotation(verbatim=", this.verbatim, ")");
    }
}

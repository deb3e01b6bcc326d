/*
 * Value pair of a median grade and a total SizeValue, with field-wise equals and hashCode and a
 * readable toString.
 */
package unnamed;

public final class ProposalTallyAnalysis {
    public final int medianGrade;
    public final SizeValue totalSize;

    public ProposalTallyAnalysis(int medianGrade, SizeValue totalSize) {
        this.medianGrade = medianGrade;
        this.totalSize = totalSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProposalTallyAnalysis)) {
            return false;
        }
        ProposalTallyAnalysis analysis = (ProposalTallyAnalysis) other;
        if (this.medianGrade != analysis.medianGrade) {
            return false;
        }
        // totalSize is compared with ObjectUtils.areEqual after the int check.
        if (!ObjectUtils.areEqual(this.totalSize, analysis.totalSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int medianGrade = this.medianGrade;
        // Standard 31-based combine: medianGrade 2 with a totalSize hashing to 10 gives 2 * 31 +
        // 10 = 72.
        return (Integer.hashCode(medianGrade) * 31) + this.totalSize.hashCode();
    }

    @Override
    public final String toString() {
        return "ProposalTallyAnalysis(medianGrade=" + this.medianGrade + ", totalSize=" + this.totalSize + ')';
    }
}

package unnamed;

import com.bradetor.jm.R;
import com.bradetor.jm.model.Grade;

/**
 * Labels and colors for different grades.
 */
public abstract class GradeLabels {
    /** Colours are ARGB longs, as Grade takes them. */
    private static final class ChartMath {
        static long toColor(long argb) {
            return argb;
        }
    }

    /**
     * Each grade holds a string resource id and two colors. This first pair reappears on gradeNay,
     * gradeExtremelyUrgent, gradeNoPriority, gradeNotAtAll and gradeDisgust. gradeExcellent's pair
     * reappears on the first grade of every other scale.
     */
    public static final Grade gradeToReject = new Grade((int)R.string.grade_to_reject, ChartMath.toColor(4287039252L),ChartMath.toColor(4294948001L));
    public static final Grade gradeInsufficient = new Grade((int)R.string.grade_insufficient, ChartMath.toColor(4291698732L),ChartMath.toColor(4294962615L));
    /**
     * gradeInsufficient and gradePassable share their second color and differ only in the first.
     */
    public static final Grade gradePassable = new Grade((int)R.string.grade_passable,  ChartMath.toColor(4293219372L),ChartMath.toColor(4294962615L));
    public static final Grade gradeSomewhatGood = new Grade((int)R.string.grade_somewhat_good,  ChartMath.toColor(4292777252L),ChartMath.toColor(4294699430L));
    public static final Grade gradeGood = new Grade((int)R.string.grade_good, ChartMath.toColor(4286226482L),ChartMath.toColor(4292473484L));
    public static final Grade gradeVeryGood = new Grade((int)R.string.grade_very_good, ChartMath.toColor(4279404875L),ChartMath.toColor(4287690930L));
    public static final Grade gradeExcellent = new Grade((int)R.string.grade_excellent, ChartMath.toColor(4278870083L),ChartMath.toColor(4289591511L));

    /**
     * This three-step scale reuses the outer pairs, and gradeMeh takes gradeSomewhatGood's colors.
     */
    public static final Grade gradeNay = new Grade((int)R.string.grade_nay, ChartMath.toColor(4287039252L),ChartMath.toColor(4294948001L));
    public static final Grade gradeMeh = new Grade((int)R.string.grade_meh,  ChartMath.toColor(4292777252L),ChartMath.toColor(4294699430L));
    public static final Grade gradeAye = new Grade((int)R.string.grade_aye, ChartMath.toColor(4278870083L),ChartMath.toColor(4289591511L));

    /**
     * Urgency runs the colors in reverse: the least urgent grade takes gradeExcellent's pair and
     * the most urgent takes gradeToReject's.
     */
    public static final Grade gradeNotUrgent = new Grade((int)R.string.grade_not_urgent, ChartMath.toColor(4278870083L),ChartMath.toColor(4289591511L));
    public static final Grade gradeNeutral = new Grade((int)R.string.grade_neutral,  ChartMath.toColor(4286226482L),ChartMath.toColor(4292473484L));
    public static final Grade gradeUrgent = new Grade((int)R.string.grade_urgent, ChartMath.toColor(4293219372L),ChartMath.toColor(4294962615L));
    public static final Grade gradeVeryUrgent = new Grade((int)R.string.grade_very_urgent, ChartMath.toColor(4291698732L),ChartMath.toColor(4294962615L));
    public static final Grade gradeExtremelyUrgent = new Grade((int)R.string.grade_extremely_urgent, ChartMath.toColor(4287039252L),ChartMath.toColor(4294948001L));

    public static final Grade gradeTopPriority = new Grade((int)R.string.grade_top_priority,   ChartMath.toColor(4278870083L),ChartMath.toColor(4289591511L));
    public static final Grade gradeHighPriority = new Grade((int)R.string.grade_high_priority, ChartMath.toColor(4279404875L),ChartMath.toColor(4287690930L));
    public static final Grade gradePriority = new Grade((int)R.string.grade_priority,  ChartMath.toColor(4292777252L),ChartMath.toColor(4294699430L));
    /**
     * This uses the same label string as gradeNeutral with different colors, so text alone does
     * not tell the two apart.
     */
    public static final Grade gradeNeutralPriority = new Grade((int)R.string.grade_neutral, ChartMath.toColor(4293219372L),ChartMath.toColor(4294962615L));

    public static final Grade gradeNoPriority = new Grade((int)R.string.grade_no_priority, ChartMath.toColor(4287039252L),ChartMath.toColor(4294948001L));

    /**
     * This scale runs from gradeExcellent's pair down to gradeToReject's, skipping the
     * insufficient and passable pairs.
     */
    public static final Grade gradeToMadness = new Grade((int)R.string.grade_to_madness, ChartMath.toColor(4278870083L),ChartMath.toColor(4289591511L));
    public static final Grade gradePassionately = new Grade((int)R.string.grade_passionately, ChartMath.toColor(4279404875L),ChartMath.toColor(4287690930L));
    public static final Grade gradeALot = new Grade((int)R.string.grade_a_lot, ChartMath.toColor(4286226482L),ChartMath.toColor(4292473484L));
    public static final Grade gradeALittle = new Grade((int)R.string.grade_a_little,  ChartMath.toColor(4292777252L),ChartMath.toColor(4294699430L));
    public static final Grade gradeNotAtAll = new Grade((int)R.string.grade_not_at_all, ChartMath.toColor(4287039252L),ChartMath.toColor(4294948001L));

    /**
     * These six steps use the first scale's pairs in order but leave out gradeGood's.
     */
    public static final Grade gradeDisgust = new Grade((int)R.string.grade_disgust, ChartMath.toColor(4287039252L),ChartMath.toColor(4294948001L));
    public static final Grade gradeReluctance = new Grade((int)R.string.grade_reluctance, ChartMath.toColor(4291698732L),ChartMath.toColor(4294962615L));
    public static final Grade gradeAtaraxia = new Grade((int)R.string.grade_ataraxia, ChartMath.toColor(4293219372L),ChartMath.toColor(4294962615L));
    public static final Grade gradeEnthusiasm = new Grade((int)R.string.grade_enthusiasm,  ChartMath.toColor(4292777252L),ChartMath.toColor(4294699430L));
    public static final Grade gradeGreatEnthusiasm = new Grade((int)R.string.grade_great_enthusiasm,  ChartMath.toColor(4279404875L),ChartMath.toColor(4287690930L));
    public static final Grade gradeElation = new Grade((int)R.string.grade_elation,  ChartMath.toColor(4278870083L),ChartMath.toColor(4289591511L));

}

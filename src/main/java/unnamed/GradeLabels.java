/*
 * Defines Grade constants, each built from a string resource and two colors, in six groups
 * separated by blank lines. The class is abstract and holds only static fields, so the constants
 * are read directly. Only seven distinct color pairs occur, and each is repeated as literals in
 * several constants. Recoloring a shared pair therefore means editing every constant that repeats
 * it.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import com.bradetor.jm.R;
import com.bradetor.jm.model.Grade;

/**
 * Labels and colors for different grades.
 */
public abstract class GradeLabels {
    /**
     * Seven-step group in which each constant has its own color pair; every other group reuses
     * these seven pairs.
     */
    public static final Grade gradeToReject = new Grade(R.string.grade_to_reject, ColorKt.Color(4287039252L),ColorKt.Color(4294948001L));
    public static final Grade gradeInsufficient = new Grade(R.string.grade_insufficient, ColorKt.Color(4291698732L),ColorKt.Color(4294962615L));
    public static final Grade gradePassable = new Grade(R.string.grade_passable,  ColorKt.Color(4293219372L),ColorKt.Color(4294962615L));
    public static final Grade gradeSomewhatGood = new Grade(R.string.grade_somewhat_good,  ColorKt.Color(4292777252L),ColorKt.Color(4294699430L));
    public static final Grade gradeGood = new Grade(R.string.grade_good, ColorKt.Color(4286226482L),ColorKt.Color(4292473484L));
    public static final Grade gradeVeryGood = new Grade(R.string.grade_very_good, ColorKt.Color(4279404875L),ColorKt.Color(4287690930L));
    public static final Grade gradeExcellent = new Grade(R.string.grade_excellent, ColorKt.Color(4278870083L),ColorKt.Color(4289591511L));

    /**
     * Three-step group reusing the pairs of gradeToReject, gradeSomewhatGood and gradeExcellent,
     * in that order.
     */
    public static final Grade gradeNay = new Grade(R.string.grade_nay, ColorKt.Color(4287039252L),ColorKt.Color(4294948001L));
    public static final Grade gradeMeh = new Grade(R.string.grade_meh,  ColorKt.Color(4292777252L),ColorKt.Color(4294699430L));
    public static final Grade gradeAye = new Grade(R.string.grade_aye, ColorKt.Color(4278870083L),ColorKt.Color(4289591511L));

    /**
     * The urgency group runs through the first group's pairs in reverse: gradeNotUrgent takes
     * gradeExcellent's colors, then gradeGood's, gradePassable's and gradeInsufficient's, and
     * gradeExtremelyUrgent takes gradeToReject's.
     */
    public static final Grade gradeNotUrgent = new Grade(R.string.grade_not_urgent, ColorKt.Color(4278870083L),ColorKt.Color(4289591511L));
    public static final Grade gradeNeutral = new Grade(R.string.grade_neutral,  ColorKt.Color(4286226482L),ColorKt.Color(4292473484L));
    public static final Grade gradeUrgent = new Grade(R.string.grade_urgent, ColorKt.Color(4293219372L),ColorKt.Color(4294962615L));
    public static final Grade gradeVeryUrgent = new Grade(R.string.grade_very_urgent, ColorKt.Color(4291698732L),ColorKt.Color(4294962615L));
    public static final Grade gradeExtremelyUrgent = new Grade(R.string.grade_extremely_urgent, ColorKt.Color(4287039252L),ColorKt.Color(4294948001L));

    /**
     * The priority group is also reversed. gradeTopPriority has gradeExcellent's colors,
     * gradeHighPriority has gradeVeryGood's, gradePriority has gradeSomewhatGood's and
     * gradeNeutralPriority has gradePassable's. gradeNoPriority below takes gradeToReject's.
     */
    public static final Grade gradeTopPriority = new Grade(R.string.grade_top_priority,   ColorKt.Color(4278870083L),ColorKt.Color(4289591511L));
    public static final Grade gradeHighPriority = new Grade(R.string.grade_high_priority, ColorKt.Color(4279404875L),ColorKt.Color(4287690930L));
    public static final Grade gradePriority = new Grade(R.string.grade_priority,  ColorKt.Color(4292777252L),ColorKt.Color(4294699430L));
    public static final Grade gradeNeutralPriority = new Grade(R.string.grade_neutral, ColorKt.Color(4293219372L),ColorKt.Color(4294962615L));

    public static final Grade gradeNoPriority = new Grade(R.string.grade_no_priority, ColorKt.Color(4287039252L),ColorKt.Color(4294948001L));

    /**
     * Intensity group running from gradeToMadness, which has gradeExcellent's colors, down to
     * gradeNotAtAll, which has gradeToReject's.
     */
    public static final Grade gradeToMadness = new Grade(R.string.grade_to_madness, ColorKt.Color(4278870083L),ColorKt.Color(4289591511L));
    public static final Grade gradePassionately = new Grade(R.string.grade_passionately, ColorKt.Color(4279404875L),ColorKt.Color(4287690930L));
    public static final Grade gradeALot = new Grade(R.string.grade_a_lot, ColorKt.Color(4286226482L),ColorKt.Color(4292473484L));
    public static final Grade gradeALittle = new Grade(R.string.grade_a_little,  ColorKt.Color(4292777252L),ColorKt.Color(4294699430L));
    public static final Grade gradeNotAtAll = new Grade(R.string.grade_not_at_all, ColorKt.Color(4287039252L),ColorKt.Color(4294948001L));

    /**
     * Six-step group that follows the first group's pair order from gradeToReject to
     * gradeExcellent, leaving out only gradeGood's pair.
     */
    public static final Grade gradeDisgust = new Grade(R.string.grade_disgust, ColorKt.Color(4287039252L),ColorKt.Color(4294948001L));
    public static final Grade gradeReluctance = new Grade(R.string.grade_reluctance, ColorKt.Color(4291698732L),ColorKt.Color(4294962615L));
    public static final Grade gradeAtaraxia = new Grade(R.string.grade_ataraxia, ColorKt.Color(4293219372L),ColorKt.Color(4294962615L));
    public static final Grade gradeEnthusiasm = new Grade(R.string.grade_enthusiasm,  ColorKt.Color(4292777252L),ColorKt.Color(4294699430L));
    public static final Grade gradeGreatEnthusiasm = new Grade(R.string.grade_great_enthusiasm,  ColorKt.Color(4279404875L),ColorKt.Color(4287690930L));
    public static final Grade gradeElation = new Grade(R.string.grade_elation,  ColorKt.Color(4278870083L),ColorKt.Color(4289591511L));

}

/*
 * Defines the fixed set of grade scales a poll can use, each a data object with an id and an
 * ordered list of grades from worst to best. A Judgment's grade is an index into that list. A poll
 * stores only the id, which byId turns back into the object on load. The getters read a grade's
 * label and colours by that index.
 */
package com.bradetor.jm.model

import androidx.annotation.StringRes
import unnamed.GradeLabels

/**
 * A scale of grades, from the worst (index 0) to the best. The id is what a poll stores.
 */
sealed class Grading(val id: Int, val grades: List<Grade>) {
    /**
     * Valid grade indexes run from 0 to amountOfGrades - 1; the getters below throw for any other
     * index.
     */
    val amountOfGrades: Int get() = grades.size

    @StringRes
    fun getGradeName(index: Int): Int = grades[index].name

    fun getGradeColor(index: Int) = grades[index].color

    fun getGradeTextColor(index: Int) = grades[index].textColor

    /**
     * Ids are written to the database, so each must stay unique and unchanged; grades are listed
     * worst first, so here index 6 is the top grade.
     */
    data object Quality7Grading : Grading(
        0, listOf(
            GradeLabels.gradeToReject, GradeLabels.gradeInsufficient, GradeLabels.gradePassable,
            GradeLabels.gradeSomewhatGood, GradeLabels.gradeGood, GradeLabels.gradeVeryGood,
            GradeLabels.gradeExcellent,
        )
    )

    data object Quality5Grading : Grading(
        1, listOf(
            GradeLabels.gradeToReject, GradeLabels.gradeInsufficient, GradeLabels.gradePassable,
            GradeLabels.gradeGood, GradeLabels.gradeExcellent,
        )
    )

    data object PositiveQuality5Grading : Grading(
        2, listOf(
            GradeLabels.gradePassable, GradeLabels.gradeSomewhatGood, GradeLabels.gradeGood,
            GradeLabels.gradeVeryGood, GradeLabels.gradeExcellent,
        )
    )

    data object Quality3Grading : Grading(
        3, listOf(GradeLabels.gradeToReject, GradeLabels.gradePassable, GradeLabels.gradeExcellent)
    )

    data object Oral3Grading : Grading(
        4, listOf(GradeLabels.gradeNay, GradeLabels.gradeMeh, GradeLabels.gradeAye)
    )

    data object Love5Grading : Grading(
        5, listOf(
            GradeLabels.gradeNotAtAll, GradeLabels.gradeALittle, GradeLabels.gradeALot,
            GradeLabels.gradePassionately, GradeLabels.gradeToMadness,
        )
    )

    data object Priority5Grading : Grading(
        6, listOf(
            GradeLabels.gradeNoPriority, GradeLabels.gradeNeutralPriority, GradeLabels.gradePriority,
            GradeLabels.gradeHighPriority, GradeLabels.gradeTopPriority,
        )
    )

    data object Urgency5Grading : Grading(
        7, listOf(
            GradeLabels.gradeNotUrgent, GradeLabels.gradeNeutral, GradeLabels.gradeUrgent,
            GradeLabels.gradeVeryUrgent, GradeLabels.gradeExtremelyUrgent,
        )
    )

    companion object {
        // A getter, not a stored list: the objects are not yet built while Grading initialises.
        val all: List<Grading>
            get() = listOf(
                Quality7Grading, Quality5Grading, PositiveQuality5Grading, Quality3Grading,
                Oral3Grading, Love5Grading, Priority5Grading, Urgency5Grading,
            )

        // first throws NoSuchElementException when no grading has the id, for example byId(8).
        fun byId(id: Int): Grading = all.first { it.id == id }
    }
}

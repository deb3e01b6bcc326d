package com.bradetor.jm.model

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * One grade of a Grading: its label and the colours of its button and of the button's text, as
 * the grade table GradeLabels gives them (packed Color values).
 */
class Grade(@StringRes val name: Int, color: Long, textColor: Long) {
    val color = Color(color.toULong())
    val textColor = Color(textColor.toULong())
}

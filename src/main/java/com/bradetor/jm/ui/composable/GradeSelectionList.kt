/*
 * Shows one proposal of a poll between two italic prompt lines from string resources, followed by
 * one full-width button per grade of the poll's grading. All grade buttons share one
 * pending-selection state. A click records the grade, disables every other button, waits 150 ms,
 * reports the grade index through the callback and then clears the state. Focused buttons animate
 * to a taller height. Two previews render the list with a seven-grade and a five-grade grading.
 */
package com.bradetor.jm.ui.composable

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bradetor.jm.R
import com.bradetor.jm.model.Grading
import com.bradetor.jm.model.PollConfig
import com.bradetor.jm.ui.theme.JmTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The index must be a valid position in pollConfig.proposals, since the proposal text is read with
 * proposals[index].
 */
@Composable
fun GradeSelectionList(pollConfig: PollConfig, index: Int, onGradeSelected: (Int) -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.all_things_considered_i_think),
            fontStyle = FontStyle.Italic
        )
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = pollConfig.proposals[index],
            fontSize = 8.em,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        )
    }
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.verb_is),
            fontStyle = FontStyle.Italic
        )
    }

    val ctx = LocalContext.current
    // Null means no grade is pending; a non-null value is the index of the grade whose click is
    // still being delivered.
    val currentSelectedGrade = remember {
        mutableStateOf<Int?>(null)
    }
    // Each grade position gets its own remembered interaction source, focus state and coroutine
    // scope.
    pollConfig.grading.grades.indices.forEach { gradeIndex ->
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused: Boolean by interactionSource.collectIsFocusedAsState()
        val scope = rememberCoroutineScope()

        // The button grows from 64 dp to 80 dp while it holds focus and shrinks back when focus
        // leaves.
        val height: Dp by animateDpAsState(
            targetValue = if (isFocused) 80.dp else 64.dp,
        )

        GradeSelectionButton(
            modifier = Modifier.fillMaxWidth(),
            height = height,
            enabled = currentSelectedGrade.value == null || currentSelectedGrade.value == gradeIndex,
            text = ctx.getString(pollConfig.grading.grades[gradeIndex].name).uppercase(),
            color = pollConfig.grading.getGradeColor(gradeIndex),
            textColor = pollConfig.grading.getGradeTextColor(gradeIndex),
            onClick =
            remember(gradeIndex, scope, onGradeSelected) { {
                // Clicks that arrive while a grade is pending are ignored, so a rapid double tap
                // reports only one grade.
                if (currentSelectedGrade.value == null) {
                    // intercept click
                    currentSelectedGrade.value = gradeIndex
                    scope.launch {
                        delay(150)
                        onGradeSelected(gradeIndex)
                        // The state is cleared only after the callback returns, so the other
                        // buttons stay disabled until the grade has been delivered.
                        currentSelectedGrade.value = null
                    }
                }
            } }
        )
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 800)
@Composable
private fun Preview7GradeList() {
    JmTheme {
        // The poll has one proposal, so index 0 is the only valid value here.
        GradeSelectionList(
            pollConfig = PollConfig(
                subject = "proposition",
                grading = Grading.Quality7Grading,
                proposals = listOf("proposition")
            ),
            index = 0
        )
    }
}

@Preview(showBackground = true, widthDp = 320, heightDp = 800)
@Composable
private fun Preview5GradeList() {
    JmTheme {
        GradeSelectionList(
            pollConfig = PollConfig(
                subject = "proposition",
                grading = Grading.Quality5Grading,
                proposals = listOf("proposition")
            ),
            index = 0
        )
    }
}

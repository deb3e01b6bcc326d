/*
 * Shows the outcome of a majority-judgment poll. Every judgment's grade is counted into a tally
 * per proposal, and that tally is ranked by the mieuxvoter deliberator. The screen then lists the
 * subject, each ranked proposal with a bar of grade shares, and a Finish button, with feedback
 * shown in a snackbar. The tally built at the top is used twice: for the ranking, and again inside
 * each bar's draw block.
 */
package com.bradetor.jm.ui.screen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.bradetor.jm.model.Ballot
import com.bradetor.jm.model.Grading
import com.bradetor.jm.model.Judgment
import com.bradetor.jm.model.Poll
import com.bradetor.jm.model.PollConfig
import com.bradetor.jm.ui.composable.MjuSnackbar
import com.bradetor.jm.ui.theme.JmTheme
import fr.mieuxvoter.mj.CollectedTally
import fr.mieuxvoter.mj.DeliberatorInterface
import fr.mieuxvoter.mj.MajorityJudgmentDeliberator
import java.math.BigInteger

@Composable
fun ResultScreen(
    modifier: Modifier = Modifier,
    poll: Poll,
    onFinish: () -> Unit = {},
    feedback: String = "",
    onDismissFeedback: () -> Unit = {},
) {
    // The tally and ranking are recomputed on every recomposition. Nothing here is remembered
    // between them.
    val grading = poll.pollConfig.grading
    val proposalCount = poll.pollConfig.proposals.size
    val amountOfGrades = poll.pollConfig.grading.amountOfGrades
    val deliberator: DeliberatorInterface = MajorityJudgmentDeliberator()
    // The tally has one row per proposal and one column per grade, so each collected grade must
    // lie in 0 until amountOfGrades.
    val tally = CollectedTally(proposalCount, amountOfGrades)
    // For each proposal index, every judgment is scanned. A judgment whose proposal index matches
    // no proposal is never collected.
    poll.pollConfig.proposals.forEachIndexed { i, _ ->
        poll.judgments.filter {
            it.proposal == i
        }.forEach {
            tally.collect(i, it.grade)
        }
    }
    // proposalResultsRanked comes back in ranking order. Each entry's index points back into the
    // proposals list.
    val result = deliberator.deliberate(tally)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = {
            MjuSnackbar(
                modifier = Modifier,
                text = feedback,
                onDismiss = { onDismissFeedback() }
            )
        },
        content = { innerPadding ->
            Column(
                modifier = modifier
                    .padding(innerPadding)
                    .padding(horizontal = 8.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(8.dp)
            ) {
                Row(
                    modifier = Modifier
                        .align(
                            Alignment.CenterHorizontally
                        ),

                    ) {
                    // Non-breaking spaces keep the quote marks joined to the first and last words
                    // of the subject when it wraps.
                    Text(
                        text = "❝\u00a0${poll.pollConfig.subject}\u00a0❞",
                        modifier = modifier.padding(32.dp),
                        fontSize = 6.em
                    )
                }

                result.proposalResultsRanked.forEach { proposalResult ->
                    Row {
                        // The label pairs the computed rank with the proposal's text, looked up
                        // through the result's index, not through its position in the ranked list.
                        Text(("#${proposalResult.rank}  ${poll.pollConfig.proposals[proposalResult.index]}"))
                    }
                    Row {
                        // One segment per grade, its width proportional to the share of judgments.
                        Canvas(modifier = Modifier
                            .fillMaxWidth()
                            .height(24.dp),
                            onDraw = {
                                val proposalTally = tally.proposalsTallies[proposalResult.index]
                                // A poll with no ballot yet has no share to draw.
                                if (proposalTally.amountOfJudgments.signum() == 0) return@Canvas
                                val totalWidth = BigInteger.valueOf(size.width.toLong())
                                var topLeftX = 0f
                                for (i in 0 until grading.amountOfGrades) {
                                    // The width is computed in BigInteger and divided last, so the
                                    // integer division truncates. For example, a 300px bar with 1
                                    // of 3 judgments at this grade gets 100px. A 1000px bar split
                                    // into thirds gets 333px each, leaving 1px undrawn at the
                                    // right.
                                    val gradeWidth = totalWidth.multiply(proposalTally.tally[i])
                                        .divide(proposalTally.amountOfJudgments)
                                    // Grade i takes its colour from the poll's grading, so the bar
                                    // runs from grade 0 at the left upward.
                                    drawRect(
                                        color = grading.getGradeColor(i),
                                        topLeft = Offset(topLeftX, y = 0f),
                                        size = Size(gradeWidth.toFloat(), size.height)
                                    )
                                    // Each segment starts where the previous one ended. Zero-count
                                    // grades add no width.
                                    topLeftX += gradeWidth.toFloat()
                                }
                            }
                        )
                    }
                    // The spacer separates one proposal's block from the next.
                    Spacer(Modifier.padding(8.dp))
                }
                Spacer(Modifier.padding(8.dp))
                // Pressing the button only invokes onFinish, which defaults to doing nothing.
                Button(
                    onClick = onFinish,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                ) {
                    Text(text = "Finish")
                }
            }
        }
    )
}

/**
 * Preview with a sample poll: three proposals on the seven-grade quality scale and three ballots
 * of three judgments each.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewResultScreen(
    modifier: Modifier = Modifier,
) {
    val poll = Poll(
        pollConfig = PollConfig(
            subject = "Prézidaaanh ?",
            proposals = listOf(
                "Tonio", "Bobby", "Mario"
            ),
            grading = Grading.Quality7Grading,
        ),
        ballots = listOf(
            Ballot(
                listOf(
                    Judgment(0, 0),
                    Judgment(1, 5),
                    Judgment(2, 6),
                )
            ),
            Ballot(
                listOf(
                    Judgment(0, 4),
                    Judgment(1, 1),
                    Judgment(2, 6),
                )
            ),
            Ballot(
                listOf(
                    Judgment(0, 5),
                    Judgment(1, 5),
                    Judgment(2, 6),
                )
            ),

            )
    )
    // Wrapping in the app theme lets the preview render with the same colours and typography as
    // the app.
    JmTheme {
        ResultScreen(
            poll = poll,
        )
    }
}

/*
 * Shows a confirmation screen that lists each poll proposal beside the grade name and color taken
 * from the ballot's judgment at the same index, then asks whether the summary is accurate. The
 * caller supplies both the configuration and the ballot, and decides what the No and Yes buttons
 * do through two callbacks that default to doing nothing. A preview composes the screen inside the
 * app theme with sample data.
 */
package com.bradetor.jm.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.bradetor.jm.R
import com.bradetor.jm.model.Ballot
import com.bradetor.jm.model.Grading
import com.bradetor.jm.model.Judgment
import com.bradetor.jm.model.PollConfig
import com.bradetor.jm.ui.composable.JudgmentSummary
import com.bradetor.jm.ui.theme.JmTheme

/**
 * The screen keeps no state and only reads its inputs, so the ballot must hold at least as many
 * judgments as there are proposals, or the index lookup throws.
 */
@Composable
fun VoteSummaryScreen(
    modifier: Modifier = Modifier,
    pollConfig: PollConfig,
    ballot: Ballot,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The heading size is 8.em, which scales with the inherited font size rather than being a
        // fixed dp value.
        Text(
            text = stringResource(R.string.summary_are_you_sure),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 8.em
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Proposals and judgments are matched by index.
        pollConfig.proposals.forEachIndexed { idx, proposal ->
            val grade = ballot.judgments[idx].grade
            // The same grade picks both the localized name resource and the color from one
            // grading, so the grading must accept that grade for both lookups.
            JudgmentSummary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                name = proposal,
                rating = stringResource(pollConfig.grading.getGradeName(grade)),
                color = pollConfig.grading.getGradeColor(grade)
            )
            // Every row gets this gap, including the last one, which then sits directly before the
            // 32.dp gap.
            Spacer(modifier = Modifier.height(8.dp))
        }

        Spacer(modifier = Modifier.height(32.dp))

        Text(text = stringResource(R.string.summary_is_that_accurate))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp, horizontal = 0.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.no))
            }

            // The weighted spacer takes all leftover width, which keeps No at the left edge and
            // pushes Yes to the right edge.
            Spacer(modifier = Modifier.weight(1f))

            Button(onClick = onConfirm) {
                Text(stringResource(R.string.yes))
            }
        }
    }
}

/**
 * Renders the screen in the IDE preview, where both buttons use the default no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun PreviewVoteSummaryScreen(
    modifier: Modifier = Modifier,
) {
    JmTheme {
        // Three proposals paired with three judgments whose grades 0 to 2 all fall within the
        // grading.
        VoteSummaryScreen(
            pollConfig = PollConfig(
                subject = "Test",
                proposals = listOf("Foo", "Bar", "Baz"),
                grading = Grading.Quality7Grading
            ),
            ballot = Ballot(
                judgments = listOf(
                    Judgment(0, 0),
                    Judgment(1, 1),
                    Judgment(2, 2)
                )
            )
        )
    }
}

/*
 * Renders one voting pass from VotingViewState. The number of judgments already made decides
 * whether the next proposal is graded or the finished ballot is summarised. All changes come back
 * through the callbacks, so the screen keeps no state of its own.
 */
package com.bradetor.jm.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradetor.jm.logic.VotingViewModel
import com.bradetor.jm.model.Ballot
import com.bradetor.jm.ui.composable.GradeSelectionList
import com.bradetor.jm.ui.composable.MjuSnackbar
import com.bradetor.jm.ui.composable.PollSubject

/** A grade for each proposal in turn, then the ballot's summary to confirm or dismiss. */
@Composable
fun VotingScreen(
    state: VotingViewModel.VotingViewState,
    onGradeSelected: (Int) -> Unit = {},
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onDismissFeedback: () -> Unit = {},
) {
    // Until the poll loads, or when it is not found, only the scaffold and its snackbar are shown.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = { MjuSnackbar(text = state.feedback, onDismiss = onDismissFeedback) },
    ) { padding ->
        val pollConfig = state.poll?.pollConfig ?: return@Scaffold
        // judgments.size is also the index of the proposal being graded: with three proposals,
        // sizes 0 to 2 show a grade list and 3 shows the summary.
        if (state.judgments.size < pollConfig.proposals.size) {
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                PollSubject(subject = pollConfig.subject)
                GradeSelectionList(pollConfig, state.judgments.size, onGradeSelected)
            }
        } else {
            VoteSummaryScreen(
                modifier = Modifier.padding(padding),
                pollConfig = pollConfig,
                ballot = Ballot(state.judgments),
                onDismiss = onDismiss,
                onConfirm = onConfirm,
            )
        }
    }
}

/*
 * Shows the poll setup form, where the user edits a subject, adds and removes proposals, picks a
 * grading and confirms. The proposal list, grading and feedback are read from the passed
 * PollSetupViewState, and every edit is reported back through the callbacks rather than changing
 * that state here. The subject text and the proposal being typed are kept as local Compose state.
 * Adding a proposal fills an empty entry with a generated default name and refuses exact
 * duplicates with a toast. The bottom bar navigates through the given NavController.
 */
package com.bradetor.jm.ui.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.bradetor.jm.R
import com.bradetor.jm.logic.PollSetupViewModel
import com.bradetor.jm.model.Grading
import com.bradetor.jm.ui.composable.GradingSelectionRow
import com.bradetor.jm.ui.composable.MjuBottomBar
import com.bradetor.jm.ui.composable.MjuSnackbar
import com.bradetor.jm.ui.theme.JmTheme

/**
 * Every parameter has a default, so the screen can be shown with an empty state and no-op
 * callbacks, as the previews below do.
 */
@Composable
fun PollSetupScreen(
    modifier: Modifier = Modifier,
    controller: NavController = rememberNavController(),
    state: PollSetupViewModel.PollSetupViewState = PollSetupViewModel.PollSetupViewState(),
    onAddSubject: (String) -> Unit = {},
    onAddProposal: (String) -> Unit = {},
    onRemoveProposal: (String) -> Unit = {},
    onGradingSelected: (Grading) -> Unit = {},
    setupFinished: () -> Unit = {},
    onDismissFeedback: () -> Unit = {},
) {
    // The bottom bar marks the current route as selected, or "Home" when the controller has no
    // destination yet. The snackbar shows state.feedback and reports dismissal through
    // onDismissFeedback.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            MjuBottomBar(selectedItemId = controller.currentDestination?.route ?: "Home") { destination ->
                controller.navigate(destination.id)
            }
        },
        snackbarHost = { MjuSnackbar(text = state.feedback, onDismiss = onDismissFeedback) }
    ) { contentPadding ->

        val context = LocalContext.current

        // Holds the text of the proposal being typed and is cleared only after a successful add,
        // so a rejected duplicate stays in the field for editing.
        var newProposal by remember { mutableStateOf("") }
        // Both the add icon and the keyboard Done action call this. With an empty field the
        // generated name is, by construction, not in the list, so that path always reaches
        // onAddProposal. The duplicate test compares whole strings exactly, so "Proposal A" and
        // "proposal A" are both accepted.
        val addProposal = {
            if (newProposal == "") {
                newProposal = generateProposalName(context, state)
            }
            if (state.pollSetup.proposals.contains(newProposal)) {
                Toast.makeText(
                    context,
                    context.getString(R.string.toast_proposal_name_already_exists),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                onAddProposal(newProposal)
                newProposal = ""
            }
        }
        // remember has no key, so the subject is taken from state only when this first enters
        // composition. Later changes to state.pollSetup.subject do not reach the field; each
        // keystroke updates this copy and forwards it through onAddSubject.
        var subject by remember { mutableStateOf(state.pollSetup.subject) }

        // The scaffold padding is applied before the 16 dp margin, and vertical scrolling keeps a
        // long proposal list and the OK button reachable.
        Column(
            modifier = modifier
                .padding(contentPadding)
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {

            Text(text = stringResource(id = R.string.label_poll_subject))
            TextField(
                value = subject, onValueChange = {
                    subject = it
                    onAddSubject(it)
                }, modifier = Modifier.fillMaxWidth(), maxLines = 5
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(text = stringResource(id = R.string.label_poll_proposals))
            Row {
                // The placeholder shows the exact name that adding with an empty field would
                // produce. For example, with two proposals and no name clash it ends in the letter
                // C.
                TextField(value = newProposal, onValueChange = {
                    newProposal = it
                }, modifier = Modifier.weight(1f), placeholder = {
                    Text(text = generateProposalName(context, state))
                }, trailingIcon = {
                    IconButton(onClick = addProposal) {
                        Icon(imageVector = Icons.Default.Add, contentDescription = null)
                    }
                }, keyboardActions = KeyboardActions(onDone = { addProposal() }), singleLine = true
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // A divider is drawn only between rows and never above the first. Removal passes the
            // proposal text itself, so a proposal is identified by its name.
            state.pollSetup.proposals.forEachIndexed { index, proposal ->
                if (index > 0) HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(), color = Color.LightGray
                )
                Row(
                    modifier = Modifier.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f), text = proposal)
                    Spacer(modifier = Modifier.height(16.dp).padding(8.dp))
                    IconButton(onClick = { onRemoveProposal(proposal) }) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }
                }
            }

            // Shows the grading currently in state and reports the choice through
            // onGradingSelected.
            GradingSelectionRow(grading = state.pollSetup.grading, onClick = onGradingSelected)

            // Confirming needs at least two proposals. With one proposal the button is disabled,
            // and with two it becomes enabled.
            Button(
                onClick = setupFinished,
                enabled = state.pollSetup.proposals.size > 1,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(0.62f)
                    .padding(16.dp)
            ) {
                Text(text = "OK")
            }

        }
    }
}

// Default name: the proposal label followed by the next letter (A, B, C, ...).
private fun generateProposalName(
    context: Context, state: PollSetupViewModel.PollSetupViewState
): String {
    // The letter starts from the proposal count (with 2 proposals, "C"; with none, "A") and moves
    // on past any name already in use.
    return generateSequence('A'.code + state.pollSetup.proposals.size) { it + 1 }
        .map { context.getString(R.string.proposal) + " ${it.toChar()}" }
        .first { it !in state.pollSetup.proposals }
}

/**
 * Renders the screen with its default empty state inside the app theme.
 */
@Composable
@Preview
fun PreviewSetupSurveyScreen(modifier: Modifier = Modifier) {
    JmTheme {
        PollSetupScreen()
    }
}

/**
 * Renders the same default-state screen as the preview above. Its modifier parameter is not passed
 * on.
 */
@Composable
@Preview
fun PreviewSetupSurveyScreenWithHugeNames(modifier: Modifier = Modifier) {
    JmTheme {
        PollSetupScreen()
    }
}

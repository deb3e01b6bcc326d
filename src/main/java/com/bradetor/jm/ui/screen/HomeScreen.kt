/*
 * Renders the home screen, which lists stored polls and offers a button to start a new one.
 * HomeScreen reads only state.polls. It hands each Poll and the caller's callbacks to PollSummary,
 * so the caller carries out cloning, resuming, showing results and deleting. The bottom bar moves
 * between destinations through the given NavController. Two previews render the screen with two
 * sample polls and with an empty list.
 */
package com.bradetor.jm.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.bradetor.jm.R
import com.bradetor.jm.logic.HomeViewModel
import com.bradetor.jm.model.Poll
import com.bradetor.jm.ui.composable.MjuBottomBar
import com.bradetor.jm.ui.composable.PollSummary
import com.bradetor.jm.ui.theme.JmTheme

/**
 * Every parameter has a default, so the previews can call it with only a state; the default
 * callbacks do nothing and the default controller is a fresh remembered one.
 */
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    state: HomeViewModel.HomeViewState = HomeViewModel.HomeViewState(),
    controller: NavController = rememberNavController(),
    onSetupBlankPoll: () -> Unit = {},
    onSetupClonePoll: (Poll) -> Unit = {},
    onResumePoll: (Poll) -> Unit = {},
    onShowResult: (Poll) -> Unit = {},
    onDeletePoll: (Poll) -> Unit = {}
) {
    // The bottom bar marks the current route as selected and falls back to "Home" when the
    // controller has no current destination yet. A tap navigates to the tapped destination's id.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        bottomBar = {
            MjuBottomBar(
                selectedItemId = controller.currentDestination?.route ?: "Home",
                onClick = { destination ->
                    controller.navigate(destination.id)
                },
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = { Text(text = "New poll") },
                icon = { Icon(Icons.Default.Add, contentDescription = "Add") },
                onClick = { onSetupBlankPoll() },
                modifier = Modifier.padding(16.dp)
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 64dp bottom padding keeps a fixed gap between the title and the list or hint
            // below it.
            Text(
                text = stringResource(R.string.title_multiline_majority_judgment_urn),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 64.dp),
                fontSize = 8.em,
                textAlign = TextAlign.Center,
                lineHeight = 1.3.em
            )
            // The hint is shown only when there are no polls; in that case the loop below draws
            // nothing, so the hint replaces the list.
            if (state.polls.isEmpty()) {
                Spacer(Modifier.size(36.dp))
                Text(
                    text = stringResource(R.string.incitation_making_new_poll),
                    modifier = Modifier
                        .fillMaxWidth(),
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.height(16.dp))
            // The list is drawn in reverse of the state's order, so the last poll in state.polls
            // appears at the top. For example, polls [a, b, c] show as c, b, a.
            state.polls.reversed().forEach { poll ->
                PollSummary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    poll = poll,
                    onSetupClonePoll = onSetupClonePoll,
                    onResumePoll = onResumePoll,
                    onShowResult = onShowResult,
                    onDeletePoll = onDeletePoll,
                )
                // This spacer serves as a divider line after each entry. The padding comes before
                // background, so the grey line is inset 16dp on each side.
                Spacer(Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(Color.LightGray))
            }
            // The trailing space lets the last entry scroll clear of the floating button, which
            // would otherwise overlap it.
            Spacer(Modifier.height(72.dp))
        }
    }
}

/**
 * Shows the populated layout with sonde1 and sonde2, listed in reverse order.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewHomeScreen(
    modifier: Modifier = Modifier
) {
    JmTheme {
        HomeScreen(
            state = HomeViewModel.HomeViewState(listOf(sonde1, sonde2)),
        )
    }
}

/**
 * An empty list triggers the centered italic hint instead of any summaries.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewHomeScreenWithEmptyPoll(
    modifier: Modifier = Modifier
) {
    JmTheme {
        HomeScreen(
            state = HomeViewModel.HomeViewState(emptyList()),
        )
    }
}

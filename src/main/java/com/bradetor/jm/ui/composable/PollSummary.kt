/*
 * Renders a summary card for one poll: its subject in bold, its proposals joined by commas, a
 * ballot count, and a row of four text buttons. The composable holds no state. Each button passes
 * the same poll to its own callback, so the caller decides what delete, clone setup, resume and
 * result actions do.
 */
package com.bradetor.jm.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradetor.jm.R
import com.bradetor.jm.model.Poll
import com.bradetor.jm.model.PollConfig
import com.bradetor.jm.ui.theme.JmTheme
import com.bradetor.jm.ui.theme.deleteColor

/**
 * Every parameter has a default, an empty PollConfig with no ballots and no-op callbacks, so the
 * preview can call this with no arguments.
 */
@Composable
fun PollSummary(
    modifier: Modifier = Modifier,
    poll: Poll = Poll(pollConfig = PollConfig(), ballots = emptyList()),
    onSetupClonePoll: (Poll) -> Unit = {},
    onResumePoll: (Poll) -> Unit = {},
    onShowResult: (Poll) -> Unit = {},
    onDeletePoll: (Poll) -> Unit = {},
) {
   Row(modifier = modifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top) {
         Column(modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            Text(text = poll.pollConfig.subject,
               modifier = Modifier,
               fontWeight = FontWeight.Bold)
            Row(modifier = Modifier,
               horizontalArrangement = Arrangement.Start,
               verticalAlignment = Alignment.Top) {
               // Weight 1f gives the proposal list all the width left after the count, which
               // pushes the count to the right edge.
               Text(text = poll.pollConfig.proposals.joinToString(", "),
                  modifier = Modifier.weight(1f))
               // Only counts above one use the plural resource. For example, 2 ballots select
               // votes, while 0 or 1 ballots select vote.
               val votes = if(poll.ballots.size>1) stringResource(R.string.votes) else stringResource(R.string.vote)
               // Bottom alignment keeps the count on the last line when the proposal text wraps
               // onto several lines.
               Text(text = "(${poll.ballots.size} $votes)",  modifier = Modifier.align(Alignment.Bottom),  fontStyle = FontStyle.Italic)
            }
            // SpaceEvenly spreads the four buttons evenly across the full width.
            Row(modifier = Modifier.fillMaxWidth(),
               horizontalArrangement = Arrangement.SpaceEvenly) {
               // The default text button colors are copied with only the content color replaced,
               // so only the delete label is tinted with deleteColor.
               TextButton(
                  onClick = { onDeletePoll(poll) },
                  colors = ButtonDefaults.textButtonColors().copy(contentColor = deleteColor),
                  content = {
                     Text(stringResource(R.string.delete))
               })
               TextButton(
                  onClick = { onSetupClonePoll(poll) },
                  content = {
                     Text(stringResource(R.string.action1))
                  })
               TextButton(
                  onClick = { onResumePoll(poll) },
                  content = {
                     Text(stringResource(R.string.action2))
                  })
               TextButton(
                  onClick = { onShowResult(poll) },
                  content = {
                     Text(stringResource(R.string.action3))
                  })
            }
         }
   }
}


@Composable
@Preview
private fun PreviewPollSummary() {
   JmTheme {
      // Uses the default empty poll inside the app theme.
      PollSummary()
   }
}

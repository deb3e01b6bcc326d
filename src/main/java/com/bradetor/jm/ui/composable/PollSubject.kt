/*
 * Shows a poll subject as one large line of text wrapped in quotation marks, centred horizontally
 * in a full-width row.
 */
package com.bradetor.jm.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

@Composable
fun PollSubject(modifier: Modifier = Modifier, subject: String = "") {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The caller's modifier pads the text, not the row, and an empty subject still shows both
        // quotation marks.
        Text(
            text = "❝ $subject ❞",
            modifier = modifier.padding(24.dp),
            fontSize = 6.em
        )

    }
}

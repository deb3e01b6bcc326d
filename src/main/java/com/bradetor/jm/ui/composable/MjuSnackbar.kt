/*
 * Shows a snackbar with an OK button while the text is non-empty, and calls onDismiss when the
 * button is pressed or five seconds after the text appears. It keeps no visibility state of its
 * own, so it stays on screen until the caller passes empty text.
 */
package com.bradetor.jm.ui.composable

import android.content.res.Configuration
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradetor.jm.ui.theme.JmTheme
import kotlinx.coroutines.delay

@Composable
fun MjuSnackbar(modifier: Modifier = Modifier, text: String = "", onDismiss: () -> Unit = {}) {
    // Empty text is the hidden state, in which nothing is composed and no timer runs.
    if (text.isNotEmpty()) {
        // Dismiss automatically after five seconds
        LaunchedEffect(text) {
            delay(5000)
            onDismiss.invoke()
        }
        // The ime insets padding lifts the snackbar above an open on-screen keyboard, on top of
        // the fixed 16 dp margin.
        Snackbar(
            modifier = modifier
                .padding(16.dp)
                .padding(WindowInsets.ime.asPaddingValues()),
            dismissAction = { Button(onClick = { onDismiss() }, modifier = Modifier.padding(8.dp)) { Text("OK") } }
        ) {
            Text(text)
        }
    }
}

@Composable
@Preview("Snack bar", showBackground = true)
@Preview("Snack bar dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun PreviewSnackBar() {
    JmTheme {
        // The default onDismiss does nothing, so here the message never clears.
        MjuSnackbar(text = "Unable to add judgment")
    }
}

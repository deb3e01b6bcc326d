/*
 * Draws one row: a JudgmentBall in the given color, then the name, " is " and the rating as three
 * separate Text pieces, with light and dark theme previews.
 */
package com.bradetor.jm.ui.composable

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradetor.jm.ui.theme.JmTheme

@Composable
fun JudgmentSummary(modifier: Modifier = Modifier, name: String = "Tonio", rating: String = "Excellent", color: Color = Color.Green) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The 8 dp padding is on the ball alone, so it spaces the ball from the name; the texts
        // touch each other, so the spaces in " is " separate the words.
        JudgmentBall(color = color, modifier = Modifier.padding(8.dp))
        Text(name)
        Text(" is ")
        Text(rating)
    }
}

@Composable
@Preview("Summary", showBackground = true)
@Preview("Summary dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun PreviewJudgmentSummary() {
    JmTheme {
        // With the defaults this shows "Tonio is Excellent" beside a green ball.
        JudgmentSummary()
    }
}

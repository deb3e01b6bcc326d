/*
 * Draws one grade as a filled button in the colours the caller passes, with a caller-chosen height
 * and a fixed vertical gap.
 */
package com.bradetor.jm.ui.composable

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A grade to pick, in the grade's colours. */
@Composable
fun GradeSelectionButton(
    modifier: Modifier = Modifier,
    height: Dp,
    enabled: Boolean,
    text: String,
    color: Color,
    textColor: Color,
    onClick: () -> Unit,
) {
    // Padding comes first in the chain, so the button keeps the full given height and the 4 dp
    // gaps are added above and below it.
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(vertical = 4.dp)
            .height(height),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = textColor),
    ) {
        Text(text)
    }
}

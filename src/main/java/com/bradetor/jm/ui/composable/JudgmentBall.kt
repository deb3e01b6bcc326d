/*
 * Draws a small filled circle in a grade's colour.
 */
package com.bradetor.jm.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A disc in the colour of a grade. */
@Composable
fun JudgmentBall(color: Color, modifier: Modifier = Modifier) {
    // Clipping comes before the background, so the colour is painted inside the circle rather than
    // over the whole 16 dp square.
    Box(
        modifier = modifier
            .size(16.dp)
            .clip(CircleShape)
            .background(color)
    )
}

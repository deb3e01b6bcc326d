/*
 * Draws a row of round page-indicator dots, one per page, with the selected page in gray and the
 * rest in light gray; the preview renders the default three dots.
 */
package com.bradetor.jm.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradetor.jm.ui.theme.JmTheme

@Composable
fun ViewPager(
    modifier: Modifier = Modifier,
    count: Int = 3,
    selected: Int = 0,
) {
    Row(
        modifier = modifier
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A count of zero or less draws nothing, and a selected index outside 0 until count
        // highlights no dot.
        for (i in 0..<count) {
            val color = if (i == selected) Color.Gray else Color.LightGray
            // Spacers on both sides put 8dp between neighbouring dots and 4dp at each end.
            Spacer(modifier = Modifier.size(4.dp))
            // A corner radius of half the 16dp size turns each square into a circle.
            Box(modifier = Modifier
                .size(16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color)
            )
            Spacer(modifier = Modifier.size(4.dp))
        }

    }
}

@Preview(showBackground = true)
@Composable
fun PreviewViewPager() {
    JmTheme {
        ViewPager()
    }
}

/*
 * Shows every grading as a chip in one horizontally scrolling row, labelled by its grade names.
 * The tapped one is reported to the caller, which decides what becomes selected.
 */
package com.bradetor.jm.ui.composable

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bradetor.jm.model.Grading

/** One chip per grading, labelled with its grades from worst to best; the given one is marked. */
@Composable
fun GradingSelectionRow(
    modifier: Modifier = Modifier,
    grading: Grading,
    onClick: (Grading) -> Unit = {},
) {
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Grading.all sets the chip order; a chip is marked by equality with the given grading,
        // which for these data objects means the same object.
        Grading.all.forEach { choice ->
            FilterChip(
                selected = choice == grading,
                onClick = { onClick(choice) },
                label = { Text(choice.grades.joinToString(" / ") { context.getString(it.name) }) },
            )
        }
    }
}

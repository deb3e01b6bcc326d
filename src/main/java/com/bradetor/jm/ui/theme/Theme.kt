/*
 * Wraps Compose content in the default Material 3 light or dark colour scheme, dark when the
 * system is in dark mode unless the caller passes darkTheme; deleteColor does not change with the
 * scheme.
 */
package com.bradetor.jm.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour of destructive actions, such as deleting a poll. */
val deleteColor = Color(0xFFC62828)

@Composable
fun JmTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        content = content,
    )
}

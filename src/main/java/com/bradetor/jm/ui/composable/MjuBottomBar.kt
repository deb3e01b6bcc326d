/*
 * Provides the bottom navigation bar: an enum of three destinations, and a bar that draws one item
 * per entry in declaration order and passes the tapped item to the caller.
 */
package com.bradetor.jm.ui.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The bottom bar's destinations; id is the route each one opens. */
enum class BottomBarItem(val id: String, val icon: ImageVector) {
    /**
     * Each id must equal a route in MainActivity's NavHost, since it serves both as the route and
     * as the label.
     */
    Home("Home", Icons.Default.Home),
    Settings("Settings", Icons.Default.Settings),
    About("About", Icons.Default.Info),
}

/** Marks the item whose id is selectedItemId; a route of no item marks none. */
@Composable
fun MjuBottomBar(
    modifier: Modifier = Modifier,
    selectedItemId: String,
    onClick: (BottomBarItem) -> Unit = {},
) {
    NavigationBar(modifier = modifier) {
        // selectedItemId is compared with plain equality, so a route such as Vote/3 marks no item.
        BottomBarItem.entries.forEach { item ->
            NavigationBarItem(
                selected = item.id == selectedItemId,
                onClick = { onClick(item) },
                icon = { Icon(item.icon, contentDescription = null) },
                label = { Text(item.id) },
            )
        }
    }
}

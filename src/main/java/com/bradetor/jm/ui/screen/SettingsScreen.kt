/*
 * Draws the settings screen from a SettingsViewModel.SettingsViewState and passes each user change
 * up through a callback, so the screen itself stores nothing lasting. A Scaffold frames the
 * content with a bottom navigation bar driven by the NavController and a snackbar that shows the
 * feedback text. Inside, a padded column stacks a title, an onboarding switch that keeps a local
 * copy of its value, a sound switch built by SwitchSetting, and a grading row.
 */
package com.bradetor.jm.ui.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.bradetor.jm.R
import com.bradetor.jm.logic.SettingsViewModel
import com.bradetor.jm.model.Grading
import com.bradetor.jm.ui.composable.GradingSelectionRow
import com.bradetor.jm.ui.composable.MjuBottomBar
import com.bradetor.jm.ui.composable.MjuSnackbar
import com.bradetor.jm.ui.theme.JmTheme

/**
 * Every parameter has a default, which lets the preview call it with none. The modifier is applied
 * to the inner Column, not to the Scaffold.
 */
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    controller: NavController = rememberNavController(),
    state: SettingsViewModel.SettingsViewState = SettingsViewModel.SettingsViewState(),
    feedback: String = "",
    onShowOnboardingChange: (Boolean) -> Unit = {},
    onPlaySoundChange: (Boolean) -> Unit = {},
    onDefaultGradingSelected: (Grading) -> Unit = {},
    onDismissFeedback: () -> Unit = {}
) {
    // When the controller has no current destination, the bottom bar marks "Settings" as selected.
    // Tapping an item navigates to that item's id.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar ={
            val currentScreen = controller.currentDestination?.route ?: "Settings"
            MjuBottomBar(modifier = Modifier, selectedItemId = currentScreen){ navigate ->
                controller.navigate(navigate.id)
            }
        }, snackbarHost = { 
            MjuSnackbar (
                modifier = Modifier,
                text = feedback, onDismiss = {onDismissFeedback()}
            )
        }
    ) {
        // The Scaffold's content padding is applied first, so the column stays clear of the bottom
        // bar. The fixed 16 dp margin is added inside it.
        Column(
            modifier = modifier
                .padding(it)
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.settings_screen_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 64.dp),
                fontSize = 8.em,
                lineHeight = 1.3.em,
                textAlign = TextAlign.Center
            )

            // Keyed on state.showOnboarding, so a later state value resets the switch; in between it
            // follows its own local taps.
            var show by remember(state.showOnboarding) {
                mutableStateOf(state.showOnboarding)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){
                Text(stringResource(id = R.string.show_on_boarding))
                // The local value is set before the callback runs, so the switch flips at once
                // even before the caller sends new state.
                Switch(
                    checked = show,
                    onCheckedChange = {
                        show = it
                        onShowOnboardingChange(it)
                    },
                    modifier = Modifier
                )
            }

            // This switch has no local copy. It shows state.playSound directly, so a tap moves it
            // only after the caller passes in an updated state.
            SwitchSetting(
                titleRes = R.string.setting_play_sound,
                checked = state.playSound,
                onCheckedChange = { playSound -> onPlaySoundChange(playSound) },
            )
            // A chosen grading is only reported upward. The row keeps showing state.defaultGrading
            // until the caller supplies a new state.
            GradingSelectionRow(
                modifier = Modifier,
                onClick = { gradingSystem -> onDefaultGradingSelected(gradingSystem) },
                grading = state.defaultGrading,
            )
        }
    }
}

/**
 * A labelled switch that is fully controlled by its caller. The title comes from a string
 * resource, and the checked value and change handler are passed straight to the Switch.
 */
@Composable
fun SwitchSetting(
    @StringRes titleRes: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        Text(text = stringResource(id = titleRes))
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
        )
    }
}

/**
 * Renders the screen with every default: a new nav controller, a default view state and no-op
 * callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSettingsScreen() {
    JmTheme {
        SettingsScreen()
    }
}

/*
 * Tests the Settings screen. Its two switches and the default grading survive a restart, and the
 * default grading seeds a new poll. The onboarding switch follows a state supplied after
 * composition, and the sound switch decides whether storing a ballot plays a tone. Switches are
 * found by position among toggleable nodes, so the tests depend on the onboarding switch coming
 * before the sound switch.
 */
package com.bradetor.jm

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.bradetor.jm.logic.SettingsViewModel
import com.bradetor.jm.ui.screen.SettingsScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Label of the three-grade scale, offered both as the default grading in Settings and as a
     * choice in poll setup.
     */
    private val oral3 = "Nay / Meh / Aye"

    private fun openSettings() = compose.onNode(hasText("Settings") and isSelectable()).performClick()
    /**
     * Indices 0 and 1 follow the switches' order on screen; a new toggleable above them would
     * shift both.
     */
    private fun onboardingSwitch() = compose.onAllNodes(isToggleable())[0]
    private fun soundSwitch() = compose.onAllNodes(isToggleable())[1]

    @Test
    fun settingsAreKeptAcrossARestart() {
        skipOnboarding()
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings()
            // skipOnboarding leaves the onboarding switch off, and the sound switch starts on.
            onboardingSwitch().assertIsOff()
            soundSwitch().assertIsOn()
            onboardingSwitch().performClick()
            soundSwitch().performClick()
            compose.onNodeWithText(oral3).performScrollTo().performClick()
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // The onboarding is back on, so it shows first.
            compose.onNodeWithText(str(R.string.button_skip)).performClick()
            openSettings()
            onboardingSwitch().assertIsOn()
            soundSwitch().assertIsOff()
            // The chosen grading is read back from storage, not from leftover screen state.
            compose.onNodeWithText(oral3).performScrollTo().assertIsSelected()
        }
    }

    @Test
    fun aNewPollStartsWithTheDefaultGrading() {
        skipOnboarding()
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings()
            compose.onNodeWithText(oral3).performScrollTo().performClick()
            compose.onNode(hasText("Home") and isSelectable()).performClick()
            compose.onNodeWithContentDescription("Add").performClick()
            // The setup form opens with the grading picked in Settings already selected.
            compose.onNodeWithText(oral3).performScrollTo().assertIsSelected()
        }
    }

    @Test
    fun theOnboardingSwitchFollowsAStateThatArrivesLater() {
        skipOnboarding()
        // Compose state lets the screen recompose when the test replaces the value below.
        var state by mutableStateOf(SettingsViewModel.SettingsViewState(showOnboarding = false))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent { SettingsScreen(state = state) } }
            onboardingSwitch().assertIsOff()
            state = state.copy(showOnboarding = true)
            // The switch turns on only if it reads each new state, rather than keeping the value
            // it was first composed with.
            onboardingSwitch().assertIsOn()
        }
    }

    /**
     * Votes GOOD for both Dinner proposals and confirms. It then waits until a ballot is in the
     * database and Compose is idle, so the caller counts tones only after the ballot has been
     * stored.
     */
    private fun vote() {
        compose.pollAction("Dinner", R.string.action2)
        for (proposal in listOf("Pizza", "Soup")) {
            compose.waitForText(proposal)
            compose.onNodeWithText("GOOD").performScrollTo().performClick()
        }
        compose.waitForText(str(R.string.summary_are_you_sure))
        compose.onNodeWithText(str(R.string.yes)).performClick()
        // This only detects the first ballot; the second call ends because a ballot already
        // exists, and waitForIdle then lets the pending store settle.
        compose.waitUntil(5_000) { storedPolls()[0].ballots.isNotEmpty() }
        compose.waitForIdle()
    }

    @Test
    fun aStoredBallotPlaysASoundOnlyWithTheSettingOn() {
        skipOnboarding()
        storePoll("Dinner", listOf("Pizza", "Soup"))
        ActivityScenario.launch(MainActivity::class.java).use { vote() }
        // The shadow records every tone played in the test, so one tone here comes from the first
        // vote with sound on.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)

        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings()
            soundSwitch().performClick()
            compose.onNode(hasText("Home") and isSelectable()).performClick()
            vote()
        }
        // The count stays at one after the second vote, which was cast with sound switched off.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)
        // Two ballots show that the silent vote was still stored.
        assertEquals(2, storedPolls()[0].ballots.size)
    }
}

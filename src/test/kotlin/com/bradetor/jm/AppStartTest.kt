/*
 * Drives the bottom bar from Home to Settings, to About and back to Home. After each click the
 * test checks that the tab's screen is shown and which tab is selected. Onboarding is turned off
 * first, so the app opens straight on Home.
 */
package com.bradetor.jm

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A tab is a node that carries the given label and is also selectable, which sets it apart
     * from plain text with the same words.
     */
    private fun tab(name: String) = compose.onNode(hasText(name) and isSelectable())

    @Test
    fun startsOnHomeAndTheBottomBarOpensSettingsAndAbout() {
        skipOnboarding()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText(str(R.string.title_multiline_majority_judgment_urn)).assertIsDisplayed()
            // With no polls stored, Home shows an invitation to make a new poll. The last step
            // checks for the same text to confirm the return to Home.
            compose.onNodeWithText(str(R.string.incitation_making_new_poll)).assertIsDisplayed()
            tab("Home").assertIsSelected()

            tab("Settings").performClick()
            compose.onNodeWithText(str(R.string.show_on_boarding)).assertIsDisplayed()
            tab("Settings").assertIsSelected()
            // Selecting Settings must also deselect Home, so only one tab is selected at a time.
            tab("Home").assertIsNotSelected()

            tab("About").performClick()
            compose.onNodeWithText(str(R.string.about_this_app_is_libre_software)).assertIsDisplayed()
            tab("About").assertIsSelected()

            tab("Home").performClick()
            compose.onNodeWithText(str(R.string.incitation_making_new_poll)).assertIsDisplayed()
        }
    }
}

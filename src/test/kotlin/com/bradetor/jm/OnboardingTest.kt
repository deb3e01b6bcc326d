/*
 * Walks the onboarding pages with Next, Back, Finish and Skip, and checks that switching
 * onboarding off in Settings makes the next launch open on Home. Each ActivityScenario launch
 * starts MainActivity anew, so a later launch sees only what an earlier one stored.
 */
package com.bradetor.jm

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun click(id: Int) = compose.onNodeWithText(str(id)).performClick()
    private fun shown(id: Int) = compose.onNodeWithText(str(id)).assertIsDisplayed()
    /**
     * Home is recognised by its multiline title.
     */
    private fun home() = shown(R.string.title_multiline_majority_judgment_urn)

    @Test
    fun pagesLeadHomeByFinishOrSkip() {
        ActivityScenario.launch(MainActivity::class.java).use {
            shown(R.string.onboarding_urn)
            // The first page offers no Back button.
            assertTrue(compose.onAllNodesWithText(str(R.string.button_back)).fetchSemanticsNodes().isEmpty())
            click(R.string.button_next)
            shown(R.string.onboarding_ballot)
            // Back from the second page returns to the first one.
            click(R.string.button_back)
            shown(R.string.onboarding_urn)
            click(R.string.button_next)
            // Two Nexts from the first page reach the third page, which ends with Finish instead
            // of Next.
            click(R.string.button_next)
            shown(R.string.onboarding_result)
            click(R.string.button_finish)
            home()
        }
        // Finishing does not switch onboarding off, because this second launch shows the first
        // page again.
        ActivityScenario.launch(MainActivity::class.java).use {
            shown(R.string.onboarding_urn)
            click(R.string.button_skip)
            home()
        }
    }

    @Test
    fun switchedOffTheAppStartsOnHome() {
        ActivityScenario.launch(MainActivity::class.java).use {
            click(R.string.button_skip)
            compose.onNode(hasText("Settings") and isSelectable()).performClick()
            // The first toggleable node in Settings is taken as the onboarding switch, the same
            // order SettingsTest relies on.
            compose.onAllNodes(isToggleable())[0].performClick()
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            home()
            // The first onboarding page must be absent, not merely covered by Home.
            assertTrue(compose.onAllNodesWithText(str(R.string.onboarding_urn)).fetchSemanticsNodes().isEmpty())
        }
    }
}

/*
 * Checks that each About button opens the expected web page. The test turns onboarding off, opens
 * the About tab, clicks each button, and then reads the started intent back from the application's
 * shadow.
 */
package com.bradetor.jm

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * nextStartedActivity takes the next activity start that the shadow recorded, so each call
     * sees the page opened by the latest click. If the click started nothing, intent is null and
     * the test fails.
     */
    private fun nextBrowserPage(): Uri {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.data!!
    }

    @Test
    fun theButtonsOpenTheSourceAndTheBugPagesInTheBrowser() {
        skipOnboarding()
        ActivityScenario.launch(MainActivity::class.java).use {
            // Matching both text and selectability picks the bottom-bar tab rather than any other
            // node labelled About.
            compose.onNode(hasText("About") and isSelectable()).performClick()
            compose.onNodeWithText("Browse source code").performClick()
            assertEquals(Uri.parse("https://app.example/"), nextBrowserPage())
            compose.onNodeWithContentDescription("Bug icon").performClick()
            assertEquals(Uri.parse("https://wiki.example/Judgments-&-Proportional-Representation"), nextBrowserPage())
        }
    }
}

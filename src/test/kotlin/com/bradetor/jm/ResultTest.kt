/*
 * Opens the result screen for stored polls and checks the ranking and the display of a poll
 * without ballots. A fixed 411×914 dp screen gives row positions that can be compared, and native
 * graphics mode makes drawing into a bitmap real.
 */
package com.bradetor.jm

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun proposalsAreRankedByMajorityJudgmentAndFinishReturnsHome() {
        skipOnboarding()
        // Each ballot lists grades for Tonio, Bobby and Mario. The median grades are Tonio 4 (0,
        // 4, 5), Bobby 5 (1, 5, 5) and Mario 6 (6, 6, 6), which gives the ranking Mario, Bobby,
        // Tonio.
        storePoll("President?", listOf("Tonio", "Bobby", "Mario"), listOf(0, 5, 6), listOf(4, 1, 6), listOf(5, 5, 6))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.pollAction("President?", R.string.action3)
            compose.waitForText("#1  Mario")
            // A smaller top means the row is drawn higher, so ranks must run down the screen in
            // order.
            assertTrue(compose.top("#1  Mario") < compose.top("#2  Bobby"))
            assertTrue(compose.top("#2  Bobby") < compose.top("#3  Tonio"))
            // Finish may sit below the rows, so the test scrolls to it before clicking.
            compose.onNodeWithText("Finish").performScrollTo().performClick()
            compose.onNodeWithText(str(R.string.title_multiline_majority_judgment_urn)).assertIsDisplayed()
        }
    }

    @Test
    fun aPollWithoutBallotsShowsItsProposalsTied() {
        skipOnboarding()
        storePoll("Empty urn", listOf("Left", "Right"))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.pollAction("Empty urn", R.string.action3)
            compose.waitForText("#1  Left")
            // With no ballots neither proposal beats the other, so both are ranked #1.
            compose.onNodeWithText("#1  Right").assertIsDisplayed()
            it.onActivity { activity -> // draws the bars
                val view = activity.window.decorView
                // Drawing the whole decor view into a bitmap runs the bar drawing with zero
                // ballots; an exception thrown there fails the test.
                view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            }
        }
    }
}

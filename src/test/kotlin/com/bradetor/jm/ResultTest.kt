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

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun showResult(subject: String) {
        compose.waitForText(subject)
        compose.onNodeWithText(str(R.string.action3)).performClick()
    }

    @Test
    fun proposalsAreRankedByMajorityJudgmentAndFinishReturnsHome() {
        skipOnboarding()
        storePoll("President?", listOf("Tonio", "Bobby", "Mario"), listOf(0, 5, 6), listOf(4, 1, 6), listOf(5, 5, 6))
        ActivityScenario.launch(MainActivity::class.java).use {
            showResult("President?")
            compose.waitForText("#1  Mario")
            assertTrue(top("#1  Mario") < top("#2  Bobby"))
            assertTrue(top("#2  Bobby") < top("#3  Tonio"))
            compose.onNodeWithText("Finish").performScrollTo().performClick()
            compose.onNodeWithText(str(R.string.title_multiline_majority_judgment_urn)).assertIsDisplayed()
        }
    }

    @Test
    fun aPollWithoutBallotsShowsItsProposalsTied() {
        skipOnboarding()
        storePoll("Empty urn", listOf("Left", "Right"))
        ActivityScenario.launch(MainActivity::class.java).use {
            showResult("Empty urn")
            compose.waitForText("#1  Left")
            compose.onNodeWithText("#1  Right").assertIsDisplayed()
            it.onActivity { activity -> // draws the bars
                val view = activity.window.decorView
                view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            }
        }
    }
}

/*
 * Robolectric tests of the voting flow on a fixed 411×914 dp screen: a test seeds a poll, launches
 * the main activity, opens the poll's vote action, taps one grade per proposal and answers the
 * confirmation, then checks what was stored. The grade and answer helpers wait for their screen
 * before clicking, so the steps run in order. The last test drives the view model alone with poll
 * id 404.
 */
package com.bradetor.jm

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso.pressBack
import com.bradetor.jm.logic.VotingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class VotingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun grade(proposal: String, grade: String) {
        compose.waitForText(proposal)
        // Grade buttons are found by their upper-case label, and scrolling first reaches a button
        // below the visible part of the screen.
        compose.onNodeWithText(grade.uppercase()).performScrollTo().performClick()
    }

    private fun answer(button: Int) {
        compose.waitForText(str(R.string.summary_are_you_sure))
        compose.onNodeWithText(str(button)).performClick()
    }

    @Test
    fun eachParticipantGradesEveryProposalAndTheBallotIsAddedToThePoll() {
        skipOnboarding()
        storePoll("Dinner", listOf("Pizza", "Soup"), listOf(3, 3))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.pollAction("Dinner", R.string.action2)
            compose.waitForText("❝ Dinner ❞")
            assertTrue(compose.top("❝ Dinner ❞") < compose.top("Pizza"))
            grade("Pizza", "Excellent")
            grade("Soup", "To reject")
            answer(R.string.yes)
            grade("Pizza", "Good")
            grade("Soup", "Passable")
            answer(R.string.yes)
            // Three ballots are the seeded one plus the two cast here, and waiting for them keeps
            // the later checks from racing the store.
            compose.waitUntil(5_000) { storedPolls()[0].ballots.size == 3 }
            compose.waitForText(str(R.string.all_things_considered_i_think))
            pressBack()
            compose.waitForText("(3 votes)")
        }
        val ballots = storedPolls().single().ballots
        // The seeded ballot gave both proposals 3, and the answers show Excellent stored as 6, To
        // reject as 0, Good as 4 and Passable as 2.
        assertEquals(listOf(listOf(0 to 3, 1 to 3), listOf(0 to 6, 1 to 0), listOf(0 to 4, 1 to 2)),
            ballots.map { ballot -> ballot.judgments.map { it.proposal to it.grade } })
    }

    @Test
    fun noStartsTheBallotOverAndStoresNothing() {
        skipOnboarding()
        storePoll("Dinner", listOf("Pizza", "Soup"))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.pollAction("Dinner", R.string.action2)
            grade("Pizza", "Excellent")
            grade("Soup", "Good")
            answer(R.string.no)
            compose.waitForText(str(R.string.all_things_considered_i_think))
            // Answering no leads back to the grading screen, where Pizza shows again.
            compose.onNodeWithText("Pizza").assertExists()
        }
        assertEquals(0, count("BallotEntity"))
    }

    @Test
    fun anUnknownPollShowsItsFeedback() {
        val voting = VotingViewModel(app.database.pollDao(), 404, str(R.string.toast_that_poll_does_not_exist))
        val deadline = System.currentTimeMillis() + 5_000
        // Idling the main looper runs its queued work so the view model's state can change, and
        // the loop stops on feedback or after 5 seconds.
        while (voting.state.feedback.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(str(R.string.toast_that_poll_does_not_exist), voting.state.feedback)
        assertNull(voting.state.poll)
    }
}

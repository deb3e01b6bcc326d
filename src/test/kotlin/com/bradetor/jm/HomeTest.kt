/*
 * Tests the Home list against polls written straight into Room through storePoll. It covers their
 * order and vote counts, deletion and its reach into every child table, the list position after a
 * delete, and reading the data back from the database file. Each UI test waits for poll titles
 * first, because they arrive from the DAO flow after launch.
 */
package com.bradetor.jm

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.bradetor.jm.data.room.PollDataBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listsStoredPollsNewestFirstWithProposalsAndBallotCount() {
        skipOnboarding()
        // This poll gets two ballots and the next one gets a single ballot, so the counts check
        // both "(2 votes)" and the singular "(1 vote)".
        storePoll("Older poll", listOf("Tea", "Coffee"), listOf(1, 2), listOf(3, 4))
        storePoll("Newer poll", listOf("Red", "Blue", "Green"), listOf(0, 1, 2))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Older poll")
            compose.onNodeWithText("Tea, Coffee").assertIsDisplayed()
            compose.onNodeWithText("(2 votes)").assertIsDisplayed()
            compose.onNodeWithText("Red, Blue, Green").assertIsDisplayed()
            compose.onNodeWithText("(1 vote)").assertIsDisplayed()
            // A smaller top is higher on screen, so the poll stored last is drawn above the one
            // stored first.
            assertTrue(compose.top("Newer poll") < compose.top("Older poll"))
            // Once polls exist, the empty-list invitation is no longer shown.
            assertTrue(compose.onAllNodesWithText(str(R.string.incitation_making_new_poll)).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun deleteRemovesThePollWithItsProposalsBallotsAndJudgments() {
        skipOnboarding()
        storePoll("Kept poll", listOf("A", "B"), listOf(1, 2))
        storePoll("Doomed poll", listOf("C", "D", "E"), listOf(0, 1, 2), listOf(3, 4, 5))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Doomed poll")
            // The newest poll is drawn first, so its delete button is the first one.
            compose.onAllNodesWithText(str(R.string.delete))[0].performClick()
            // The delete does not finish at once, so the test polls for up to 5 seconds until the
            // title has gone.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Doomed poll").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Kept poll").assertIsDisplayed()
        }
        assertEquals(listOf("Kept poll"), storedPolls().map { it.pollConfig.subject })
        // The doomed poll had 3 proposals, 2 ballots and 3 × 2 = 6 judgments. What remains is
        // exactly the kept poll's 1 poll, 2 proposals, 1 ballot and 2 judgments.
        assertEquals(1, count("PollEntity"))
        assertEquals(2, count("ProposalEntity"))
        assertEquals(1, count("BallotEntity"))
        assertEquals(2, count("JudgmentEntity"))
    }

    @Test
    fun theListKeepsItsScrollWhenAPollIsDeleted() {
        skipOnboarding()
        for (i in 1..5) storePoll("Poll $i", listOf("A", "B"))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Poll 1")
            // The oldest poll is drawn last, so its delete button is the last one.
            compose.onAllNodesWithText(str(R.string.delete))[4].performScrollTo().performClick()
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Poll 1").fetchSemanticsNodes().isEmpty() }
            // The next poll up must still be on screen after the row below it vanishes.
            compose.onNodeWithText("Poll 2").assertIsDisplayed()
        }
    }

    @Test
    fun pollsReadBackFromTheDatabaseFileOnceReopened() {
        storePoll("Lasting poll", listOf("Yes", "No"), listOf(6, 0))
        // Closing the app's database and opening a new instance makes the read come from the file,
        // not from the connection that did the write.
        app.database.close()
        val reopened = PollDataBase.open(app)
        val polls = runBlocking { reopened.pollDao().getPolls().first() }
        reopened.close()
        assertEquals(1, polls.size)
        assertEquals("Lasting poll", polls[0].pollConfig.subject)
        assertEquals(listOf("Yes", "No"), polls[0].pollConfig.proposals)
        // The single ballot's grades come back in proposal order, 6 for Yes and 0 for No.
        assertEquals(listOf(6, 0), polls[0].ballots[0].judgments.map { it.grade })
    }
}

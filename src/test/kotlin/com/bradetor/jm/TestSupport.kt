/*
 * Helpers shared by the tests: the application, its strings and preferences, Room writes and reads
 * of polls, raw table row counts, and Compose waits and lookups. Database helpers run under
 * runBlocking, so their work is done before they return and tests can assert right away.
 */
package com.bradetor.jm

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.bradetor.jm.logic.SettingsViewModel
import com.bradetor.jm.model.Ballot
import com.bradetor.jm.model.Grading
import com.bradetor.jm.model.Judgment
import com.bradetor.jm.model.PollConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * ApplicationProvider returns the running application, cast to JmApplication to reach its
 * database.
 */
val app: JmApplication get() = ApplicationProvider.getApplicationContext()

fun str(@StringRes id: Int): String = app.getString(id)

val preferences get() = app.getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE)

fun skipOnboarding() {
    // commit writes synchronously, so the flag is stored before a later activity launch reads it.
    preferences.edit().putBoolean(SettingsViewModel.SHOW_ONBOARDING, false).commit()
}

/** Stores a poll with a ballot per list of grades (one grade per proposal); returns its id. */
fun storePoll(
    subject: String,
    proposals: List<String>,
    vararg ballots: List<Int>,
    grading: Grading = Grading.Quality7Grading,
): Int = runBlocking {
    val dao = app.database.pollDao()
    // insertPoll returns the new poll's id, which every ballot below is attached to.
    val pollId = dao.insertPoll(PollConfig(subject, proposals, grading))
    // Grades pair with proposals by index, so listOf(1, 2) gives the judgments Judgment(0, 1) and
    // Judgment(1, 2).
    ballots.forEach { grades -> dao.insertBallot(pollId, Ballot(grades.mapIndexed { i, g -> Judgment(i, g) })) }
    pollId
}

/**
 * first() takes the list the DAO flow currently emits, without waiting for later changes.
 */
fun storedPolls() = runBlocking { app.database.pollDao().getPolls().first() }

fun count(table: String): Int =
    app.database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use {
        // COUNT(*) always returns one row with a single column, read at index 0.
        it.moveToFirst()
        it.getInt(0)
    }

/** Waits for the poll on Home, then clicks one of its actions (R.string.action1 to action3). */
fun ComposeTestRule.pollAction(subject: String, @StringRes action: Int) {
    waitForText(subject)
    onNodeWithText(str(action)).performClick()
}

/**
 * Returns the top edge in root coordinates, where a smaller value is higher on screen. It fails
 * unless exactly one node has the text.
 */
fun ComposeTestRule.top(text: String) = onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

/**
 * Polls for up to 5 seconds until some node shows the text; substring allows a partial match.
 */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(5_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

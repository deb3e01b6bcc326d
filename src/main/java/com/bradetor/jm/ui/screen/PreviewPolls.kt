/*
 * Two fixed polls to feed screens without a database; neither is stored, so both keep id 0, and
 * sonde1's one ballot uses the top Quality7 grade, 6.
 */
package com.bradetor.jm.ui.screen

import com.bradetor.jm.model.Ballot
import com.bradetor.jm.model.Grading
import com.bradetor.jm.model.Judgment
import com.bradetor.jm.model.Poll
import com.bradetor.jm.model.PollConfig

/** Sample polls for the previews. */
val sonde1 = Poll(
    pollConfig = PollConfig(
        subject = "Where do we go on holiday?",
        proposals = listOf("Sea", "Mountains", "Countryside"),
        grading = Grading.Quality7Grading,
    ),
    ballots = listOf(Ballot(listOf(Judgment(0, 6), Judgment(1, 3), Judgment(2, 1)))),
)

/**
 * sonde2 has no ballots, covering a poll before anyone has voted, on a three-grade scale.
 */
val sonde2 = Poll(
    pollConfig = PollConfig(
        subject = "What is for dinner?",
        proposals = listOf("Pizza", "Soup"),
        grading = Grading.Oral3Grading,
    ),
    ballots = emptyList(),
)

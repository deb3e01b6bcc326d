package com.bradetor.jm.model

/** One participant's grade for the proposal at index `proposal`. */
data class Judgment(val proposal: Int, val grade: Int)

/** One participant's judgments, one per proposal. */
data class Ballot(val judgments: List<Judgment>)

data class PollConfig(
    val subject: String = "",
    val proposals: List<String> = emptyList(),
    val grading: Grading = Grading.Quality7Grading,
)

/** A poll and the ballots cast so far; id is its key in PollDataBase (0 before it is stored). */
data class Poll(
    val pollConfig: PollConfig,
    val ballots: List<Ballot>,
    val id: Int = 0,
) {
    val judgments: List<Judgment> get() = ballots.flatMap { it.judgments }
}

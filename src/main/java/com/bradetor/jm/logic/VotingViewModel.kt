package com.bradetor.jm.logic

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetor.jm.data.room.PollDao
import com.bradetor.jm.model.Ballot
import com.bradetor.jm.model.Judgment
import com.bradetor.jm.model.Poll
import kotlinx.coroutines.launch

/**
 * One participant after another fills a ballot on the stored poll pollId: a judgment per proposal,
 * in order, then a confirmation. notFound is the feedback shown when no such poll is stored.
 */
class VotingViewModel(private val dao: PollDao, private val pollId: Int, notFound: String) : ViewModel() {
    data class VotingViewState(
        val poll: Poll? = null,
        val judgments: List<Judgment> = emptyList(),
        val feedback: String = "",
    )

    var state by mutableStateOf(VotingViewState())
        private set

    init {
        viewModelScope.launch {
            val poll = dao.getPoll(pollId)
            state = if (poll == null) state.copy(feedback = notFound) else state.copy(poll = poll)
        }
    }

    fun onGradeSelected(grade: Int) {
        state = state.copy(judgments = state.judgments + Judgment(state.judgments.size, grade))
    }

    /** Drops the ballot; the participant starts over. */
    fun onDismiss() {
        state = state.copy(judgments = emptyList())
    }

    /** Stores the ballot, then calls onStored; the next participant starts at the first proposal. */
    fun onConfirm(onStored: () -> Unit) {
        val ballot = Ballot(state.judgments)
        state = state.copy(judgments = emptyList())
        viewModelScope.launch {
            try {
                dao.insertBallot(pollId, ballot)
                onStored()
            } catch (e: Exception) {
                state = state.copy(feedback = e.message ?: e.toString())
            }
        }
    }

    fun onDismissFeedback() {
        state = state.copy(feedback = "")
    }
}

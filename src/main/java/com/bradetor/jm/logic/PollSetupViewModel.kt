/*
 * Holds an editable PollConfig in Compose state, with each edit replacing it by a changed copy,
 * and stores the result through PollDao. A failure to store becomes feedback text for the
 * snackbar.
 */
package com.bradetor.jm.logic

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetor.jm.data.room.PollDao
import com.bradetor.jm.model.Grading
import com.bradetor.jm.model.PollConfig
import kotlinx.coroutines.launch

/** The poll being set up, blank or cloned from another; setupFinished stores it as a new poll. */
class PollSetupViewModel(private val dao: PollDao, pollSetup: PollConfig) : ViewModel() {
    data class PollSetupViewState(val pollSetup: PollConfig = PollConfig(), val feedback: String = "")

    var state by mutableStateOf(PollSetupViewState(pollSetup))
        private set

    /**
     * Every edit goes through here and copies only pollSetup, so a feedback message survives later
     * edits until it is dismissed.
     */
    private fun update(change: (PollConfig) -> PollConfig) {
        state = state.copy(pollSetup = change(state.pollSetup))
    }

    fun onAddSubject(subject: String) = update { it.copy(subject = subject) }

    fun onAddProposal(proposal: String) = update { it.copy(proposals = it.proposals + proposal) }

    /**
     * List minus removes only the first matching name; onAddProposal accepts duplicates, so of two
     * equal proposals one remains.
     */
    fun onRemoveProposal(proposal: String) = update { it.copy(proposals = it.proposals - proposal) }

    fun onGradingSelected(grading: Grading) = update { it.copy(grading = grading) }

    fun onDismissFeedback() {
        state = state.copy(feedback = "")
    }

    /** Stores the poll, then hands its id to onStored. */
    fun setupFinished(onStored: (Int) -> Unit) {
        // The catch also covers exceptions thrown by onStored itself, such as from navigation, and
        // shows their message.
        viewModelScope.launch {
            try {
                onStored(dao.insertPoll(state.pollSetup))
            } catch (e: Exception) {
                state = state.copy(feedback = e.message ?: e.toString())
            }
        }
    }
}

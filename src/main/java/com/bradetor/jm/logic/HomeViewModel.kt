/*
 * Turns the DAO's live poll list into a StateFlow for the home screen, and launches deletions
 * whose effect arrives back through that same flow.
 */
package com.bradetor.jm.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetor.jm.data.room.PollDao
import com.bradetor.jm.model.Poll
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Every stored poll, oldest first, as the database changes. */
class HomeViewModel(private val dao: PollDao) : ViewModel() {
    data class HomeViewState(val polls: List<Poll> = emptyList())

    /**
     * Eagerly starts collecting when the model is built and keeps going until it is cleared; until
     * the first query returns, the list is empty.
     */
    val state: StateFlow<HomeViewState> = dao.getPolls()
        .map { HomeViewState(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HomeViewState())

    fun onDeletePoll(poll: Poll) {
        viewModelScope.launch { dao.deletePoll(poll.id) }
    }
}

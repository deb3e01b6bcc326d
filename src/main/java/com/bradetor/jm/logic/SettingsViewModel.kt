/*
 * Mirrors three SharedPreferences entries in Compose state. They are read once when the model is
 * built, and each change is written to the file and to the state together.
 */
package com.bradetor.jm.logic

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.bradetor.jm.model.Grading

/** The settings, kept in SharedPreferences. */
class SettingsViewModel(private val preferences: SharedPreferences) : ViewModel() {
    data class SettingsViewState(
        val showOnboarding: Boolean = true,
        val playSound: Boolean = true,
        val defaultGrading: Grading = Grading.Quality7Grading,
    )

    /**
     * Missing keys fall back to showing onboarding, playing sound and the seven-grade scale; a
     * stored grading id is turned back into a Grading by byId.
     */
    var state by mutableStateOf(
        SettingsViewState(
            showOnboarding = preferences.getBoolean(SHOW_ONBOARDING, true),
            playSound = preferences.getBoolean(PLAY_SOUND, true),
            defaultGrading = Grading.byId(preferences.getInt(DEFAULT_GRADING, Grading.Quality7Grading.id)),
        )
    )
        private set

    fun onShowOnboardingChange(show: Boolean) {
        // apply writes in the background while the state changes at once, so screens see the new
        // value straight away.
        preferences.edit().putBoolean(SHOW_ONBOARDING, show).apply()
        state = state.copy(showOnboarding = show)
    }

    fun onPlaySoundChange(play: Boolean) {
        preferences.edit().putBoolean(PLAY_SOUND, play).apply()
        state = state.copy(playSound = play)
    }

    fun onDefaultGradingSelected(grading: Grading) {
        preferences.edit().putInt(DEFAULT_GRADING, grading.id).apply()
        state = state.copy(defaultGrading = grading)
    }

    companion object {
        /**
         * These keys name values already saved on devices; renaming one makes that setting read as
         * its default.
         */
        const val SHOW_ONBOARDING = "show_onboarding"
        const val PLAY_SOUND = "play_sound"
        const val DEFAULT_GRADING = "default_grading_prefs"
    }
}

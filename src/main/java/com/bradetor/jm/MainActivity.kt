/*
 * Builds the app's whole navigation graph in Compose and hands each screen its view model, the
 * shared PollDao and the settings. Onboarding or Home opens first. Home leads to PollSetup, Vote
 * and Result, each reached with a poll id in its route, while Settings and About stand apart. The
 * Settings and Home models are created outside any destination, so every route shares those two.
 * The setup and voting models belong to their own back-stack entry and end with it.
 */
package com.bradetor.jm

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.bradetor.jm.logic.HomeViewModel
import com.bradetor.jm.logic.PollSetupViewModel
import com.bradetor.jm.logic.SettingsViewModel
import com.bradetor.jm.logic.VotingViewModel
import com.bradetor.jm.model.Poll
import com.bradetor.jm.model.PollConfig
import com.bradetor.jm.ui.screen.AboutScreen
import com.bradetor.jm.ui.screen.HomeScreen
import com.bradetor.jm.ui.screen.OnBoardingScreen
import com.bradetor.jm.ui.screen.PollSetupScreen
import com.bradetor.jm.ui.screen.ResultScreen
import com.bradetor.jm.ui.screen.SettingsScreen
import com.bradetor.jm.ui.screen.VotingScreen
import com.bradetor.jm.ui.theme.JmTheme
import unnamed.UrlOpenAction

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dao = (application as JmApplication).database.pollDao()
        val preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        // Read from resources once, up front, so the voting model and the Result placeholder can
        // use a plain string outside composition.
        val notFound = getString(R.string.toast_that_poll_does_not_exist)
        setContent {
            JmTheme {
                val settings: SettingsViewModel = viewModel { SettingsViewModel(preferences) }
                val home: HomeViewModel = viewModel { HomeViewModel(dao) }
                val controller = rememberNavController()
                // remember pins the start route chosen at first composition; turning onboarding
                // off or on later only affects the next launch.
                val start = remember { if (settings.state.showOnboarding) "OnBoarding" else "Home" }
                NavHost(navController = controller, startDestination = start) {
                    composable("OnBoarding") {
                        // Popping OnBoarding inclusively removes it from the back stack, so Back
                        // from Home leaves the app instead of reopening the pages.
                        OnBoardingScreen(onFinish = {
                            controller.navigate("Home") { popUpTo("OnBoarding") { inclusive = true } }
                        })
                    }
                    composable("Home") {
                        val state by home.state.collectAsState()
                        HomeScreen(
                            state = state,
                            controller = controller,
                            onSetupBlankPoll = { controller.navigate("PollSetup") },
                            onSetupClonePoll = { controller.navigate("PollSetup?clone=${it.id}") },
                            onResumePoll = { controller.navigate("Vote/${it.id}") },
                            onShowResult = { controller.navigate("Result/${it.id}") },
                            onDeletePoll = home::onDeletePoll,
                        )
                    }
                    // clone is optional and defaults to 0; when no loaded poll has that id, setup
                    // starts blank with the default grading from settings.
                    composable(
                        "PollSetup?clone={clone}",
                        arguments = listOf(navArgument("clone") { type = NavType.IntType; defaultValue = 0 }),
                    ) { entry ->
                        val clone = entry.arguments?.getInt("clone")
                        // The factory runs once per back-stack entry, so the clone is looked up
                        // among the polls Home had loaded at that moment; later list changes do
                        // not reseed an open setup.
                        val setup: PollSetupViewModel = viewModel {
                            PollSetupViewModel(
                                dao,
                                home.state.value.polls.find { it.id == clone }?.pollConfig
                                    ?: PollConfig(grading = settings.state.defaultGrading),
                            )
                        }
                        // On success Vote replaces PollSetup: popUpTo("Home") clears everything
                        // above Home, so Back from voting returns to the list, not to the finished
                        // setup.
                        PollSetupScreen(
                            controller = controller,
                            state = setup.state,
                            onAddSubject = setup::onAddSubject,
                            onAddProposal = setup::onAddProposal,
                            onRemoveProposal = setup::onRemoveProposal,
                            onGradingSelected = setup::onGradingSelected,
                            setupFinished = {
                                setup.setupFinished { pollId ->
                                    controller.navigate("Vote/$pollId") { popUpTo("Home") }
                                }
                            },
                            onDismissFeedback = setup::onDismissFeedback,
                        )
                    }
                    composable(
                        "Vote/{pollId}",
                        arguments = listOf(navArgument("pollId") { type = NavType.IntType }),
                    ) { entry ->
                        val pollId = entry.arguments!!.getInt("pollId")
                        // Keyed to this entry, so resuming the same poll later builds a fresh
                        // model that reloads the poll and starts with an empty ballot.
                        val voting: VotingViewModel = viewModel { VotingViewModel(dao, pollId, notFound) }
                        // The onConfirm callback runs only after the ballot is stored, and it
                        // reads playSound at that moment, so a setting changed meanwhile applies
                        // to the next confirmation.
                        VotingScreen(
                            state = voting.state,
                            onGradeSelected = voting::onGradeSelected,
                            onDismiss = voting::onDismiss,
                            onConfirm = { voting.onConfirm { if (settings.state.playSound) playBallotSound() } },
                            onDismissFeedback = voting::onDismissFeedback,
                        )
                    }
                    composable(
                        "Result/{pollId}",
                        arguments = listOf(navArgument("pollId") { type = NavType.IntType }),
                    ) { entry ->
                        val pollId = entry.arguments!!.getInt("pollId")
                        // null while loading; a poll that is not stored shows as empty, with the feedback.
                        val poll by produceState<Poll?>(null) {
                            // Read once when this entry is composed, so ballots stored later show
                            // only on a new visit; id -1 is the marker the feedback check below
                            // tests.
                            value = dao.getPoll(pollId) ?: Poll(PollConfig(), emptyList(), id = -1)
                        }
                        poll?.let {
                            // Finish pops back to Home and keeps it, which drops Result and any
                            // Vote entry above it.
                            ResultScreen(
                                poll = it,
                                onFinish = { controller.popBackStack("Home", inclusive = false) },
                                feedback = if (it.id == -1) notFound else "",
                            )
                        }
                    }
                    composable("Settings") {
                        SettingsScreen(
                            controller = controller,
                            state = settings.state,
                            onShowOnboardingChange = settings::onShowOnboardingChange,
                            onPlaySoundChange = settings::onPlaySoundChange,
                            onDefaultGradingSelected = settings::onDefaultGradingSelected,
                        )
                    }
                    composable("About") {
                        // A CompositionLocal can only be read during composition, so the handler
                        // is taken here and passed to both actions.
                        val uriHandler = LocalUriHandler.current
                        AboutScreen(
                            controller = controller,
                            onBrowseSource = UrlOpenAction(uriHandler, 0),
                            onReportBug = UrlOpenAction(uriHandler, 1),
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call creates a new ToneGenerator on the notification stream at maximum volume and plays
     * the acknowledge tone for 200 milliseconds.
     */
    private fun playBallotSound() {
        ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)
            .startTone(ToneGenerator.TONE_PROP_ACK, 200)
    }

    companion object {
        /**
         * Name of the SharedPreferences file given to SettingsViewModel; another name would start
         * from defaults, since saved values stay in the old file.
         */
        const val PREFERENCES = "settings"
    }
}

/*
 * Tests the poll setup form. It covers adding, refusing and deleting proposals, when OK is
 * enabled, the stored grading, the list position as the form grows, and cloning an existing poll
 * into a new one. Fields are found by position among text inputs: the subject field comes first
 * and the new-proposal field second.
 */
package com.bradetor.jm

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.bradetor.jm.model.Grading
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class SetupTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun subjectField() = compose.onAllNodes(hasSetTextAction())[0]
    private fun proposalField() = compose.onAllNodes(hasSetTextAction())[1]

    /**
     * Puts the name in the proposal field, then clicks the only clickable node inside a text
     * field, taken as that field's add button. onNode fails if more than one such node exists.
     */
    private fun addProposal(name: String) {
        proposalField().performTextReplacement(name)
        compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
    }

    private fun okButton() = compose.onNodeWithText("OK")

    @Test
    fun setupStoresThePollAndOpensVoting() {
        skipOnboarding()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Add").performClick()
            subjectField().performTextInput("Lunch")
            // An empty name still adds a row, which the delete below removes by its shown name
            // "Proposal A". With that one row, OK stays disabled.
            addProposal("")
            okButton().assertIsNotEnabled()
            addProposal("Tea")
            // A second proposal, Tea, turns OK on.
            okButton().assertIsEnabled()
            addProposal("Tea")
            // Adding the same name again is refused with a toast.
            assertEquals(str(R.string.toast_proposal_name_already_exists), ShadowToast.getTextOfLatestToast())
            // Once in the list, once in the field that keeps the refused name.
            assertEquals(2, compose.onAllNodesWithText("Tea").fetchSemanticsNodes().size)
            // The delete buttons are the text-less buttons outside the fields, one per proposal in order.
            compose.onAllNodes(
                SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                    SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and !hasAnyAncestor(hasSetTextAction())
            )[0].performClick()
            // The test waits until the first row, "Proposal A", has left the list, then adds a
            // proposal by that name again.
            compose.waitUntil { compose.onAllNodesWithText("Proposal A").fetchSemanticsNodes().isEmpty() }
            addProposal("Proposal A")
            // Picks the three-grade scale, which the stored poll must carry as Oral3Grading.
            compose.onNodeWithText("Nay / Meh / Aye").performScrollTo().performClick()
            okButton().performScrollTo().performClick()
            // Reaching the voting prompt shows that OK stored the poll and opened voting on its
            // proposals.
            compose.waitForText(str(R.string.all_things_considered_i_think))
            compose.onNodeWithText("Tea").assertExists()
        }
        // single() fails unless exactly one poll was stored.
        val poll = storedPolls().single().pollConfig
        assertEquals("Lunch", poll.subject)
        // Tea survived the delete, and Proposal A was appended after it.
        assertEquals(listOf("Tea", "Proposal A"), poll.proposals)
        assertEquals(Grading.Oral3Grading, poll.grading)
    }

    @Test
    fun theFormKeepsItsScrollWhenItChanges() {
        skipOnboarding()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Add").performClick()
            // Twelve empty adds make the form taller than the screen, so OK needs a scroll to be
            // seen.
            repeat(12) { addProposal("") }
            okButton().performScrollTo()
            compose.onNodeWithText("Nay / Meh / Aye").performScrollTo().performClick()
            // Picking a grading recomposes the form; OK still being on screen shows that the form
            // kept its scroll position.
            okButton().assertIsDisplayed()
        }
    }

    @Test
    fun cloneFillsTheSetupAndStoresANewPoll() {
        skipOnboarding()
        // The source poll has one ballot and a five-grade scale, so the clone can be told apart
        // from it.
        storePoll("Holiday", listOf("Sea", "Hills"), listOf(1, 2), grading = Grading.Love5Grading)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Holiday")
            // action1 opens setup with the poll's subject, proposals and grading filled in.
            compose.onNodeWithText(str(R.string.action1)).performClick()
            compose.onNode(hasSetTextAction() and hasText("Holiday")).assertExists()
            compose.onNodeWithText("Sea").assertExists()
            compose.onNodeWithText("Not at all / A little / A lot / Passionately / To madness")
                .performScrollTo().assertIsSelected()
            subjectField().performTextReplacement("Holiday again")
            addProposal("Town")
            okButton().performScrollTo().performClick()
            compose.waitForText(str(R.string.all_things_considered_i_think))
        }
        val polls = storedPolls()
        // The original keeps its subject, proposals and single ballot. The clone is a separate
        // poll with the added proposal, the same grading and no ballots.
        assertEquals(listOf("Holiday", "Holiday again"), polls.map { it.pollConfig.subject })
        assertEquals(listOf("Sea", "Hills"), polls[0].pollConfig.proposals)
        assertEquals(1, polls[0].ballots.size)
        assertEquals(listOf("Sea", "Hills", "Town"), polls[1].pollConfig.proposals)
        assertEquals(Grading.Love5Grading, polls[1].pollConfig.grading)
        assertEquals(0, polls[1].ballots.size)
    }
}

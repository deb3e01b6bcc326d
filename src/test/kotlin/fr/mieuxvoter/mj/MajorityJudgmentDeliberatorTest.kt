package fr.mieuxvoter.mj

import org.junit.Assert.assertEquals
import org.junit.Test

class MajorityJudgmentDeliberatorTest {
    /** (index, rank) from best to worst, for proposals given by their grades. */
    private fun rank(vararg proposals: List<Int>): List<Pair<Int, Int>> {
        val tally = CollectedTally(proposals.size, 7)
        proposals.forEachIndexed { index, grades -> grades.forEach { tally.collect(index, it) } }
        return MajorityJudgmentDeliberator().deliberate(tally).proposalResultsRanked.map { it.index to it.rank }
    }

    @Test
    fun theMedianGradeRanksNotTheMean() {
        // Medians 2 and 1; the means would put the second first.
        assertEquals(listOf(0 to 1, 1 to 2), rank(listOf(0, 2, 5), listOf(1, 1, 6)))
    }

    @Test
    fun anEvenCountTakesTheLowerMiddle() {
        // Lower middles 1 and 2; the upper middles 4 and 3 would put the first ahead.
        assertEquals(listOf(1 to 1, 0 to 2), rank(listOf(1, 4), listOf(2, 3)))
    }

    @Test
    fun aTieIsBrokenByRemovingMedianJudgments() {
        // Both medians are 3; without one 3 each, the lower middles are 2 and 1.
        assertEquals(listOf(1 to 1, 0 to 2), rank(listOf(1, 3, 5), listOf(2, 3, 4)))
    }

    @Test
    fun proposalsEqualToTheEndShareARank() {
        assertEquals(listOf(0 to 1, 1 to 1, 2 to 3), rank(listOf(1, 3), listOf(3, 1), listOf(0, 1)))
    }
}

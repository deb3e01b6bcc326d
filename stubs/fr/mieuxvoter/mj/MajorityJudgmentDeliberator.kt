// Stand-in for the majority-judgment library fr.mieuxvoter.mj, which no registry here serves:
// written from this app's calls, with only the members it uses.
package fr.mieuxvoter.mj

import java.math.BigInteger

/** A proposal's place: index in the tally, rank from 1 (proposals that tie share a rank). */
class ProposalResult(val index: Int, val rank: Int)

class Result(val proposalResultsRanked: List<ProposalResult>)

interface DeliberatorInterface {
    fun deliberate(tally: CollectedTally): Result
}

/**
 * Ranks by majority judgment: a proposal's majority grade is its median grade (the lower middle
 * for an even count of judgments); the higher majority grade ranks first. Tied proposals each lose
 * one judgment of their majority grade, again and again, until their majority grades differ;
 * proposals still equal when their judgments run out share a rank.
 */
class MajorityJudgmentDeliberator : DeliberatorInterface {
    override fun deliberate(tally: CollectedTally): Result {
        val tallies = tally.proposalsTallies
        val order = tallies.indices.sortedWith { a, b -> compare(tallies[b].tally, tallies[a].tally) }
        val results = ArrayList<ProposalResult>(order.size)
        order.forEachIndexed { position, index ->
            val rank = if (position > 0 && compare(tallies[index].tally, tallies[order[position - 1]].tally) == 0) {
                results[position - 1].rank
            } else {
                position + 1
            }
            results.add(ProposalResult(index, rank))
        }
        return Result(results)
    }

    /** Positive when a ranks above b. */
    private fun compare(a: Array<BigInteger>, b: Array<BigInteger>): Int {
        val left = a.copyOf()
        val right = b.copyOf()
        while (true) {
            val leftGrade = majorityGrade(left)
            val rightGrade = majorityGrade(right)
            if (leftGrade != rightGrade) return leftGrade.compareTo(rightGrade)
            if (leftGrade < 0) return 0
            left[leftGrade] = left[leftGrade].subtract(BigInteger.ONE)
            right[rightGrade] = right[rightGrade].subtract(BigInteger.ONE)
        }
    }

    /** The lower median grade, or -1 when there is no judgment left. */
    private fun majorityGrade(tally: Array<BigInteger>): Int {
        val total = tally.fold(BigInteger.ZERO, BigInteger::add)
        if (total.signum() == 0) return -1
        val middle = total.subtract(BigInteger.ONE).divide(BigInteger.TWO)
        var seen = BigInteger.ZERO
        tally.forEachIndexed { grade, count ->
            seen = seen.add(count)
            if (seen > middle) return grade
        }
        return -1
    }
}

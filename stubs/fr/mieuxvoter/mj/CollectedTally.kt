// Stand-in for the majority-judgment library fr.mieuxvoter.mj, which no registry here serves:
// written from this app's calls, with only the members it uses.
package fr.mieuxvoter.mj

import java.math.BigInteger

/** How many judgments of each grade (index 0 the worst) one proposal received. */
class ProposalTally(val tally: Array<BigInteger>) {
    val amountOfJudgments: BigInteger get() = tally.fold(BigInteger.ZERO, BigInteger::add)
}

/** A tally filled one judgment at a time. */
class CollectedTally(proposalCount: Int, gradeCount: Int) {
    val proposalsTallies = Array(proposalCount) { ProposalTally(Array(gradeCount) { BigInteger.ZERO }) }

    fun collect(proposal: Int, grade: Int) {
        val tally = proposalsTallies[proposal].tally
        tally[grade] = tally[grade].add(BigInteger.ONE)
    }
}

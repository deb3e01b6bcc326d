/*
 * Maps the model's Poll to four Room tables and back: a poll row, its proposals, its ballots and
 * their judgments. Writes split a PollConfig or Ballot into rows inside one transaction. Reads
 * join the rows again through toPoll, which restores proposal order by uid and judgment order by
 * proposal index. getPolls is a live flow for the list screen, and getPoll is a one-off read for
 * voting and results.
 */
package com.bradetor.jm.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.bradetor.jm.data.room.entity.BallotEntity
import com.bradetor.jm.data.room.entity.BallotWithJudgment
import com.bradetor.jm.data.room.entity.JudgmentEntity
import com.bradetor.jm.data.room.entity.PollEntity
import com.bradetor.jm.data.room.entity.PollWithProposals
import com.bradetor.jm.data.room.entity.ProposalEntity
import com.bradetor.jm.model.Ballot
import com.bradetor.jm.model.Grading
import com.bradetor.jm.model.Judgment
import com.bradetor.jm.model.Poll
import com.bradetor.jm.model.PollConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Reads and writes polls as the model's Poll; the grading is kept by its id in nbGrading. */
@Dao
abstract class PollDao {
    @Transaction
    @Query("SELECT * FROM PollEntity ORDER BY uid")
    protected abstract fun pollsWithProposals(): Flow<List<PollWithProposals>>

    @Transaction
    @Query("SELECT * FROM BallotEntity ORDER BY uid")
    protected abstract fun ballotsWithJudgments(): Flow<List<BallotWithJudgment>>

    @Transaction
    @Query("SELECT * FROM PollEntity WHERE uid = :pollId")
    protected abstract suspend fun pollWithProposals(pollId: Int): PollWithProposals?

    @Transaction
    @Query("SELECT * FROM BallotEntity WHERE pollId = :pollId ORDER BY uid")
    protected abstract suspend fun ballotsWithJudgments(pollId: Int): List<BallotWithJudgment>

    @Insert
    protected abstract suspend fun insert(poll: PollEntity): Long

    @Insert
    protected abstract suspend fun insertProposals(proposals: List<ProposalEntity>)

    @Insert
    protected abstract suspend fun insert(ballot: BallotEntity): Long

    @Insert
    protected abstract suspend fun insertJudgments(judgments: List<JudgmentEntity>)

    @Query("DELETE FROM JudgmentEntity WHERE ballotId IN (SELECT uid FROM BallotEntity WHERE pollId = :pollId)")
    protected abstract suspend fun deleteJudgments(pollId: Int)

    @Query("DELETE FROM BallotEntity WHERE pollId = :pollId")
    protected abstract suspend fun deleteBallots(pollId: Int)

    @Query("DELETE FROM ProposalEntity WHERE pollId = :pollId")
    protected abstract suspend fun deleteProposals(pollId: Int)

    @Query("DELETE FROM PollEntity WHERE uid = :pollId")
    protected abstract suspend fun deletePollRow(pollId: Int)

    /** Every poll, oldest first, each time the tables change. */
    fun getPolls(): Flow<List<Poll>> =
        combine(pollsWithProposals(), ballotsWithJudgments()) { polls, ballots ->
            val ballotsByPoll = ballots.groupBy { it.ballot.pollId }
            // orEmpty gives a poll without ballots an empty list; combine emits again whenever
            // either query re-emits, so a new ballot refreshes the list too.
            polls.map { it.toPoll(ballotsByPoll[it.poll.uid].orEmpty()) }
        }

    /**
     * One transaction, so the poll and its ballots come from the same state of the tables; null
     * when no poll has that uid.
     */
    @Transaction
    open suspend fun getPoll(pollId: Int): Poll? =
        pollWithProposals(pollId)?.toPoll(ballotsWithJudgments(pollId))

    /** Stores the poll and its proposals in order; returns the new poll's id. */
    @Transaction
    open suspend fun insertPoll(pollConfig: PollConfig): Int {
        // The row id comes back as a Long and is narrowed to the Int key the model uses; the
        // proposals need it as their pollId.
        val pollId = insert(PollEntity(subject = pollConfig.subject, nbGrading = pollConfig.grading.id)).toInt()
        insertProposals(pollConfig.proposals.map { ProposalEntity(pollId = pollId, name = it) })
        return pollId
    }

    @Transaction
    open suspend fun insertBallot(pollId: Int, ballot: Ballot) {
        val ballotId = insert(BallotEntity(pollId = pollId)).toInt()
        // Each judgment keeps its proposal index and grade index as given; toPoll sorts by
        // proposalIndex when reading back.
        insertJudgments(ballot.judgments.map {
            JudgmentEntity(ballotId = ballotId, proposalIndex = it.proposal, gradeIndex = it.grade)
        })
    }

    /** The foreign keys have no cascade, so the children go first. */
    @Transaction
    open suspend fun deletePoll(pollId: Int) {
        // Judgments are found through their ballots' pollId, so they must go before deleteBallots,
        // or the subquery would match nothing and leave them behind.
        deleteJudgments(pollId)
        deleteBallots(pollId)
        deleteProposals(pollId)
        deletePollRow(pollId)
    }

    /**
     * Grading.byId throws when nbGrading matches no grading.
     */
    private fun PollWithProposals.toPoll(ballots: List<BallotWithJudgment>) = Poll(
        pollConfig = PollConfig(
            subject = poll.subject,
            proposals = proposals.sortedBy { it.uid }.map { it.name },
            grading = Grading.byId(poll.nbGrading),
        ),
        ballots = ballots.map { ballot ->
            Ballot(ballot.judgments.sortedBy { it.proposalIndex }.map { Judgment(it.proposalIndex, it.gradeIndex) })
        },
        id = poll.uid,
    )
}

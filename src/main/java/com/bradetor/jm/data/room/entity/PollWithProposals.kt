/*
 * Room relation result joining one poll to every proposal whose pollId equals the poll's uid.
 */
package com.bradetor.jm.data.room.entity

import androidx.room.Embedded
import androidx.room.Relation

data class PollWithProposals(
    @Embedded
    val poll: PollEntity,

    @Relation(
        parentColumn = "uid",
        entityColumn = "pollId"
    )
    val proposals: List<ProposalEntity>
)

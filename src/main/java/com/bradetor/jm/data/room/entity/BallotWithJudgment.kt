/*
 * Room relation result pairing one ballot with every judgment row whose ballotId equals the
 * ballot's uid.
 */
package com.bradetor.jm.data.room.entity

import androidx.room.Embedded
import androidx.room.Relation

data class BallotWithJudgment(
    @Embedded
    val ballot: BallotEntity,

    @Relation(
        parentColumn = "uid",
        entityColumn = "ballotId"
    )
    val judgments: List<JudgmentEntity>
)

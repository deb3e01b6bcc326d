/*
 * Room table of judgments, each giving a grade index to one proposal index within a ballot.
 */
package com.bradetor.jm.data.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key includes gradeIndex and a uid that is never generated, defaulting to 0.
 */
@Entity(
    primaryKeys = ["uid", "ballotId", "proposalIndex", "gradeIndex"],
    foreignKeys = [
        ForeignKey(
            entity = BallotEntity::class,
            parentColumns = arrayOf("uid"),
            childColumns = arrayOf("ballotId"),
        )
    ],
    indices = [Index("uid"), Index("ballotId")]
)
data class JudgmentEntity(
    val uid: Int = 0,
    val ballotId: Int = 0,
    val proposalIndex: Int,
    val gradeIndex: Int,
)

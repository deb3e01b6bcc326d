/*
 * Room table of ballots, each tied to one poll through pollId.
 */
package com.bradetor.jm.data.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key requires pollId to match an existing poll uid, and the index serves lookups by
 * poll.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = PollEntity::class,
            parentColumns = arrayOf("uid"),
            childColumns = arrayOf("pollId"),
        )
    ],
    indices = [Index("pollId")]
)
data class BallotEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    val pollId: Int = 0,
)

/*
 * Room table of named proposals, each belonging to one poll through pollId.
 */
package com.bradetor.jm.data.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key sets no delete action, so deleting a poll that still has proposals is rejected.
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
data class ProposalEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    val pollId: Int = 0,
    val name: String,
)

/*
 * Room table of polls holding a subject and nbGrading, with uid generated on insert.
 */
package com.bradetor.jm.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PollEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    val subject: String,
    val nbGrading: Int
)

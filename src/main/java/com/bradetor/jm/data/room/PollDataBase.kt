/*
 * Declares the Room database holding the four poll tables at schema version 1, stored in the
 * polls.db file.
 */
package com.bradetor.jm.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bradetor.jm.data.room.entity.BallotEntity
import com.bradetor.jm.data.room.entity.JudgmentEntity
import com.bradetor.jm.data.room.entity.PollEntity
import com.bradetor.jm.data.room.entity.ProposalEntity

@Database(
    entities = [PollEntity::class, ProposalEntity::class, BallotEntity::class, JudgmentEntity::class],
    version = 1,
    exportSchema = false,
)
abstract class PollDataBase : RoomDatabase() {
    abstract fun pollDao(): PollDao

    companion object {
        const val FILE_NAME = "polls.db"

        /**
         * Builds a new instance on each call; JmApplication calls it once, lazily, and keeps the
         * result.
         */
        fun open(context: Context): PollDataBase =
            Room.databaseBuilder(context, PollDataBase::class.java, FILE_NAME).build()
    }
}

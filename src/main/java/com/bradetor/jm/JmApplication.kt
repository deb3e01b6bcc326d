package com.bradetor.jm

import android.app.Application
import com.bradetor.jm.data.room.PollDataBase

/** Holds the app's one PollDataBase. */
class JmApplication : Application() {
    val database: PollDataBase by lazy { PollDataBase.open(this) }
}

package unnamed;

import com.bradetor.jm.data.room.PollDataBase_Impl;

import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

public final class PollDatabaseMigration3 extends PollDatabaseMigration {
    public final PollDataBase_Impl database;

    public PollDatabaseMigration3(PollDataBase_Impl database) {
        // Schema version 3, with the identity hash that createAllTables stores and the legacy hash.
        super(3, "f6da83e3a76f7df4b383c3ff906cdef3", "1038069512572cac725bfabd699ce841");
        this.database = database;
    }

    @Override
    public final void onOpen(SqlConnection connection) {
        // getClass() throws NullPointerException for a null connection before any SQL runs.
        connection.getClass();
        vr1.d(connection, "PRAGMA foreign_keys = ON");
        np0 state = this.database.d();
        kk2 tracker = state.b;
        tracker.getClass();
        // query_only is read before any write below, because the writes happen only when it is
        // false.
        zv1 queryOnlyStatement = connection.D("PRAGMA query_only");
        boolean isQueryOnly;
        try {
            // z() steps the statement once before t() reads the result.
            queryOnlyStatement.z();
            isQueryOnly = queryOnlyStatement.t();
        } catch (Throwable e) {
            // On failure the throwable is rethrown while ok2.B still receives the statement and
            // that throwable; on success ok2.B gets null instead.
            try {
                throw e;
            } finally {
                ok2.B(queryOnlyStatement, e);
            }
        }
        ok2.B(queryOnlyStatement, null);
        // The modification log is only set up on writable connections
        if (!isQueryOnly) {
            vr1.d(connection, "PRAGMA temp_store = MEMORY");
            vr1.d(connection, "PRAGMA recursive_triggers = 1");
            // Dropping first means the CREATE below always builds a fresh, empty table.
            vr1.d(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            // When tracker.c is set, the statement runs as written; otherwise it first passes
            // through ca2.J with "TEMP" and "".
            if (tracker.c) {
                vr1.d(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                vr1.d(connection, ca2.J("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            za1 trackerLock = tracker.g;
            ReentrantLock reentrantLock = trackerLock.a;
            // d is written while holding the tracker's ReentrantLock, which the finally block
            // releases even if the write throws.
            reentrantLock.lock();
            try {
                trackerLock.d = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        synchronized (state.g) {
        }
    }

    @Override
    public final void onPreMigrate(SqlConnection connection) {
        connection.getClass();
        // Trigger names are collected in full, and the statement is handed to ok2.B, before any
        // DROP runs.
        iy0 triggerNames = nl.q();
        zv1 statement = connection.D("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.z()) {
                triggerNames.add(statement.f(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ok2.B(statement, e);
            }
        }
        ok2.B(statement, null);
        ListIterator iterator = nl.l(triggerNames).listIterator(0);
        while (true) {
            ni0 listCursor = (ni0) iterator;
            if (!listCursor.hasNext()) {
                return;
            }
            String triggerName = (String) listCursor.next();
            // Only names passing ca2.K against room_fts_content_sync_ are dropped and the others
            // stay; IF EXISTS keeps a trigger that is already gone from causing an error.
            if (ca2.K(triggerName, "room_fts_content_sync_")) {
                vr1.d(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }
}

/*
 * Defines the SQLite schema for polls, proposals, ballots and judgments, and checks a live
 * database against it. createAllTables issues the DDL, dropAllTables removes the four data tables,
 * and onValidateSchema rebuilds the expected column, foreign-key and index sets for each table and
 * compares them with what readTableInfo reports. The DDL and the expected schemas must be edited
 * together, or validation reports a mismatch. The constructor only stores the version and both
 * identity hashes.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class PollDatabaseMigration {
    public final String identityHash;
    public final String legacyIdentityHash;
    public final int version;

    public PollDatabaseMigration(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /**
     * Parents are created before children: poll comes first because proposal and ballot reference
     * it, and ballot comes before Judgment. IF NOT EXISTS lets the method run on a database that
     * already has some of the tables. Each foreign-key column gets its own index, and every
     * foreign key cascades on update and delete, so when SQLite enforces foreign keys, deleting a
     * poll removes its proposals and ballots and, through ballot, their judgments.
     */
    public void createAllTables(SqlConnection db) {
        ResultUtils.execSQL(db, "CREATE TABLE IF NOT EXISTS `poll` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` BLOB, `subject` TEXT NOT NULL, `gradingUid` INTEGER NOT NULL)");
        ResultUtils.execSQL(db, "CREATE TABLE IF NOT EXISTS `proposal` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pollId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`pollId`) REFERENCES `poll`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        ResultUtils.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_proposal_pollId` ON `proposal` (`pollId`)");
        ResultUtils.execSQL(db, "CREATE TABLE IF NOT EXISTS `ballot` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` BLOB, `pollId` INTEGER NOT NULL, FOREIGN KEY(`pollId`) REFERENCES `poll`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        ResultUtils.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_ballot_pollId` ON `ballot` (`pollId`)");
        ResultUtils.execSQL(db, "CREATE TABLE IF NOT EXISTS `Judgment` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ballotId` INTEGER NOT NULL, `proposalIndex` INTEGER NOT NULL, `gradeIndex` INTEGER NOT NULL, FOREIGN KEY(`ballotId`) REFERENCES `ballot`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        ResultUtils.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_Judgment_ballotId` ON `Judgment` (`ballotId`)");
        // room_master_table keeps a single row with id 42 holding the identity hash; INSERT OR
        // REPLACE overwrites that row instead of adding a second one.
        ResultUtils.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ResultUtils.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6da83e3a76f7df4b383c3ff906cdef3')");
    }

    /**
     * IF EXISTS makes missing tables harmless; room_master_table is left in place.
     */
    public void dropAllTables(SqlConnection db) {
        ResultUtils.execSQL(db, "DROP TABLE IF EXISTS `poll`");
        ResultUtils.execSQL(db, "DROP TABLE IF EXISTS `proposal`");
        ResultUtils.execSQL(db, "DROP TABLE IF EXISTS `ballot`");
        ResultUtils.execSQL(db, "DROP TABLE IF EXISTS `Judgment`");
    }

    public void onCreate(SqlConnection db) {
    }

    public void onOpen(SqlConnection db) {
    }

    public SchemaValidation onValidateSchema(SqlConnection db) {
        final var pollColumns = new LinkedHashMap<String, TableColumn>();
        // The third argument is false only for the uuid columns, the only ones declared without
        // NOT NULL, and the fourth is 1 only for the uid primary keys.
        pollColumns.put("uid", new TableColumn("uid", "INTEGER", true, 1, null, 1));
        pollColumns.put("uuid", new TableColumn("uuid", "BLOB", false, 0, null, 1));
        pollColumns.put("subject", new TableColumn("subject", "TEXT", true, 0, null, 1));
        pollColumns.put("gradingUid", new TableColumn("gradingUid", "INTEGER", true, 0, null, 1));

        final var pollForeignKeys = new LinkedHashSet<TableForeignKey>();
        // poll has no foreign keys or indices, so both sets stay empty to match its DDL.
        final var pollIndices = new LinkedHashSet<TableIndex>();

        final var expectedPoll = new TableSchema("poll", pollColumns, pollForeignKeys, pollIndices);
        final var foundPoll = ResultUtils.readTableInfo(db, "poll");

        // Checks stop at the first mismatch, in the order poll, proposal, ballot, Judgment; the
        // message names the table and the entity class and prints the expected and found schemas.
        if (!expectedPoll.equals(foundPoll)) {
            return new SchemaValidation("poll(com.bradetor.jm.data.room.entity.PollEntity).\n Expected:\n" + expectedPoll + "\n Found:\n" + foundPoll, false);
        }

        final var proposalColumns = new LinkedHashMap<String, TableColumn>();
        proposalColumns.put("uid", new TableColumn("uid", "INTEGER", true, 1, null, 1));
        proposalColumns.put("pollId", new TableColumn("pollId", "INTEGER", true, 0, null, 1));
        proposalColumns.put("name", new TableColumn("name", "TEXT", true, 0, null, 1));

        final var proposalForeignKeys = new LinkedHashSet<TableForeignKey>();
        // Foreign-key arguments mirror the DDL: the parent table, the two CASCADE actions, the
        // child columns and the parent columns.
        proposalForeignKeys.add(new TableForeignKey("poll", "CASCADE", "CASCADE", CollectionUtils.listOf("pollId"), CollectionUtils.listOf("uid")));

        final var proposalIndices = new LinkedHashSet<TableIndex>();
        // false matches CREATE INDEX without UNIQUE, and ASC is the order of its single column.
        proposalIndices.add(new TableIndex("index_proposal_pollId", false, CollectionUtils.listOf("pollId"), CollectionUtils.listOf("ASC")));

        final var expectedProposal = new TableSchema("proposal", proposalColumns, proposalForeignKeys, proposalIndices);
        final var foundProposal = ResultUtils.readTableInfo(db, "proposal");

        if (!expectedProposal.equals(foundProposal)) {
            return new SchemaValidation("proposal(com.bradetor.jm.data.room.entity.ProposalEntity).\n Expected:\n" + expectedProposal + "\n Found:\n" + foundProposal, false);
        }

        final var ballotColumns = new LinkedHashMap<String, TableColumn>();
        ballotColumns.put("uid", new TableColumn("uid", "INTEGER", true, 1, null, 1));
        ballotColumns.put("uuid", new TableColumn("uuid", "BLOB", false, 0, null, 1));
        ballotColumns.put("pollId", new TableColumn("pollId", "INTEGER", true, 0, null, 1));

        final var ballotForeignKeys = new LinkedHashSet<TableForeignKey>();
        ballotForeignKeys.add(new TableForeignKey("poll", "CASCADE", "CASCADE", CollectionUtils.listOf("pollId"), CollectionUtils.listOf("uid")));

        final var ballotIndices = new LinkedHashSet<TableIndex>();
        ballotIndices.add(new TableIndex("index_ballot_pollId", false, CollectionUtils.listOf("pollId"), CollectionUtils.listOf("ASC")));

        final var expectedBallot = new TableSchema("ballot", ballotColumns, ballotForeignKeys, ballotIndices);
        final var foundBallot = ResultUtils.readTableInfo(db, "ballot");

        if (!expectedBallot.equals(foundBallot)) {
            return new SchemaValidation("ballot(com.bradetor.jm.data.room.entity.BallotEntity).\n Expected:\n" + expectedBallot + "\n Found:\n" + foundBallot, false);
        }

        final var judgmentColumns = new LinkedHashMap<String, TableColumn>();
        judgmentColumns.put("uid", new TableColumn("uid", "INTEGER", true, 1, null, 1));
        judgmentColumns.put("ballotId", new TableColumn("ballotId", "INTEGER", true, 0, null, 1));
        judgmentColumns.put("proposalIndex", new TableColumn("proposalIndex", "INTEGER", true, 0, null, 1));
        judgmentColumns.put("gradeIndex", new TableColumn("gradeIndex", "INTEGER", true, 0, null, 1));

        final var judgmentForeignKeys = new LinkedHashSet<TableForeignKey>();
        // Judgment references ballot, not poll, so its key and index use ballotId.
        judgmentForeignKeys.add(new TableForeignKey("ballot", "CASCADE", "CASCADE", CollectionUtils.listOf("ballotId"), CollectionUtils.listOf("uid")));

        final var judgmentIndices = new LinkedHashSet<TableIndex>();
        judgmentIndices.add(new TableIndex("index_Judgment_ballotId", false, CollectionUtils.listOf("ballotId"), CollectionUtils.listOf("ASC")));

        final var expectedJudgment = new TableSchema("Judgment", judgmentColumns, judgmentForeignKeys, judgmentIndices);
        final var foundJudgment = ResultUtils.readTableInfo(db, "Judgment");

        if (!expectedJudgment.equals(foundJudgment)) {
            return new SchemaValidation("Judgment(com.bradetor.jm.data.room.entity.JudgmentEntity).\n Expected:\n" + expectedJudgment + "\n Found:\n" + foundJudgment, false);
        }

        // A null message with true means all four tables matched.
        return new SchemaValidation(null, true);
    }

    /**
     * Both migration hooks always throw IllegalStateException, so a caller must not invoke them.
     */
    public void onPreMigrate(SqlConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPostMigrate(SqlConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }
}

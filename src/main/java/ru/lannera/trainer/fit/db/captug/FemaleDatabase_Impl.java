/*
 * Defines a Room database over seven SQLite tables that hold exercises, exercise types, programs,
 * workouts and per-language translations of exercises, types and programs; each workout row links
 * one exercise to one program by day and sequence. createOpenHelper installs a delegate that Room
 * drives through the life of the file: createAllTables and onCreate on a new file, dropAllTables
 * on a destructive migration, onPreMigrate before migrations, onValidateSchema to compare the file
 * with the expected schema, and onOpen on each open. onOpen turns on foreign keys and starts the
 * invalidation tracker, which watches the same seven tables listed in createInvalidationTracker.
 * clearAllTables empties every table in one transaction and then checkpoints and vacuums the file.
 * The delegate shares mDatabase and mCallbacks with the RoomDatabase base class, and
 * getFemaleKtxDao lazily builds one WorkoutDao bound to this object.
 */
package ru.lannera.trainer.fit.db.captug;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.workout.WorkoutDao;
import app.workout.WorkoutDaoImpl;

/**
 * createOpenHelper and createInvalidationTracker are called by the RoomDatabase base class during
 * its setup. The other overrides serve callers that need to wipe the data, check converters or
 * reach the DAO.
 */
public final class FemaleDatabase_Impl extends FemaleDatabase {
    /**
     * Holds the cached DAO, which stays null until the first getFemaleKtxDao call. It is volatile
     * so that a thread reading a non-null value without taking the lock also sees a fully
     * constructed WorkoutDaoImpl.
     */
    private volatile WorkoutDao _femaleKtxDao;

    /**
     * Builds the helper from the configuration's factory, context and file name, with a
     * RoomOpenHelper as its callback. The two hash strings at the end of the RoomOpenHelper call
     * are what it compares against the hash stored in room_master_table, which is how it detects a
     * schema that no longer matches these entities.
     */
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The integer passed to Delegate is the schema version. A file stored under a different
        // version goes through RoomOpenHelper's migration handling instead of createAllTables.
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            // Runs when the file is new, and again after dropAllTables in a destructive migration.
            // Every statement uses IF NOT EXISTS, so rerunning it on a partly built file does not
            // fail. Each index is created after its table because an index needs the table to
            // exist. SQLite does not check at creation time that a foreign key's parent table
            // exists, so tables may reference parents that are created later in this method.
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_table` (`e_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `e_preview_url` TEXT NOT NULL, `e_video_url` TEXT NOT NULL, `e_short_name` TEXT NOT NULL, `e_type_id` INTEGER NOT NULL, `e_repeat_type` TEXT NOT NULL, FOREIGN KEY(`e_id`) REFERENCES `exercise_type_table`(`t_t_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Makes e_short_name unique across exercises, so inserting a second row with an
                // existing short name violates the constraint.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_table_e_short_name` ON `exercise_table` (`e_short_name`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_table_e_type_id` ON `exercise_table` (`e_type_id`)");
                // ON DELETE CASCADE removes an exercise's translations when the exercise row is
                // deleted. This holds only while foreign keys are enabled on the connection, which
                // onOpen turns on.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_translation_table` (`e_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `e_t_name` TEXT NOT NULL, `e_t_description` TEXT NOT NULL, `e_t_exercise_id` INTEGER NOT NULL, `e_t_lang` TEXT NOT NULL, FOREIGN KEY(`e_t_exercise_id`) REFERENCES `exercise_table`(`e_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Allows at most one translation per exercise and language. For example, exercise
                // 5 may have one "en" row and one "ru" row, but a second "en" row for exercise 5
                // is rejected.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_translation_table_e_t_exercise_id_e_t_lang` ON `exercise_translation_table` (`e_t_exercise_id`, `e_t_lang`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_translation_table_e_t_lang` ON `exercise_translation_table` (`e_t_lang`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_translation_table_e_t_exercise_id` ON `exercise_translation_table` (`e_t_exercise_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_translation_table_e_t_name_e_t_lang` ON `exercise_translation_table` (`e_t_name`, `e_t_lang`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_translation_table_e_t_description_e_t_lang` ON `exercise_translation_table` (`e_t_description`, `e_t_lang`)");
                // Both foreign keys cascade on update and on delete. Deleting a program or an
                // exercise therefore deletes the workout rows that point at it, and changing a
                // parent id rewrites w_exercise_id or w_program_id to match.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `workout_table` (`w_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `w_repeats` TEXT NOT NULL, `w_exercise_id` INTEGER NOT NULL, `w_program_id` INTEGER NOT NULL, `w_sequence` INTEGER NOT NULL, `w_day` INTEGER NOT NULL, FOREIGN KEY(`w_exercise_id`) REFERENCES `exercise_table`(`e_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`w_program_id`) REFERENCES `program_table`(`p_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Three of these indices start with w_sequence and differ in their later columns.
                // onValidateSchema expects each index by name, column list and uniqueness, so
                // adding or dropping one here needs the same change there, or validation fails.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_table_w_sequence_w_day_w_program_id` ON `workout_table` (`w_sequence`, `w_day`, `w_program_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_table_w_sequence_w_day` ON `workout_table` (`w_sequence`, `w_day`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_table_w_program_id` ON `workout_table` (`w_program_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_table_w_sequence_w_program_id` ON `workout_table` (`w_sequence`, `w_program_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_table_w_exercise_id` ON `workout_table` (`w_exercise_id`)");
                // p_id is the key that workout_table and program_translation_table point at. The
                // unique index on p_program_name below rejects two programs with the same name.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `program_table` (`p_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_program_name` TEXT NOT NULL, `p_image_url` TEXT NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_program_table_p_program_name` ON `program_table` (`p_program_name`)");
                // t_t_type_name is unique, so each type name appears at most once. The translation
                // table below points at t_t_id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_type_table` (`t_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `t_t_type_name` TEXT NOT NULL, `t_t_image_url` TEXT NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_type_table_t_t_type_name` ON `exercise_type_table` (`t_t_type_name`)");
                // Allows one name per type and language. Its NO ACTION delete rule means that,
                // with foreign keys on, deleting a type that still has translations fails at the
                // end of the statement instead of removing them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_type_translation_table` (`e_t_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `e_t_t_name` TEXT NOT NULL, `e_t_lang` TEXT NOT NULL, `e_t_type_id` INTEGER NOT NULL, FOREIGN KEY(`e_t_type_id`) REFERENCES `exercise_type_table`(`t_t_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_type_translation_table_e_t_lang_e_t_type_id` ON `exercise_type_translation_table` (`e_t_lang`, `e_t_type_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_type_translation_table_e_t_type_id` ON `exercise_type_translation_table` (`e_t_type_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_type_translation_table_e_t_lang` ON `exercise_type_translation_table` (`e_t_lang`)");
                // This table has no unique index on program and language, so several rows for the
                // same program and language are accepted. Its NO ACTION delete rule makes deleting
                // a program fail while translations still reference it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `program_translation_table` (`p_t_e_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_t_e_name` TEXT NOT NULL, `p_t_e_description` TEXT NOT NULL, `p_t_e_lang` TEXT NOT NULL, `p_t_e_program_id` INTEGER NOT NULL, FOREIGN KEY(`p_t_e_program_id`) REFERENCES `program_table`(`p_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_program_translation_table_p_t_e_lang` ON `program_translation_table` (`p_t_e_lang`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_program_translation_table_p_t_e_program_id` ON `program_translation_table` (`p_t_e_program_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_program_translation_table_p_t_e_program_id_p_t_e_lang` ON `program_translation_table` (`p_t_e_program_id`, `p_t_e_lang`)");
                // room_master_table holds the identity hash. RoomOpenHelper reads it on open and
                // compares it with the hash passed to its constructor; a mismatch means the schema
                // changed without a version change, and the open fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at this fixed id. Running createAllTables
                // again therefore overwrites the stored hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3405271df3f7b72a7081be50ee3ca13e')");
            }

            // Used when a destructive migration is allowed. It drops the seven entity tables but
            // leaves room_master_table, then notifies each callback through
            // onDestructiveMigration. RoomOpenHelper then rebuilds the tables with
            // createAllTables. IF EXISTS lets the drops succeed even if some tables were never
            // created.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `exercise_table`");
                _db.execSQL("DROP TABLE IF EXISTS `exercise_translation_table`");
                _db.execSQL("DROP TABLE IF EXISTS `workout_table`");
                _db.execSQL("DROP TABLE IF EXISTS `program_table`");
                _db.execSQL("DROP TABLE IF EXISTS `exercise_type_table`");
                _db.execSQL("DROP TABLE IF EXISTS `exercise_type_translation_table`");
                _db.execSQL("DROP TABLE IF EXISTS `program_translation_table`");
                // The callback list can be null, so every notification loop in this delegate
                // checks it first. Callbacks are then invoked in list order.
                if (FemaleDatabase_Impl.this.mCallbacks != null) {
                    int size = FemaleDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) FemaleDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Reached after createAllTables on a fresh file. It only forwards to callbacks, so a
            // callback can seed rows knowing that every table and index already exists.
            public void onCreate(SupportSQLiteDatabase _db) {
                if (FemaleDatabase_Impl.this.mCallbacks != null) {
                    int size = FemaleDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) FemaleDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            // The order of steps matters. The connection is stored in mDatabase first, then
            // foreign-key enforcement is switched on before any callback or DAO touches data. The
            // invalidation tracker is set up on this connection before callbacks run, so writes
            // made by a callback can already be tracked.
            public void onOpen(SupportSQLiteDatabase _db) {
                FemaleDatabase_Impl.this.mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the tracker on this connection so that later writes to the seven tables
                // named in createInvalidationTracker can be reported to observers of those tables.
                FemaleDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (FemaleDatabase_Impl.this.mCallbacks != null) {
                    int size = FemaleDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) FemaleDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            // Drops any full-text-search sync triggers before migrations run, so a migration can
            // alter tables without old triggers firing.
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No work follows a migration here; the shadow-table and view maps in
            // createInvalidationTracker are empty.
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the tables in a fixed order. For each table it builds the expected TableInfo
            // from columns, foreign keys and indices, reads the actual table from the file with
            // TableInfo.read, and compares the two with equals. The first mismatch returns a
            // failed result whose message names the table and its entity class and prints the
            // expected and found info. Success comes only when all seven tables match, and
            // RoomOpenHelper raises an error on a failed result.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each map is sized to its column count. In each Column, the third argument is NOT
                // NULL, the fourth is the column's position in the primary key and the fifth is
                // the default value. For example, e_id is INTEGER, not null, first in the primary
                // key, with no default, while e_preview_url has primary-key position 0 because it
                // is not part of the key.
                HashMap<String, TableInfo.Column> _columnsExerciseTable = new HashMap<>(6);
                _columnsExerciseTable.put("e_id", new TableInfo.Column("e_id", "INTEGER", true, 1, null, 1));
                _columnsExerciseTable.put("e_preview_url", new TableInfo.Column("e_preview_url", "TEXT", true, 0, null, 1));
                _columnsExerciseTable.put("e_video_url", new TableInfo.Column("e_video_url", "TEXT", true, 0, null, 1));
                _columnsExerciseTable.put("e_short_name", new TableInfo.Column("e_short_name", "TEXT", true, 0, null, 1));
                _columnsExerciseTable.put("e_type_id", new TableInfo.Column("e_type_id", "INTEGER", true, 0, null, 1));
                _columnsExerciseTable.put("e_repeat_type", new TableInfo.Column("e_repeat_type", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTable = new HashSet<>(1);
                // ForeignKey takes the parent table, the delete action, the update action, the
                // child columns and the parent columns, in that order. These must match the
                // FOREIGN KEY clause in createAllTables exactly, or equals fails.
                _foreignKeysExerciseTable.add(new TableInfo.ForeignKey("exercise_type_table", "NO ACTION", "NO ACTION", Arrays.asList("e_id"), Arrays.asList("t_t_id")));
                HashSet<TableInfo.Index> _indicesExerciseTable = new HashSet<>(2);
                // The boolean is the index's uniqueness. It must agree with whether
                // createAllTables used CREATE UNIQUE INDEX for the same name.
                _indicesExerciseTable.add(new TableInfo.Index("index_exercise_table_e_short_name", true, Arrays.asList("e_short_name")));
                _indicesExerciseTable.add(new TableInfo.Index("index_exercise_table_e_type_id", false, Arrays.asList("e_type_id")));
                TableInfo _infoExerciseTable = new TableInfo("exercise_table", _columnsExerciseTable, _foreignKeysExerciseTable, _indicesExerciseTable);
                TableInfo _existingExerciseTable = TableInfo.read(_db, "exercise_table");
                // Each check sits inside the success branch of the one before it. The reported
                // error is therefore always the first mismatching table, in the order exercise,
                // exercise translation, workout, program, type, type translation, program
                // translation.
                if (_infoExerciseTable.equals(_existingExerciseTable)) {
                    HashMap<String, TableInfo.Column> _columnsExerciseTranslationTable = new HashMap<>(5);
                    _columnsExerciseTranslationTable.put("e_t_id", new TableInfo.Column("e_t_id", "INTEGER", true, 1, null, 1));
                    _columnsExerciseTranslationTable.put("e_t_name", new TableInfo.Column("e_t_name", "TEXT", true, 0, null, 1));
                    _columnsExerciseTranslationTable.put("e_t_description", new TableInfo.Column("e_t_description", "TEXT", true, 0, null, 1));
                    _columnsExerciseTranslationTable.put("e_t_exercise_id", new TableInfo.Column("e_t_exercise_id", "INTEGER", true, 0, null, 1));
                    _columnsExerciseTranslationTable.put("e_t_lang", new TableInfo.Column("e_t_lang", "TEXT", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTranslationTable = new HashSet<>(1);
                    // Here the delete action is CASCADE and the update action is NO ACTION. This
                    // mirrors the clause at the exercise translation table's CREATE TABLE, "ON
                    // UPDATE NO ACTION ON DELETE CASCADE", with the argument order reversed.
                    _foreignKeysExerciseTranslationTable.add(new TableInfo.ForeignKey("exercise_table", "CASCADE", "NO ACTION", Arrays.asList("e_t_exercise_id"), Arrays.asList("e_id")));
                    HashSet<TableInfo.Index> _indicesExerciseTranslationTable = new HashSet<>(5);
                    _indicesExerciseTranslationTable.add(new TableInfo.Index("index_exercise_translation_table_e_t_exercise_id_e_t_lang", true, Arrays.asList("e_t_exercise_id", "e_t_lang")));
                    _indicesExerciseTranslationTable.add(new TableInfo.Index("index_exercise_translation_table_e_t_lang", false, Arrays.asList("e_t_lang")));
                    _indicesExerciseTranslationTable.add(new TableInfo.Index("index_exercise_translation_table_e_t_exercise_id", false, Arrays.asList("e_t_exercise_id")));
                    _indicesExerciseTranslationTable.add(new TableInfo.Index("index_exercise_translation_table_e_t_name_e_t_lang", false, Arrays.asList("e_t_name", "e_t_lang")));
                    _indicesExerciseTranslationTable.add(new TableInfo.Index("index_exercise_translation_table_e_t_description_e_t_lang", false, Arrays.asList("e_t_description", "e_t_lang")));
                    TableInfo _infoExerciseTranslationTable = new TableInfo("exercise_translation_table", _columnsExerciseTranslationTable, _foreignKeysExerciseTranslationTable, _indicesExerciseTranslationTable);
                    TableInfo _existingExerciseTranslationTable = TableInfo.read(_db, "exercise_translation_table");
                    if (_infoExerciseTranslationTable.equals(_existingExerciseTranslationTable)) {
                        HashMap<String, TableInfo.Column> _columnsWorkoutTable = new HashMap<>(6);
                        _columnsWorkoutTable.put("w_id", new TableInfo.Column("w_id", "INTEGER", true, 1, null, 1));
                        _columnsWorkoutTable.put("w_repeats", new TableInfo.Column("w_repeats", "TEXT", true, 0, null, 1));
                        _columnsWorkoutTable.put("w_exercise_id", new TableInfo.Column("w_exercise_id", "INTEGER", true, 0, null, 1));
                        _columnsWorkoutTable.put("w_program_id", new TableInfo.Column("w_program_id", "INTEGER", true, 0, null, 1));
                        _columnsWorkoutTable.put("w_sequence", new TableInfo.Column("w_sequence", "INTEGER", true, 0, null, 1));
                        _columnsWorkoutTable.put("w_day", new TableInfo.Column("w_day", "INTEGER", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutTable = new HashSet<>(2);
                        // Both actions are CASCADE, matching the two workout foreign keys that
                        // cascade on update and delete.
                        _foreignKeysWorkoutTable.add(new TableInfo.ForeignKey("exercise_table", "CASCADE", "CASCADE", Arrays.asList("w_exercise_id"), Arrays.asList("e_id")));
                        _foreignKeysWorkoutTable.add(new TableInfo.ForeignKey("program_table", "CASCADE", "CASCADE", Arrays.asList("w_program_id"), Arrays.asList("p_id")));
                        HashSet<TableInfo.Index> _indicesWorkoutTable = new HashSet<>(5);
                        _indicesWorkoutTable.add(new TableInfo.Index("index_workout_table_w_sequence_w_day_w_program_id", false, Arrays.asList("w_sequence", "w_day", "w_program_id")));
                        _indicesWorkoutTable.add(new TableInfo.Index("index_workout_table_w_sequence_w_day", false, Arrays.asList("w_sequence", "w_day")));
                        _indicesWorkoutTable.add(new TableInfo.Index("index_workout_table_w_program_id", false, Arrays.asList("w_program_id")));
                        _indicesWorkoutTable.add(new TableInfo.Index("index_workout_table_w_sequence_w_program_id", false, Arrays.asList("w_sequence", "w_program_id")));
                        _indicesWorkoutTable.add(new TableInfo.Index("index_workout_table_w_exercise_id", false, Arrays.asList("w_exercise_id")));
                        TableInfo _infoWorkoutTable = new TableInfo("workout_table", _columnsWorkoutTable, _foreignKeysWorkoutTable, _indicesWorkoutTable);
                        TableInfo _existingWorkoutTable = TableInfo.read(_db, "workout_table");
                        if (_infoWorkoutTable.equals(_existingWorkoutTable)) {
                            HashMap<String, TableInfo.Column> _columnsProgramTable = new HashMap<>(3);
                            _columnsProgramTable.put("p_id", new TableInfo.Column("p_id", "INTEGER", true, 1, null, 1));
                            _columnsProgramTable.put("p_program_name", new TableInfo.Column("p_program_name", "TEXT", true, 0, null, 1));
                            _columnsProgramTable.put("p_image_url", new TableInfo.Column("p_image_url", "TEXT", true, 0, null, 1));
                            // An empty set means the table must have no foreign keys at all. A
                            // foreign key added to program_table in the file would make equals
                            // fail.
                            HashSet<TableInfo.ForeignKey> _foreignKeysProgramTable = new HashSet<>(0);
                            HashSet<TableInfo.Index> _indicesProgramTable = new HashSet<>(1);
                            _indicesProgramTable.add(new TableInfo.Index("index_program_table_p_program_name", true, Arrays.asList("p_program_name")));
                            TableInfo _infoProgramTable = new TableInfo("program_table", _columnsProgramTable, _foreignKeysProgramTable, _indicesProgramTable);
                            TableInfo _existingProgramTable = TableInfo.read(_db, "program_table");
                            if (_infoProgramTable.equals(_existingProgramTable)) {
                                HashMap<String, TableInfo.Column> _columnsExerciseTypeTable = new HashMap<>(3);
                                _columnsExerciseTypeTable.put("t_t_id", new TableInfo.Column("t_t_id", "INTEGER", true, 1, null, 1));
                                _columnsExerciseTypeTable.put("t_t_type_name", new TableInfo.Column("t_t_type_name", "TEXT", true, 0, null, 1));
                                _columnsExerciseTypeTable.put("t_t_image_url", new TableInfo.Column("t_t_image_url", "TEXT", true, 0, null, 1));
                                HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTypeTable = new HashSet<>(0);
                                HashSet<TableInfo.Index> _indicesExerciseTypeTable = new HashSet<>(1);
                                _indicesExerciseTypeTable.add(new TableInfo.Index("index_exercise_type_table_t_t_type_name", true, Arrays.asList("t_t_type_name")));
                                TableInfo _infoExerciseTypeTable = new TableInfo("exercise_type_table", _columnsExerciseTypeTable, _foreignKeysExerciseTypeTable, _indicesExerciseTypeTable);
                                TableInfo _existingExerciseTypeTable = TableInfo.read(_db, "exercise_type_table");
                                if (_infoExerciseTypeTable.equals(_existingExerciseTypeTable)) {
                                    HashMap<String, TableInfo.Column> _columnsExerciseTypeTranslationTable = new HashMap<>(4);
                                    _columnsExerciseTypeTranslationTable.put("e_t_t_id", new TableInfo.Column("e_t_t_id", "INTEGER", true, 1, null, 1));
                                    _columnsExerciseTypeTranslationTable.put("e_t_t_name", new TableInfo.Column("e_t_t_name", "TEXT", true, 0, null, 1));
                                    _columnsExerciseTypeTranslationTable.put("e_t_lang", new TableInfo.Column("e_t_lang", "TEXT", true, 0, null, 1));
                                    _columnsExerciseTypeTranslationTable.put("e_t_type_id", new TableInfo.Column("e_t_type_id", "INTEGER", true, 0, null, 1));
                                    HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTypeTranslationTable = new HashSet<>(1);
                                    _foreignKeysExerciseTypeTranslationTable.add(new TableInfo.ForeignKey("exercise_type_table", "NO ACTION", "NO ACTION", Arrays.asList("e_t_type_id"), Arrays.asList("t_t_id")));
                                    HashSet<TableInfo.Index> _indicesExerciseTypeTranslationTable = new HashSet<>(3);
                                    _indicesExerciseTypeTranslationTable.add(new TableInfo.Index("index_exercise_type_translation_table_e_t_lang_e_t_type_id", true, Arrays.asList("e_t_lang", "e_t_type_id")));
                                    _indicesExerciseTypeTranslationTable.add(new TableInfo.Index("index_exercise_type_translation_table_e_t_type_id", false, Arrays.asList("e_t_type_id")));
                                    _indicesExerciseTypeTranslationTable.add(new TableInfo.Index("index_exercise_type_translation_table_e_t_lang", false, Arrays.asList("e_t_lang")));
                                    TableInfo _infoExerciseTypeTranslationTable = new TableInfo("exercise_type_translation_table", _columnsExerciseTypeTranslationTable, _foreignKeysExerciseTypeTranslationTable, _indicesExerciseTypeTranslationTable);
                                    TableInfo _existingExerciseTypeTranslationTable = TableInfo.read(_db, "exercise_type_translation_table");
                                    if (_infoExerciseTypeTranslationTable.equals(_existingExerciseTypeTranslationTable)) {
                                        HashMap<String, TableInfo.Column> _columnsProgramTranslationTable = new HashMap<>(5);
                                        _columnsProgramTranslationTable.put("p_t_e_id", new TableInfo.Column("p_t_e_id", "INTEGER", true, 1, null, 1));
                                        _columnsProgramTranslationTable.put("p_t_e_name", new TableInfo.Column("p_t_e_name", "TEXT", true, 0, null, 1));
                                        _columnsProgramTranslationTable.put("p_t_e_description", new TableInfo.Column("p_t_e_description", "TEXT", true, 0, null, 1));
                                        _columnsProgramTranslationTable.put("p_t_e_lang", new TableInfo.Column("p_t_e_lang", "TEXT", true, 0, null, 1));
                                        _columnsProgramTranslationTable.put("p_t_e_program_id", new TableInfo.Column("p_t_e_program_id", "INTEGER", true, 0, null, 1));
                                        HashSet<TableInfo.ForeignKey> _foreignKeysProgramTranslationTable = new HashSet<>(1);
                                        _foreignKeysProgramTranslationTable.add(new TableInfo.ForeignKey("program_table", "NO ACTION", "NO ACTION", Arrays.asList("p_t_e_program_id"), Arrays.asList("p_id")));
                                        HashSet<TableInfo.Index> _indicesProgramTranslationTable = new HashSet<>(3);
                                        _indicesProgramTranslationTable.add(new TableInfo.Index("index_program_translation_table_p_t_e_lang", false, Arrays.asList("p_t_e_lang")));
                                        _indicesProgramTranslationTable.add(new TableInfo.Index("index_program_translation_table_p_t_e_program_id", false, Arrays.asList("p_t_e_program_id")));
                                        _indicesProgramTranslationTable.add(new TableInfo.Index("index_program_translation_table_p_t_e_program_id_p_t_e_lang", false, Arrays.asList("p_t_e_program_id", "p_t_e_lang")));
                                        TableInfo _infoProgramTranslationTable = new TableInfo("program_translation_table", _columnsProgramTranslationTable, _foreignKeysProgramTranslationTable, _indicesProgramTranslationTable);
                                        TableInfo _existingProgramTranslationTable = TableInfo.read(_db, "program_translation_table");
                                        // The last check is written the other way round: the
                                        // mismatch case returns early, and falling through means
                                        // every table matched.
                                        if (!_infoProgramTranslationTable.equals(_existingProgramTranslationTable)) {
                                            // The message prints both TableInfo values in full, so
                                            // a failure shows which column, key or index differs.
                                            return new RoomOpenHelper.ValidationResult(false, "program_translation_table(ru.lannera.trainer.fit.db.captug.entities.ProgramTranslationEntity).\n Expected:\n" + _infoProgramTranslationTable + "\n Found:\n" + _existingProgramTranslationTable);
                                        }
                                        // A passing result carries no message.
                                        return new RoomOpenHelper.ValidationResult(true, null);
                                    }
                                    return new RoomOpenHelper.ValidationResult(false, "exercise_type_translation_table(ru.lannera.trainer.fit.db.captug.entities.ExerciseTypeTranslationEntity).\n Expected:\n" + _infoExerciseTypeTranslationTable + "\n Found:\n" + _existingExerciseTypeTranslationTable);
                                }
                                return new RoomOpenHelper.ValidationResult(false, "exercise_type_table(ru.lannera.trainer.fit.db.captug.entities.ExerciseTypeEntity).\n Expected:\n" + _infoExerciseTypeTable + "\n Found:\n" + _existingExerciseTypeTable);
                            }
                            return new RoomOpenHelper.ValidationResult(false, "program_table(ru.lannera.trainer.fit.db.captug.entities.ProgramEntity).\n Expected:\n" + _infoProgramTable + "\n Found:\n" + _existingProgramTable);
                        }
                        return new RoomOpenHelper.ValidationResult(false, "workout_table(ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity).\n Expected:\n" + _infoWorkoutTable + "\n Found:\n" + _existingWorkoutTable);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "exercise_translation_table(ru.lannera.trainer.fit.db.captug.entities.ExerciseTranslationEntity).\n Expected:\n" + _infoExerciseTranslationTable + "\n Found:\n" + _existingExerciseTranslationTable);
                }
                return new RoomOpenHelper.ValidationResult(false, "exercise_table(ru.lannera.trainer.fit.db.captug.entities.ExerciseEntity).\n Expected:\n" + _infoExerciseTable + "\n Found:\n" + _existingExerciseTable);
            }
        }, "3405271df3f7b72a7081be50ee3ca13e", "9ecfd1c3cc8a42f1884cffa56b76cd4f")).build());
        // No file is opened here. The file opens, and the delegate runs, the first time a readable
        // or writable database is requested, as clearAllTables does.
        return _helper;
    }

    /**
     * The tracker watches the seven entity tables by name, so observers registered on any of them
     * are notified after writes commit. The shadow-table and view maps are empty.
     */
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "exercise_table", "exercise_translation_table", "workout_table", "program_table", "exercise_type_table", "exercise_type_translation_table", "program_translation_table");
    }

    /**
     * Must run off the main thread, because assertNotMainThread throws otherwise. It removes all
     * rows in a single transaction, so either every table is emptied or, on failure, nothing is
     * removed.
     */
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Postpones foreign-key checks until commit. Deleting parents such as exercise_table
            // before their child rows therefore does not fail partway through. By commit every
            // table is empty, so no reference is left to violate.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Cascading deletes still fire as rows go. For example, clearing exercise_table
            // already removes the translation and workout rows that point at those exercises,
            // before their own DELETE statements run.
            _db.execSQL("DELETE FROM `exercise_table`");
            _db.execSQL("DELETE FROM `exercise_translation_table`");
            _db.execSQL("DELETE FROM `workout_table`");
            _db.execSQL("DELETE FROM `program_translation_table`");
            _db.execSQL("DELETE FROM `program_table`");
            _db.execSQL("DELETE FROM `exercise_type_translation_table`");
            _db.execSQL("DELETE FROM `exercise_type_table`");
            // Without this mark, endTransaction rolls back every DELETE above.
            setTransactionSuccessful();
        } finally {
            // Sits in finally so that a failing DELETE still ends the transaction, which is then
            // rolled back because it was never marked successful.
            endTransaction();
            // In WAL mode, a full checkpoint copies the log into the main file. Only the side
            // effect is needed, so the cursor is closed right away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller already held an outer
            // transaction, endTransaction above only closed the nested level and the vacuum is
            // skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file to release the pages freed by the deletes.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO class to the converter classes it requires. Room uses this map during setup to
     * check that every required converter was supplied to the builder.
     */
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // WorkoutDao is the only DAO, so the map has a single entry.
        _typeConvertersMap.put(WorkoutDao.class, WorkoutDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Returns the same WorkoutDaoImpl for the lifetime of this database object.
     */
    public WorkoutDao getFemaleKtxDao() {
        // Lazily creates the DAO with double-checked locking
        if (this._femaleKtxDao != null) {
            // This fast path skips the lock once the DAO exists.
            return this._femaleKtxDao;
        }
        // Locks on this object. The second null check inside the lock stops two threads that both
        // saw null from each building a DAO.
        synchronized (this) {
            if (this._femaleKtxDao == null) {
                // The DAO is given this database, so its queries and transactions run through this
                // object's open helper.
                this._femaleKtxDao = new WorkoutDaoImpl(this);
            }
        }
        return this._femaleKtxDao;
    }
}

/*
 * Implements a Room database over four tables: weight_table, day_completed_table,
 * workout_completed_table and meal_table. createOpenHelper builds the SQLite helper. Its delegate
 * creates the schema at version 3, checks an existing file's schema against the expected one on
 * open, and wires up the invalidation tracker. createInvalidationTracker names the same four
 * tables so observers hear of changes to them, and clearAllTables empties them in one transaction.
 * personalRxJavaDao lazily builds one RoomTrackingDao bound to this instance. The table lists in
 * clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema
 * must be kept in step.
 */
package weight.watcher.base.personal;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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

import app.tracking.PersonalDao;
import app.tracking.RoomTrackingDao;

/**
 * A concrete subclass of PersonalDatabase. Room's base class calls the overrides below to obtain
 * its open helper, invalidation tracker and DAO.
 */
public final class PersonalDatabase_Impl extends PersonalDatabase {
  /**
   * Cached DAO that stays null until first requested. It is volatile so a thread that sees it
   * non-null also sees the fully built object, which the unlocked fast path in personalRxJavaDao
   * relies on.
   */
  private volatile PersonalDao _personalRxJavaDao;

  /**
   * Deletes every row of the four tables inside one transaction, so a failure part way through
   * leaves all four unchanged. A table added to the schema but not listed here would keep its
   * rows.
   */
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, which keeps the blocking deletes and VACUUM
    // off the UI thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database object rather than _db, so Room's
      // invalidation tracking takes part in it.
      super.beginTransaction();
      // Rows are removed with DELETE rather than dropping tables, so the schema and indexes stay
      // in place.
      _db.execSQL("DELETE FROM `weight_table`");
      _db.execSQL("DELETE FROM `day_completed_table`");
      _db.execSQL("DELETE FROM `workout_completed_table`");
      _db.execSQL("DELETE FROM `meal_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. If setTransactionSuccessful was never reached,
      // ending the transaction rolls all four deletes back.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file.
      // The cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call was nested
      // inside an outer transaction the caller still holds.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Registers the four tables for change observation; the two empty maps mean no shadow tables and
   * no views are tracked.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "weight_table","day_completed_table","workout_completed_table","meal_table");
  }

  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's 3 is the schema version that Room compares with the file's stored version to
    // decide whether to create, migrate or do neither. The first hash string passed after the
    // delegate must equal the one written into room_master_table below.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps deleted ids from being reused. Every data column is NOT NULL,
        // matching the true not-null flags in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weight_table` (`w_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `w_weight` INTEGER NOT NULL, `w_date` INTEGER NOT NULL)");
        // Unique on w_date: a second weight row carrying the same w_date value violates this
        // index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_weight_table_w_date` ON `weight_table` (`w_date`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_completed_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program` INTEGER NOT NULL, `day` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // Allows at most one row per (program, day) pair; for example, program 2 day 5 can be
        // recorded only once.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_day_completed_table_program_day` ON `day_completed_table` (`program`, `day`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workout_completed_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program` INTEGER NOT NULL, `day` INTEGER NOT NULL, `exercise` INTEGER NOT NULL, `total_exercises` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // Allows at most one row per (program, day, exercise) triple; total_exercises and date are
        // not part of the key.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_workout_completed_table_program_day_exercise` ON `workout_completed_table` (`program`, `day`, `exercise`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meal_table` (`m_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `m_week` INTEGER NOT NULL, `m_day` INTEGER NOT NULL, `m_meal_id` INTEGER NOT NULL, `m_meal_type_name` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_table_m_week_m_day` ON `meal_table` (`m_week`, `m_day`)");
        // The only unique meal index: each (m_week, m_day, m_meal_type_name) combination appears
        // once, while the other three meal indexes allow repeats.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_meal_table_m_week_m_day_m_meal_type_name` ON `meal_table` (`m_week`, `m_day`, `m_meal_type_name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_table_m_week_m_day_m_meal_id` ON `meal_table` (`m_week`, `m_day`, `m_meal_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_meal_table_m_week` ON `meal_table` (`m_week`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in fixed row 42. On later opens Room reads it back and compares
        // it with the expected hash to detect a schema that changed without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '909ab7307768fb2dd2980d1f71897632')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `weight_table`");
        _db.execSQL("DROP TABLE IF EXISTS `day_completed_table`");
        _db.execSQL("DROP TABLE IF EXISTS `workout_completed_table`");
        _db.execSQL("DROP TABLE IF EXISTS `meal_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both see the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table in the same order as createAllTables, reads
      // the actual table with TableInfo.read, and returns failure for the first table that
      // differs. The failure names that table's entity with expected and found descriptions, and
      // the tables after it are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsWeightTable = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are name, type, not-null flag, primary-key position (1 for the key,
        // 0 otherwise), default value and origin. They must mirror the CREATE TABLE text exactly
        // or validation fails.
        _columnsWeightTable.put("w_id", new TableInfo.Column("w_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightTable.put("w_weight", new TableInfo.Column("w_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightTable.put("w_date", new TableInfo.Column("w_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeightTable = new HashSet<TableInfo.Index>(1);
        _indicesWeightTable.add(new TableInfo.Index("index_weight_table_w_date", true, Arrays.asList("w_date")));
        final TableInfo _infoWeightTable = new TableInfo("weight_table", _columnsWeightTable, _foreignKeysWeightTable, _indicesWeightTable);
        final TableInfo _existingWeightTable = TableInfo.read(_db, "weight_table");
        // Example: if an older file's weight_table lacks index_weight_table_w_date, its index set
        // reads back differently and equals is false. Opening then fails with a message starting
        // weight_table(weight.watcher.base.personal.entities.WeightEntity).
        if (!_infoWeightTable.equals(_existingWeightTable)) {
          return new RoomOpenHelper.ValidationResult(false, "weight_table(weight.watcher.base.personal.entities.WeightEntity).\n"
                  + " Expected:\n" + _infoWeightTable + "\n"
                  + " Found:\n" + _existingWeightTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDayCompletedTable = new HashMap<String, TableInfo.Column>(4);
        _columnsDayCompletedTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayCompletedTable.put("program", new TableInfo.Column("program", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayCompletedTable.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayCompletedTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayCompletedTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDayCompletedTable = new HashSet<TableInfo.Index>(1);
        _indicesDayCompletedTable.add(new TableInfo.Index("index_day_completed_table_program_day", true, Arrays.asList("program","day")));
        final TableInfo _infoDayCompletedTable = new TableInfo("day_completed_table", _columnsDayCompletedTable, _foreignKeysDayCompletedTable, _indicesDayCompletedTable);
        final TableInfo _existingDayCompletedTable = TableInfo.read(_db, "day_completed_table");
        if (!_infoDayCompletedTable.equals(_existingDayCompletedTable)) {
          return new RoomOpenHelper.ValidationResult(false, "day_completed_table(weight.watcher.base.personal.entities.DayCompletedEntity).\n"
                  + " Expected:\n" + _infoDayCompletedTable + "\n"
                  + " Found:\n" + _existingDayCompletedTable);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkoutCompletedTable = new HashMap<String, TableInfo.Column>(6);
        _columnsWorkoutCompletedTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutCompletedTable.put("program", new TableInfo.Column("program", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutCompletedTable.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutCompletedTable.put("exercise", new TableInfo.Column("exercise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutCompletedTable.put("total_exercises", new TableInfo.Column("total_exercises", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutCompletedTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutCompletedTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkoutCompletedTable = new HashSet<TableInfo.Index>(1);
        _indicesWorkoutCompletedTable.add(new TableInfo.Index("index_workout_completed_table_program_day_exercise", true, Arrays.asList("program","day","exercise")));
        final TableInfo _infoWorkoutCompletedTable = new TableInfo("workout_completed_table", _columnsWorkoutCompletedTable, _foreignKeysWorkoutCompletedTable, _indicesWorkoutCompletedTable);
        final TableInfo _existingWorkoutCompletedTable = TableInfo.read(_db, "workout_completed_table");
        if (!_infoWorkoutCompletedTable.equals(_existingWorkoutCompletedTable)) {
          return new RoomOpenHelper.ValidationResult(false, "workout_completed_table(weight.watcher.base.personal.entities.WorkoutCompletedEntity).\n"
                  + " Expected:\n" + _infoWorkoutCompletedTable + "\n"
                  + " Found:\n" + _existingWorkoutCompletedTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMealTable = new HashMap<String, TableInfo.Column>(5);
        _columnsMealTable.put("m_id", new TableInfo.Column("m_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealTable.put("m_week", new TableInfo.Column("m_week", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealTable.put("m_day", new TableInfo.Column("m_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealTable.put("m_meal_id", new TableInfo.Column("m_meal_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealTable.put("m_meal_type_name", new TableInfo.Column("m_meal_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMealTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMealTable = new HashSet<TableInfo.Index>(4);
        // The unique flag is part of each index's comparison, so turning a unique index into a
        // plain one, or the reverse, fails validation even when the columns are the same.
        _indicesMealTable.add(new TableInfo.Index("index_meal_table_m_week_m_day", false, Arrays.asList("m_week","m_day")));
        _indicesMealTable.add(new TableInfo.Index("index_meal_table_m_week_m_day_m_meal_type_name", true, Arrays.asList("m_week","m_day","m_meal_type_name")));
        _indicesMealTable.add(new TableInfo.Index("index_meal_table_m_week_m_day_m_meal_id", false, Arrays.asList("m_week","m_day","m_meal_id")));
        _indicesMealTable.add(new TableInfo.Index("index_meal_table_m_week", false, Arrays.asList("m_week")));
        final TableInfo _infoMealTable = new TableInfo("meal_table", _columnsMealTable, _foreignKeysMealTable, _indicesMealTable);
        final TableInfo _existingMealTable = TableInfo.read(_db, "meal_table");
        if (!_infoMealTable.equals(_existingMealTable)) {
          return new RoomOpenHelper.ValidationResult(false, "meal_table(weight.watcher.base.personal.entities.MealEntity).\n"
                  + " Expected:\n" + _infoMealTable + "\n"
                  + " Found:\n" + _existingMealTable);
        }
        // Reached only when all four tables match their expected form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "909ab7307768fb2dd2980d1f71897632", "17ced97ca2cc49110a9897d25866e89a");
    // The RoomOpenHelper is installed as the SQLite callback, so create, upgrade and open events
    // reach the delegate above; the file name comes from config.name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined, so version changes depend on migrations supplied
    // through the configuration.
    return Arrays.asList(new Migration[0]);
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because there are no auto migrations that would need a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters PersonalDao needs come from RoomTrackingDao.getRequiredConverters and are
    // keyed by the DAO interface class.
    _typeConvertersMap.put(PersonalDao.class, RoomTrackingDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking. The unlocked read returns the cached DAO, and only early callers
   * synchronise on this database, where a second null check stops two threads from each building
   * one. After that, every call returns the same RoomTrackingDao.
   */
  @Override
  public PersonalDao personalRxJavaDao() {
    if (_personalRxJavaDao != null) {
      return _personalRxJavaDao;
    } else {
      synchronized(this) {
        if(_personalRxJavaDao == null) {
          _personalRxJavaDao = new RoomTrackingDao(this);
        }
        return _personalRxJavaDao;
      }
    }
  }
}

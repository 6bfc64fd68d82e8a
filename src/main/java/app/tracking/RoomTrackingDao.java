/*
 * Reads and writes the tracking tables for weight entries, completed days, completed workouts and
 * meals, mapping each row to and from its entity. Writes go through one insertion adapter per
 * table, each wrapped in a database transaction and exposed either as a suspend call (a
 * Continuation passed to CoroutinesRoom.execute) or as an RxJava Completable. Reads bind their
 * arguments into a pooled RoomSQLiteQuery up front. They then run it inside a Callable that turns
 * cursor rows into entities. Flow and Flowable results re-run that Callable whenever a table they
 * list changes, while the Single runs it on subscription. Every date column passes through the one
 * shared Calendar converter field, both when binding and when reading.
 */
package app.tracking;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import weight.watcher.base.personal.entities.CompletedDay;
import weight.watcher.base.personal.entities.CompletedWorkout;
import weight.watcher.base.personal.entities.MealEntry;
import weight.watcher.base.personal.entities.WeightEntry;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PersonalDao over the RoomDatabase passed to the constructor. Its only state is the
 * adapters, the shared statement and the converter, all built once in the constructor and reused
 * by every call.
 */
public final class RoomTrackingDao implements PersonalDao {
  /**
   * Database that every query and transaction below runs against; it is also handed to the
   * coroutine and Rx helpers that schedule the work.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WeightEntry> __insertionAdapterOfWeightEntry;

  public final EntityInsertionAdapter<CompletedDay> __insertionAdapterOfCompletedDay;

  public final EntityInsertionAdapter<CompletedWorkout> __insertionAdapterOfCompletedWorkout;

  public final EntityInsertionAdapter<MealEntry> __insertionAdapterOfMealEntry;

  public final SharedSQLiteStatement __preparedStmtOfDeleteWeight;

  /**
   * Shared by every bind and read below, so a date written by insertWeight is read back by
   * getWeightsSince through the same conversion.
   */
  public final CalendarConverter __calendarConverter = new CalendarConverter();

  public RoomTrackingDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeightEntry = new EntityInsertionAdapter<WeightEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a weight whose w_id matches an existing row overwrites it instead of
        // failing. nullif turns an id of 0 into NULL, so a new entity with id 0 is not stored
        // under key 0. For example, id 0 adds a row, while id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `weight_table` (`w_id`,`w_weight`,`w_date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeightEntry value) {
        // Bind positions must follow the column list in createQuery: 1 is the id, 2 the weight, 3
        // the date.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWeight());
        // The Calendar is stored as the long that the converter yields, which is what the w_date
        // comparisons in the queries work on.
        final long _tmp = __calendarConverter.toMillis(value.getDate());
        stmt.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfCompletedDay = new EntityInsertionAdapter<CompletedDay>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a completed day that conflicts with an existing row is skipped silently.
        // Re-inserting the same day is therefore not an error, and it leaves the stored date
        // unchanged, unlike the weight and meal tables, which replace.
        return "INSERT OR IGNORE INTO `day_completed_table` (`id`,`program`,`day`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompletedDay value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProgramId());
        stmt.bindLong(3, value.getDay());
        final long _tmp = __calendarConverter.toMillis(value.getDate());
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfCompletedWorkout = new EntityInsertionAdapter<CompletedWorkout>(__db) {
      @Override
      public String createQuery() {
        // Same conflict rule as completed days: a conflicting workout row is dropped without
        // error. The six placeholders are filled in the column order listed here.
        return "INSERT OR IGNORE INTO `workout_completed_table` (`id`,`program`,`day`,`exercise`,`total_exercises`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompletedWorkout value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProgram());
        stmt.bindLong(3, value.getDay());
        stmt.bindLong(4, value.getExercise());
        stmt.bindLong(5, value.getTotalExercises());
        final long _tmp = __calendarConverter.toMillis(value.getDate());
        stmt.bindLong(6, _tmp);
      }
    };
    this.__insertionAdapterOfMealEntry = new EntityInsertionAdapter<MealEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE, like weights: a meal with an existing nonzero m_id overwrites that row. Note
        // that the m_week column receives getTotalWeeks.
        return "INSERT OR REPLACE INTO `meal_table` (`m_id`,`m_week`,`m_day`,`m_meal_id`,`m_meal_type_name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MealEntry value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTotalWeeks());
        stmt.bindLong(3, value.getDay());
        stmt.bindLong(4, value.getMealId());
        // A null meal type is stored as SQL NULL rather than as a string; getMeals turns it back
        // into null through its isNull check.
        if (value.getMealType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMealType());
        }
      }
    };
    // Argument-free statement that empties weight_table, held as a shared statement so that one
    // compiled copy can be reused.
    this.__preparedStmtOfDeleteWeight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM weight_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertCompletedDays(final CompletedDay[] days,
      final Continuation<? super Unit> continuation) {
    // The whole array goes in under one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the batch back, so either every non-conflicting day is
    // written or none is. An empty array commits an empty transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCompletedDay.insert(days);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even when the insert throws, so the transaction is always closed; whether it
          // commits depends only on whether setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCompletedWorkouts(final CompletedWorkout[] workouts,
      final Continuation<? super Unit> continuation) {
    // Same all-or-nothing batch as insertCompletedDays. Rows that conflict are ignored by the OR
    // IGNORE query rather than failing the batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCompletedWorkout.insert(workouts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CompletedDay>> getLatestCompletedForProgram(final long programId) {
    // LIMIT 1 makes each emitted list hold at most one day, the newest by date for this program;
    // an empty list means the program has none yet. Rows with equal dates have no tie-break here,
    // unlike getLatestCompletedDay.
    final String _sql = "SELECT * FROM day_completed_table WHERE day_completed_table.program = ? ORDER BY date DESC LIMIT 1";
    // The query is taken from the shared pool with one argument slot and bound once here, so every
    // re-run of the flow uses the same programId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, programId);
    // The table array sets what the flow watches. Any write to day_completed_table, for any
    // program, re-runs the query and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"day_completed_table"}, new Callable<List<CompletedDay>>() {
      @Override
      public List<CompletedDay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // renamed or missing column throws here instead of filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<CompletedDay> _result = new ArrayList<CompletedDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompletedDay _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProgram;
            _tmpProgram = _cursor.getInt(_cursorIndexOfProgram);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final Calendar _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __calendarConverter.fromMillis(_tmp);
            _item = new CompletedDay(_tmpId,_tmpProgram,_tmpDay,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query goes back to the pool only when this Callable is finalized, not after
        // each run, because the flow re-executes the same bound statement on every change.
        _statement.release();
      }
    });
  }

  @Override
  public Single<WeightEntry> getLatestWeight() {
    // Picks the most recent weight by w_date. When two entries share a date, the database decides
    // which one is returned.
    final String _sql = "SELECT * FROM weight_table ORDER by w_date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs on subscription; unlike the Flow reads it is not tied to any table, so it
    // does not re-emit after later inserts.
    return RxRoom.createSingle(new Callable<WeightEntry>() {
      @Override
      public WeightEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
          final int _cursorIndexOfWWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "w_weight");
          final int _cursorIndexOfWDate = CursorUtil.getColumnIndexOrThrow(_cursor, "w_date");
          final WeightEntry _result;
          if(_cursor.moveToFirst()) {
            final int _tmpW_id;
            _tmpW_id = _cursor.getInt(_cursorIndexOfWId);
            final int _tmpW_weight;
            _tmpW_weight = _cursor.getInt(_cursorIndexOfWWeight);
            final Calendar _tmpW_date;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfWDate);
            _tmpW_date = __calendarConverter.fromMillis(_tmp);
            _result = new WeightEntry(_tmpW_id,_tmpW_weight,_tmpW_date);
          } else {
            _result = null;
          }
          // An empty weight_table makes the Single fail with EmptyResultSetException instead of
          // emitting null, which a Single cannot carry. Callers must handle that error for the
          // state where no weight has been recorded.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<CompletedWorkout>> getCompletedWorkouts(final int program) {
    // Sorted by day ascending, so workouts of one day arrive together; their order within a day is
    // not fixed by the query.
    final String _sql = "SELECT * FROM workout_completed_table WHERE program = ? ORDER BY day ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, program);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"workout_completed_table"}, new Callable<List<CompletedWorkout>>() {
      @Override
      public List<CompletedWorkout> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfExercise = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise");
          final int _cursorIndexOfTotalExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "total_exercises");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<CompletedWorkout> _result = new ArrayList<CompletedWorkout>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompletedWorkout _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProgram;
            _tmpProgram = _cursor.getInt(_cursorIndexOfProgram);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpExercise;
            _tmpExercise = _cursor.getInt(_cursorIndexOfExercise);
            final int _tmpTotal_exercises;
            _tmpTotal_exercises = _cursor.getInt(_cursorIndexOfTotalExercises);
            final Calendar _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __calendarConverter.fromMillis(_tmp);
            _item = new CompletedWorkout(_tmpId,_tmpProgram,_tmpDay,_tmpExercise,_tmpTotal_exercises,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertMeal(final MealEntry meal, final Continuation<? super Long> continuation) {
    // insertAndReturnId gives the row id of the written row. With id 0 that is the key the table
    // assigned, for example 12; with an existing nonzero id, OR REPLACE rewrites that row and its
    // id comes back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfMealEntry.insertAndReturnId(meal);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<MealEntry>> getMeals(final int week, final int day) {
    // The placeholders appear as m_day first and m_week second, and the binds below must follow
    // that order.
    final String _sql = "SELECT * FROM meal_table m WHERE m.m_day = ? AND m.m_week = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // day fills the first placeholder and week the second. Swapping them would quietly query the
    // wrong cell: week 2, day 5 would search day 2 of week 5.
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, week);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"meal_table"}, new Callable<List<MealEntry>>() {
      @Override
      public List<MealEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
          final int _cursorIndexOfMWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "m_week");
          final int _cursorIndexOfMDay = CursorUtil.getColumnIndexOrThrow(_cursor, "m_day");
          final int _cursorIndexOfMMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_meal_id");
          final int _cursorIndexOfMMealTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "m_meal_type_name");
          final List<MealEntry> _result = new ArrayList<MealEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MealEntry _item;
            final long _tmpId;
            // Ids and meal ids are read as long here, whereas the other tables read their ids with
            // getInt.
            _tmpId = _cursor.getLong(_cursorIndexOfMId);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfMWeek);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfMDay);
            final long _tmpMealId;
            _tmpMealId = _cursor.getLong(_cursorIndexOfMMealId);
            final String _tmpName;
            // The null check comes before getString so that a NULL type round-trips as null,
            // matching the bindNull path in the meal adapter.
            if (_cursor.isNull(_cursorIndexOfMMealTypeName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfMMealTypeName);
            }
            _item = new MealEntry(_tmpId,_tmpWeek,_tmpDay,_tmpMealId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<CompletedDay>> getLatestCompletedDay() {
    // This covers all programs. id DESC breaks ties on date, so of two days stored with the same
    // date the one with the larger id is emitted.
    final String _sql = "SELECT * FROM day_completed_table ORDER BY date DESC, id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"day_completed_table"}, new Callable<List<CompletedDay>>() {
      @Override
      public List<CompletedDay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<CompletedDay> _result = new ArrayList<CompletedDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompletedDay _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProgram;
            _tmpProgram = _cursor.getInt(_cursorIndexOfProgram);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final Calendar _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __calendarConverter.fromMillis(_tmp);
            _item = new CompletedDay(_tmpId,_tmpProgram,_tmpDay,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<CompletedDay>> getCompletedDays(final int program) {
    // Sorted by day descending, the opposite of getCompletedWorkouts, so the highest completed day
    // of the program comes first.
    final String _sql = "SELECT * FROM day_completed_table WHERE program = ? ORDER by day DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, program);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"day_completed_table"}, new Callable<List<CompletedDay>>() {
      @Override
      public List<CompletedDay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<CompletedDay> _result = new ArrayList<CompletedDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompletedDay _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProgram;
            _tmpProgram = _cursor.getInt(_cursorIndexOfProgram);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final Calendar _tmpDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDate);
            _tmpDate = __calendarConverter.fromMillis(_tmp);
            _item = new CompletedDay(_tmpId,_tmpProgram,_tmpDay,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertWeight(final WeightEntry weight) {
    // fromCallable is lazy: nothing is written until the Completable is subscribed, and the write
    // runs on the subscribing thread, since no scheduler is applied here. Each subscription
    // repeats the insert. With a nonzero id that rewrites the same row, but with id 0 every
    // subscription adds a new row.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWeightEntry.insert(weight);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<WeightEntry>> getWeightsSince(final Calendar sinceInclusive) {
    // The lower bound is inclusive, so an entry stored exactly at the cut-off is returned. With no
    // ORDER BY, the query does not fix the order of the emitted list.
    final String _sql = "SELECT * FROM weight_table WHERE w_date >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The cut-off is converted and bound once, when the method is called, so changing the passed
    // Calendar afterwards does not move the bound.
    final long _tmp = __calendarConverter.toMillis(sinceInclusive);
    _statement.bindLong(_argIndex, _tmp);
    // Watches weight_table, so each insertWeight or replace makes the Flowable re-run the query
    // and emit the full filtered list again.
    return RxRoom.createFlowable(__db, false, new String[]{"weight_table"}, new Callable<List<WeightEntry>>() {
      @Override
      public List<WeightEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
          final int _cursorIndexOfWWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "w_weight");
          final int _cursorIndexOfWDate = CursorUtil.getColumnIndexOrThrow(_cursor, "w_date");
          final List<WeightEntry> _result = new ArrayList<WeightEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WeightEntry _item;
            final int _tmpW_id;
            _tmpW_id = _cursor.getInt(_cursorIndexOfWId);
            final int _tmpW_weight;
            _tmpW_weight = _cursor.getInt(_cursorIndexOfWWeight);
            final Calendar _tmpW_date;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfWDate);
            _tmpW_date = __calendarConverter.fromMillis(_tmp_1);
            _item = new WeightEntry(_tmpW_id,_tmpW_weight,_tmpW_date);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: no converter has to be supplied from outside, because the Calendar
   * converter is created directly in a field of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores workout rows and reads them back joined with exercise, exercise translation and program
 * tables, turning each cursor row into entity and DTO objects for a Room-backed workout planner.
 * Writes go through insertion, deletion and update adapters or one shared DELETE statement, each
 * wrapped in a transaction and run through CoroutinesRoom.execute, so suspend callers resume when
 * the work ends. One-shot reads bind their arguments into a pooled RoomSQLiteQuery, run with a
 * cancellation signal, and release the query in a finally block. Observing reads return Flows that
 * re-run the same bound query whenever a watched table changes, so they release the query only
 * when the callable is finalized. Stored text becomes RepeatsDto and ProgramType through one
 * shared Converters instance, and repeat-type names become RepeatsType through a private switch.
 */
package app.workout;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.Converters;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.lannera.trainer.fit.db.captug.entities.ExerciseCountInDayEntity;
import ru.lannera.trainer.fit.db.captug.entities.ExerciseEntity;
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto;
import ru.lannera.trainer.fit.db.captug.entities.ExerciseTranslationEntity;
import ru.lannera.trainer.fit.db.captug.entities.ProgramBundleIntrnl;
import ru.lannera.trainer.fit.db.captug.entities.ProgramEntity;
import ru.lannera.trainer.fit.db.captug.entities.ProgramTranslationEntity;
import ru.lannera.trainer.fit.db.captug.entities.ProgramType;
import ru.lannera.trainer.fit.db.captug.entities.RepeatsDto;
import ru.lannera.trainer.fit.db.captug.entities.RepeatsType;
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto;
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity;

/**
 * Implements WorkoutDao against one RoomDatabase. Every adapter, statement and converter below is
 * bound to that database when the object is built and reused for its whole life, so one instance
 * serves every caller of the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkoutDaoImpl implements WorkoutDao {
  // Database that every adapter, statement and query runs against; the write methods also use it
  // directly to begin, mark and end the transaction around each change.
  private final RoomDatabase __db;

  // Inserts or replaces workout rows. Its SQL turns a zero id into NULL, so a workout built with
  // id 0 is stored under a key SQLite picks instead of literally under 0.
  private final EntityInsertionAdapter<WorkoutEntity> __insertionAdapterOfWorkoutEntity;

  // Deletes one row per entity, matched by w_id alone; the other fields of the passed entity are
  // never read.
  private final EntityDeletionOrUpdateAdapter<WorkoutEntity> __deletionAdapterOfWorkoutEntity;

  // Rewrites every column of the row whose w_id equals the entity's id, keeping that id as it is.
  private final EntityDeletionOrUpdateAdapter<WorkoutEntity> __updateAdapterOfWorkoutEntity;

  // Compiled DELETE for all workouts of one day in one program. It is shared between calls, so
  // each use must pair acquire with release and rebind both arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDayProgram;

  // Turns RepeatsDto and ProgramType into stored strings and back. The insert and update adapters
  // and all the query mappers share this one instance.
  private final Converters __converters = new Converters();

  // Builds the three entity adapters and the shared delete statement once, capturing __db, so
  // later writes reuse these objects instead of creating new ones per call.
  public WorkoutDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkoutEntity = new EntityInsertionAdapter<WorkoutEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that collides with an existing key replace that row instead
        // of failing. nullif(?, 0) binds NULL for an id of 0. Example: inserting two workouts with
        // id 0 adds two rows, while inserting one with id 5 when row 5 exists overwrites row 5.
        return "INSERT OR REPLACE INTO `workout_table` (`w_id`,`w_repeats`,`w_exercise_id`,`w_program_id`,`w_sequence`,`w_day`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutEntity value) {
        // Binding positions must match the column list in createQuery: 1 id, 2 repeats, 3 exercise
        // id, 4 program id, 5 sequence, 6 day.
        stmt.bindLong(1, value.getId());
        // Repeats is stored in the converter's string form; a null result binds SQL NULL instead
        // of a string.
        final String _tmp = __converters.fromRepeatsDto(value.getRepeats());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getExerciseId());
        stmt.bindLong(4, value.getProgramId());
        stmt.bindLong(5, value.getSequence());
        stmt.bindLong(6, value.getDay());
      }
    };
    // Deletion adapter; handle runs the DELETE once per entity passed in.
    this.__deletionAdapterOfWorkoutEntity = new EntityDeletionOrUpdateAdapter<WorkoutEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `workout_table` WHERE `w_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutEntity value) {
        // Only the key is bound, filling the single placeholder in the DELETE.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWorkoutEntity = new EntityDeletionOrUpdateAdapter<WorkoutEntity>(__db) {
      @Override
      public String createQuery() {
        // The id fills two placeholders: the first sets w_id to its current value and the last
        // finds the row in WHERE. OR REPLACE lets an update that collides with another row's
        // unique value remove that other row instead of aborting.
        return "UPDATE OR REPLACE `workout_table` SET `w_id` = ?,`w_repeats` = ?,`w_exercise_id` = ?,`w_program_id` = ?,`w_sequence` = ?,`w_day` = ? WHERE `w_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutEntity value) {
        // Positions 1 to 6 mirror the insert adapter's binding, so the SET list and the entity's
        // fields stay in the same order.
        stmt.bindLong(1, value.getId());
        final String _tmp = __converters.fromRepeatsDto(value.getRepeats());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getExerciseId());
        stmt.bindLong(4, value.getProgramId());
        stmt.bindLong(5, value.getSequence());
        stmt.bindLong(6, value.getDay());
        // Position 7 reuses the id for the WHERE clause; an entity whose id matches no row updates
        // nothing and raises no error.
        stmt.bindLong(7, value.getId());
      }
    };
    // Shared statement that deleteWorkoutsForDay acquires and releases around each run.
    this.__preparedStmtOfDeleteDayProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Day is placeholder 1 and program id placeholder 2; deleteWorkoutsForDay binds them in
        // that order.
        final String _query = "DELETE FROM workout_table WHERE w_day = ? AND w_program_id = ?";
        return _query;
      }
    };
  }

  // Inserts the whole array in one transaction, so a failure partway through keeps none of the
  // rows. The true flag tells CoroutinesRoom the callable is transactional work. An empty array
  // just opens and commits an empty transaction.
  @Override
  public Object insertWorkouts(final WorkoutEntity[] workouts, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The begin, mark-successful, end sequence matters: endTransaction in finally commits only
        // if setTransactionSuccessful ran, and rolls back otherwise.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWorkoutEntity.insert(workouts);
          // Reached only after insert returns, so an exception skips this line and the finally
          // block rolls the inserts back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose w_id equals workout.getId() in its own transaction. A missing row is not
  // an error; the DELETE simply affects nothing.
  @Override
  public Object deleteWorkout(final WorkoutEntity workout, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, which is discarded here, so the caller
          // does not learn whether a row was removed.
          __deletionAdapterOfWorkoutEntity.handle(workout);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the UPDATE OR REPLACE for one entity in its own transaction; changes are rolled back if
  // the statement throws.
  @Override
  public Object updateWorkout(final WorkoutEntity workout, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds the entity's own id in both the SET and WHERE positions, so this method cannot
          // move a workout to a different key.
          __updateAdapterOfWorkoutEntity.handle(workout);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The body of this method lives in the interface's default implementation and runs in one
  // transaction.
  @Override
  public Object moveWorkout(final WorkoutEntity workout, final int value,
      final Continuation<? super Unit> $completion) {
    // The lambda passes this DAO instance into the interface body, so any calls that body makes
    // back into this instance run while the transaction opened by withTransaction is held.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WorkoutDao.DefaultImpls.moveWorkout(WorkoutDaoImpl.this, workout, value, __cont), $completion);
  }

  // Removes every workout of one day in one program in a single transaction, using the shared
  // compiled DELETE.
  @Override
  public Object deleteWorkoutsForDay(final int day, final long programId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; both arguments are rebound on every
        // call, so values from an earlier call cannot carry over.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDayProgram.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, day);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, programId);
        // Binding happens before the transaction opens; only the execution runs inside it.
        __db.beginTransaction();
        try {
          // Deletes every row that matches both values; zero matches is fine. Example: day 2 and
          // program 7 removes only rows with w_day 2 and w_program_id 7, leaving day 2 of other
          // programs alone.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, inside finally, so the shared statement goes back even
          // when the delete throws.
          __preparedStmtOfDeleteDayProgram.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads one day of one program as WorkoutDto items, each joining a workout with its exercise and
  // that exercise's translation in lang, ordered by w_sequence. A workout whose exercise lacks a
  // translation in lang is left out, since every join is inner. No matches give an empty list.
  @Override
  public Object getWorkoutsForDay(final int programId, final int day, final String lang,
      final Continuation<? super List<WorkoutDto>> $completion) {
    // The comma joins exercise and translation into one chain filtered by the single ON clause;
    // with the WHERE it keeps only rows where workout, exercise and a translation in the requested
    // language all line up. Comparing e_t_lang with a bound NULL is never true in SQL, so a null
    // lang yields no rows.
    final String _sql = "SELECT workout.*, exercise.*, translation.* FROM workout_table as workout JOIN exercise_table as exercise, exercise_translation_table as translation ON exercise.e_id = workout.w_exercise_id AND exercise.e_id = translation.e_t_exercise_id AND translation.e_t_lang = ? WHERE workout.w_day = ? AND workout.w_program_id = ? ORDER BY w_sequence ASC";
    // The pooled query is sized for three arguments, bound below in SQL order: lang, day,
    // programId. This differs from the method's parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, day);
    _argIndex = 3;
    _statement.bindLong(_argIndex, programId);
    // Cancelling the calling coroutine fires this signal, which aborts the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks the work as a plain read that CoroutinesRoom does not wrap in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WorkoutDto>>() {
      @Override
      public List<WorkoutDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run; getColumnIndexOrThrow throws if a name is
          // missing from the result. The w_, e_ and e_t_ prefixes keep the three tables' columns
          // apart despite the wildcard selects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "w_repeats");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_exercise_id");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_program_id");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "w_sequence");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "w_day");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_id");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_preview_url");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_video_url");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_short_name");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_type_id");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "e_repeat_type");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_description");
          final int _cursorIndexOfExerciseId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_exercise_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_lang");
          // getCount presizes the list to the number of result rows.
          final List<WorkoutDto> _result = new ArrayList<WorkoutDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkoutDto _item;
            final WorkoutEntity _tmpWorkout;
            // A WorkoutEntity is built unless all six of its columns are NULL, which is the shape
            // a missing joined row would leave; otherwise this part of the DTO is null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRepeats) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfProgramId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfDay))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final RepeatsDto _tmpRepeats;
              final String _tmp;
              // A NULL repeats column reaches the converter as null instead of being read as text.
              if (_cursor.isNull(_cursorIndexOfRepeats)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfRepeats);
              }
              _tmpRepeats = __converters.toRepeatsDto(_tmp);
              final int _tmpExerciseId;
              _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
              final int _tmpProgramId;
              _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
              final int _tmpSequence;
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              final int _tmpDay;
              _tmpDay = _cursor.getInt(_cursorIndexOfDay);
              _tmpWorkout = new WorkoutEntity(_tmpId,_tmpRepeats,_tmpExerciseId,_tmpProgramId,_tmpSequence,_tmpDay);
            } else {
              _tmpWorkout = null;
            }
            final ExerciseEntity _tmpExercise;
            // The exercise half of the row follows the same rule: built unless all six e_ columns
            // are NULL.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfRepeatType))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
              }
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              final int _tmpTypeId;
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
              final RepeatsType _tmpRepeatType;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfRepeatType);
              // e_repeat_type is read without a null check; the enum mapper turns null into a null
              // RepeatsType and throws for any unknown name, which fails the whole query.
              _tmpRepeatType = __RepeatsType_stringToEnum(_tmp_1);
              _tmpExercise = new ExerciseEntity(_tmpId_1,_tmpPreviewUrl,_tmpVideoUrl,_tmpShortName,_tmpTypeId,_tmpRepeatType);
            } else {
              _tmpExercise = null;
            }
            final ExerciseTranslationEntity _tmpExerciseTranslation;
            // The translation half is built unless all five e_t_ columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfExerciseId_1) && _cursor.isNull(_cursorIndexOfLang))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpExerciseId_1;
              _tmpExerciseId_1 = _cursor.getInt(_cursorIndexOfExerciseId_1);
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              _tmpExerciseTranslation = new ExerciseTranslationEntity(_tmpId_2,_tmpName,_tmpDescription,_tmpExerciseId_1,_tmpLang);
            } else {
              _tmpExerciseTranslation = null;
            }
            // The DTO constructor takes exercise, translation and workout in that order, which
            // differs from the column order of the SELECT.
            _item = new WorkoutDto(_tmpExercise,_tmpExerciseTranslation,_tmpWorkout);
            _result.add(_item);
          }
          // An empty list, not null, when no row matches.
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally returns both even when
          // mapping throws; the query object must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same join as getWorkoutsForDay but narrowed to one w_id as well as day and program. Only the
  // first row is mapped; null comes back when nothing matches, including when the exercise has no
  // translation in lang.
  @Override
  public Object getWorkout(final int workoutId, final int day, final long programId,
      final String lang, final Continuation<? super WorkoutDto> $completion) {
    final String _sql = "SELECT workout.*, exercise.*, translation.* FROM workout_table as workout JOIN exercise_table as exercise, exercise_translation_table as translation ON exercise.e_id = workout.w_exercise_id AND exercise.e_id = translation.e_t_exercise_id AND translation.e_t_lang = ? WHERE workout.w_day = ? AND workout.w_program_id = ? AND workout.w_id = ?";
    // Four arguments bound in SQL order: lang, day, programId, workoutId. The method's parameters
    // come in another order, so binding must follow the placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, day);
    _argIndex = 3;
    _statement.bindLong(_argIndex, programId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, workoutId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WorkoutDto>() {
      @Override
      public WorkoutDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "w_repeats");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_exercise_id");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_program_id");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "w_sequence");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "w_day");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_id");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_preview_url");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_video_url");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_short_name");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_type_id");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "e_repeat_type");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_description");
          final int _cursorIndexOfExerciseId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_exercise_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_lang");
          final WorkoutDto _result;
          // moveToFirst returns false on an empty result, which becomes a null DTO.
          if(_cursor.moveToFirst()) {
            final WorkoutEntity _tmpWorkout;
            // Same all-NULL guard as the list queries; a matched workout row fills the entity.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRepeats) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfProgramId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfDay))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final RepeatsDto _tmpRepeats;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfRepeats)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfRepeats);
              }
              _tmpRepeats = __converters.toRepeatsDto(_tmp);
              final int _tmpExerciseId;
              _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
              final int _tmpProgramId;
              _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
              final int _tmpSequence;
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              final int _tmpDay;
              _tmpDay = _cursor.getInt(_cursorIndexOfDay);
              _tmpWorkout = new WorkoutEntity(_tmpId,_tmpRepeats,_tmpExerciseId,_tmpProgramId,_tmpSequence,_tmpDay);
            } else {
              _tmpWorkout = null;
            }
            final ExerciseEntity _tmpExercise;
            // The exercise entity is built unless all six of its columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfRepeatType))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
              }
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              final int _tmpTypeId;
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
              final RepeatsType _tmpRepeatType;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfRepeatType);
              _tmpRepeatType = __RepeatsType_stringToEnum(_tmp_1);
              _tmpExercise = new ExerciseEntity(_tmpId_1,_tmpPreviewUrl,_tmpVideoUrl,_tmpShortName,_tmpTypeId,_tmpRepeatType);
            } else {
              _tmpExercise = null;
            }
            final ExerciseTranslationEntity _tmpExerciseTranslation;
            // The translation entity is built unless all five of its columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfExerciseId_1) && _cursor.isNull(_cursorIndexOfLang))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpExerciseId_1;
              _tmpExerciseId_1 = _cursor.getInt(_cursorIndexOfExerciseId_1);
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              _tmpExerciseTranslation = new ExerciseTranslationEntity(_tmpId_2,_tmpName,_tmpDescription,_tmpExerciseId_1,_tmpLang);
            } else {
              _tmpExerciseTranslation = null;
            }
            // Any rows after the first are ignored.
            _result = new WorkoutDto(_tmpExercise,_tmpExerciseTranslation,_tmpWorkout);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow form of getWorkoutsForDay. The statement is bound once here, and Room re-runs the
  // callable and emits a fresh list whenever a write invalidates one of the three watched tables.
  // Here programId is a long and day comes first.
  @Override
  public Flow<List<WorkoutDto>> observeWorkoutsForDay(final int day, final long programId,
      final String lang) {
    final String _sql = "SELECT workout.*, exercise.*, translation.* FROM workout_table as workout JOIN exercise_table as exercise, exercise_translation_table as translation ON exercise.e_id = workout.w_exercise_id AND exercise.e_id = translation.e_t_exercise_id AND translation.e_t_lang = ? WHERE workout.w_day = ? AND workout.w_program_id = ? ORDER BY w_sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, day);
    _argIndex = 3;
    _statement.bindLong(_argIndex, programId);
    // Only changes to these three tables trigger a re-query; writes to other tables, such as
    // program_table, do not.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"workout_table","exercise_table","exercise_translation_table"}, new Callable<List<WorkoutDto>>() {
      @Override
      public List<WorkoutDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "w_repeats");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_exercise_id");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_program_id");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "w_sequence");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "w_day");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_id");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_preview_url");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_video_url");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_short_name");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_type_id");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "e_repeat_type");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_description");
          final int _cursorIndexOfExerciseId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_exercise_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_lang");
          final List<WorkoutDto> _result = new ArrayList<WorkoutDto>(_cursor.getCount());
          // Each emission walks the new cursor from the start; the list is rebuilt from scratch
          // each time, not patched.
          while (_cursor.moveToNext()) {
            final WorkoutDto _item;
            final WorkoutEntity _tmpWorkout;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRepeats) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfProgramId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfDay))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final RepeatsDto _tmpRepeats;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfRepeats)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfRepeats);
              }
              _tmpRepeats = __converters.toRepeatsDto(_tmp);
              final int _tmpExerciseId;
              _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
              final int _tmpProgramId;
              _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
              final int _tmpSequence;
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              final int _tmpDay;
              _tmpDay = _cursor.getInt(_cursorIndexOfDay);
              _tmpWorkout = new WorkoutEntity(_tmpId,_tmpRepeats,_tmpExerciseId,_tmpProgramId,_tmpSequence,_tmpDay);
            } else {
              _tmpWorkout = null;
            }
            final ExerciseEntity _tmpExercise;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfRepeatType))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
              }
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              final int _tmpTypeId;
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
              final RepeatsType _tmpRepeatType;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfRepeatType);
              _tmpRepeatType = __RepeatsType_stringToEnum(_tmp_1);
              _tmpExercise = new ExerciseEntity(_tmpId_1,_tmpPreviewUrl,_tmpVideoUrl,_tmpShortName,_tmpTypeId,_tmpRepeatType);
            } else {
              _tmpExercise = null;
            }
            final ExerciseTranslationEntity _tmpExerciseTranslation;
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfExerciseId_1) && _cursor.isNull(_cursorIndexOfLang))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpExerciseId_1;
              _tmpExerciseId_1 = _cursor.getInt(_cursorIndexOfExerciseId_1);
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              _tmpExerciseTranslation = new ExerciseTranslationEntity(_tmpId_2,_tmpName,_tmpDescription,_tmpExerciseId_1,_tmpLang);
            } else {
              _tmpExerciseTranslation = null;
            }
            _item = new WorkoutDto(_tmpExercise,_tmpExerciseTranslation,_tmpWorkout);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays bound because the next invalidation
          // runs it again.
          _cursor.close();
        }
      }

      // The pooled query is released only when the garbage collector finalizes this callable,
      // since every emission reuses it; releasing it after each run would return it to the pool
      // while the Flow still needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Observes one workout by id alone, with no day or program filter. Emits null while no row
  // matches, for example when the exercise has no translation in lang, and the mapped DTO once one
  // does.
  @Override
  public Flow<WorkoutDto> observeWorkout(final int workoutId, final String lang) {
    // The w_id filter sits in the ON clause instead of a WHERE; with inner joins the result is the
    // same. Two placeholders: lang, then workoutId.
    final String _sql = "SELECT workout.*, exercise.*, translation.* FROM workout_table as workout JOIN exercise_table as exercise, exercise_translation_table as translation ON exercise.e_id = workout.w_exercise_id AND exercise.e_id = translation.e_t_exercise_id AND translation.e_t_lang = ? AND workout.w_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, workoutId);
    // Re-queries on changes to any of the three joined tables, so renaming a translation or
    // editing the exercise re-emits the DTO.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"workout_table","exercise_table","exercise_translation_table"}, new Callable<WorkoutDto>() {
      @Override
      public WorkoutDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "w_repeats");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_exercise_id");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_program_id");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "w_sequence");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "w_day");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_id");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_preview_url");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_video_url");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_short_name");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_type_id");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "e_repeat_type");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_description");
          final int _cursorIndexOfExerciseId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_exercise_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_lang");
          final WorkoutDto _result;
          // Only the first row is mapped, and an empty result emits null.
          if(_cursor.moveToFirst()) {
            final WorkoutEntity _tmpWorkout;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRepeats) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfProgramId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfDay))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final RepeatsDto _tmpRepeats;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfRepeats)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfRepeats);
              }
              _tmpRepeats = __converters.toRepeatsDto(_tmp);
              final int _tmpExerciseId;
              _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
              final int _tmpProgramId;
              _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
              final int _tmpSequence;
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              final int _tmpDay;
              _tmpDay = _cursor.getInt(_cursorIndexOfDay);
              _tmpWorkout = new WorkoutEntity(_tmpId,_tmpRepeats,_tmpExerciseId,_tmpProgramId,_tmpSequence,_tmpDay);
            } else {
              _tmpWorkout = null;
            }
            final ExerciseEntity _tmpExercise;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfRepeatType))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
              }
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              final int _tmpTypeId;
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
              final RepeatsType _tmpRepeatType;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfRepeatType);
              _tmpRepeatType = __RepeatsType_stringToEnum(_tmp_1);
              _tmpExercise = new ExerciseEntity(_tmpId_1,_tmpPreviewUrl,_tmpVideoUrl,_tmpShortName,_tmpTypeId,_tmpRepeatType);
            } else {
              _tmpExercise = null;
            }
            final ExerciseTranslationEntity _tmpExerciseTranslation;
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfExerciseId_1) && _cursor.isNull(_cursorIndexOfLang))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpExerciseId_1;
              _tmpExerciseId_1 = _cursor.getInt(_cursorIndexOfExerciseId_1);
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              _tmpExerciseTranslation = new ExerciseTranslationEntity(_tmpId_2,_tmpName,_tmpDescription,_tmpExerciseId_1,_tmpLang);
            } else {
              _tmpExerciseTranslation = null;
            }
            _result = new WorkoutDto(_tmpExercise,_tmpExerciseTranslation,_tmpWorkout);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the list Flow, the bound query outlives each run and is released only at
      // finalization.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one program row by p_id and maps p_program_name through the converter into a
  // ProgramType. Returns null when the id is absent.
  @Override
  public Object getProgram(final long programId,
      final Continuation<? super ProgramEntity> $completion) {
    final String _sql = "SELECT * FROM program_table WHERE program_table.p_id = ?";
    // One argument: the program id, bound as a long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, programId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProgramEntity>() {
      @Override
      public ProgramEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "p_program_name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "p_image_url");
          final ProgramEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // p_id is read as long, matching the long programId parameter and ProgramEntity's id.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final ProgramType _tmpName;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfName);
            }
            // A NULL name reaches toProgramType as null; the result depends on Converters.
            _tmpName = __converters.toProgramType(_tmp);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _result = new ProgramEntity(_tmpId,_tmpName,_tmpImageUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds the p_id of the program stored under this ProgramType's string form. If several rows
  // share the name, the first returned wins; null comes back for no row or a NULL id.
  @Override
  public Object getProgramId(final ProgramType program,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT program_table.p_id FROM program_table WHERE program_table.p_program_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The enum is turned into its stored string before binding, so WHERE compares text; a null
    // conversion binds NULL, which matches no row.
    final String _tmp = __converters.fromProgramType(program);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp_1;
            // The only selected column is read by position 0 instead of by name. getInt narrows
            // the stored id to int.
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            _result = _tmp_1;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches one exercise with its translation in lang. LIMIT 1 caps the result even if several
  // translations share a language; null results when the exercise or its translation in lang is
  // missing.
  @Override
  public Object getExercise(final int exerciseId, final String lang,
      final Continuation<? super ExerciseQueryDto> $completion) {
    // SELECT * over the join yields exercise columns then translation columns; the mapper finds
    // each by its e_ or e_t_ name.
    final String _sql = "SELECT * FROM exercise_table as exercise JOIN exercise_translation_table as translation ON exercise.e_id = translation.e_t_exercise_id AND translation.e_t_lang = ? WHERE exercise.e_id = ? LIMIT 1";
    // Two arguments: lang, then exerciseId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, exerciseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ExerciseQueryDto>() {
      @Override
      public ExerciseQueryDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_id");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_preview_url");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_video_url");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_short_name");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_type_id");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "e_repeat_type");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_description");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_exercise_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_lang");
          final ExerciseQueryDto _result;
          // Reads only the first row; LIMIT 1 already allows no more.
          if(_cursor.moveToFirst()) {
            final ExerciseEntity _tmpExercise;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfRepeatType))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
              }
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              final int _tmpTypeId;
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
              final RepeatsType _tmpRepeatType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfRepeatType);
              // Unknown repeat-type text throws here, failing the lookup for this exercise.
              _tmpRepeatType = __RepeatsType_stringToEnum(_tmp);
              _tmpExercise = new ExerciseEntity(_tmpId,_tmpPreviewUrl,_tmpVideoUrl,_tmpShortName,_tmpTypeId,_tmpRepeatType);
            } else {
              _tmpExercise = null;
            }
            final ExerciseTranslationEntity _tmpExerciseTranslation;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfLang))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpExerciseId;
              _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              _tmpExerciseTranslation = new ExerciseTranslationEntity(_tmpId_1,_tmpName,_tmpDescription,_tmpExerciseId,_tmpLang);
            } else {
              _tmpExerciseTranslation = null;
            }
            // ExerciseQueryDto pairs the two entities; either is null only if all of its columns
            // were NULL.
            _result = new ExerciseQueryDto(_tmpExercise,_tmpExerciseTranslation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads one program with its translation in lang and a count of its workout rows, bundled as
  // ProgramBundleIntrnl. Null when the program or its translation in lang is absent.
  @Override
  public Object getProgramBundle(final long programId, final String lang,
      final Continuation<? super ProgramBundleIntrnl> $completion) {
    // The correlated subquery counts every workout row of the program across all days. Example: 3
    // workouts on day 1 and 4 on day 2 give exercisesCount 7. The id filter lives in the ON clause
    // of the inner join.
    final String _sql = "SELECT *, (SELECT COUNT(*) FROM workout_table w WHERE w.w_program_id = p.p_id) as exercisesCount FROM program_table p INNER JOIN program_translation_table as t ON p.p_id = t.p_t_e_program_id AND t.p_t_e_lang = ? AND p.p_id = ? ORDER BY p_id";
    // Two arguments: lang, then programId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, programId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProgramBundleIntrnl>() {
      @Override
      public ProgramBundleIntrnl call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "p_program_name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "p_image_url");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_e_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_e_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_e_description");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_e_lang");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_e_program_id");
          final int _cursorIndexOfExercisesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exercisesCount");
          final ProgramBundleIntrnl _result;
          if(_cursor.moveToFirst()) {
            final int _tmpExercises_count;
            // exercisesCount comes from COUNT, so it is read straight as int without a null check;
            // zero means the program has no workouts.
            _tmpExercises_count = _cursor.getInt(_cursorIndexOfExercisesCount);
            final ProgramEntity _tmpProgram;
            // The ProgramEntity is built unless its three columns are all NULL.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ProgramType _tmpName;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfName);
              }
              _tmpName = __converters.toProgramType(_tmp);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              _tmpProgram = new ProgramEntity(_tmpId,_tmpName,_tmpImageUrl);
            } else {
              _tmpProgram = null;
            }
            final ProgramTranslationEntity _tmpTranslation;
            // The translation is built unless its five p_t_e_ columns are all NULL.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLang) && _cursor.isNull(_cursorIndexOfProgramId))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              final long _tmpProgramId;
              _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
              _tmpTranslation = new ProgramTranslationEntity(_tmpId_1,_tmpName_1,_tmpDescription,_tmpLang,_tmpProgramId);
            } else {
              _tmpTranslation = null;
            }
            // The bundle takes program, translation and the count in that order.
            _result = new ProgramBundleIntrnl(_tmpProgram,_tmpTranslation,_tmpExercises_count);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the exercise catalogue in lang, one ExerciseQueryDto per exercise and translation pair
  // ordered by e_id, and re-emits when either exercise table changes. Exercises with no
  // translation in lang are left out by the inner join.
  @Override
  public Flow<List<ExerciseQueryDto>> observeExercises(final String lang) {
    final String _sql = "SELECT * FROM exercise_table as exercise JOIN exercise_translation_table as translation ON exercise.e_id = translation.e_t_exercise_id AND translation.e_t_lang = ? ORDER BY exercise.e_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // workout_table is not watched, since this query does not read it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"exercise_table","exercise_translation_table"}, new Callable<List<ExerciseQueryDto>>() {
      @Override
      public List<ExerciseQueryDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_id");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_preview_url");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_video_url");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_short_name");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_type_id");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "e_repeat_type");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_description");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_exercise_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_lang");
          // An empty catalogue emits an empty list, not null.
          final List<ExerciseQueryDto> _result = new ArrayList<ExerciseQueryDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExerciseQueryDto _item;
            final ExerciseEntity _tmpExercise;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfRepeatType))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
              }
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              final int _tmpTypeId;
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
              final RepeatsType _tmpRepeatType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfRepeatType);
              _tmpRepeatType = __RepeatsType_stringToEnum(_tmp);
              _tmpExercise = new ExerciseEntity(_tmpId,_tmpPreviewUrl,_tmpVideoUrl,_tmpShortName,_tmpTypeId,_tmpRepeatType);
            } else {
              _tmpExercise = null;
            }
            final ExerciseTranslationEntity _tmpExerciseTranslation;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfLang))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpExerciseId;
              _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              _tmpExerciseTranslation = new ExerciseTranslationEntity(_tmpId_1,_tmpName,_tmpDescription,_tmpExerciseId,_tmpLang);
            } else {
              _tmpExerciseTranslation = null;
            }
            _item = new ExerciseQueryDto(_tmpExercise,_tmpExerciseTranslation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The single-argument query stays bound for the Flow's life and is released at finalization.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // For the program stored under this ProgramType, returns one entry per day that has workouts,
  // with that day's workout count. Days without workouts produce no entry.
  @Override
  public Object getExerciseCountsByDay(final ProgramType program,
      final Continuation<? super List<ExerciseCountInDayEntity>> $completion) {
    // GROUP BY w_day collapses rows to one per day, and the subquery counts rows for that day and
    // program. Example: day 1 with 2 rows and day 3 with 5 rows give (1, 2) and (3, 5), and
    // nothing for day 2. No ORDER BY is given, so the query does not fix the list order.
    final String _sql = "SELECT w.w_day as day, (SELECT COUNT(1) FROM workout_table w1 WHERE w1.w_day = w.w_day AND w1.w_program_id = w.w_program_id) as exercisesCount FROM workout_table w INNER JOIN program_table pt on pt.p_id = w.w_program_id AND pt.p_program_name = ? GROUP BY w_day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The program type becomes its stored string before binding; a null conversion binds NULL,
    // which matches no program.
    final String _tmp = __converters.fromProgramType(program);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ExerciseCountInDayEntity>>() {
      @Override
      public List<ExerciseCountInDayEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfExercisesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exercisesCount");
          final List<ExerciseCountInDayEntity> _result = new ArrayList<ExerciseCountInDayEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExerciseCountInDayEntity _item;
            final int _tmpDay;
            // Values are read through the aliases day and exercisesCount defined in the SELECT.
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpExercises_count;
            _tmpExercises_count = _cursor.getInt(_cursorIndexOfExercisesCount);
            _item = new ExerciseCountInDayEntity(_tmpDay,_tmpExercises_count);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads every workout of the program stored under progName, across all days, each joined with
  // its exercise and that exercise's translation in lang.
  @Override
  public Object getWorkoutsForLevel(final ProgramType progName, final String lang,
      final Continuation<? super List<WorkoutDto>> $completion) {
    // Sorted by w_sequence first and w_day second, so days interleave: with two days holding
    // sequences 1 and 2, rows come as (seq 1, day 1), (seq 1, day 2), (seq 2, day 1), (seq 2, day
    // 2). The program is matched by name in the WHERE clause.
    final String _sql = "SELECT workout.*, exercise.*, translation.* FROM workout_table as workout JOIN exercise_table as exercise, exercise_translation_table as translation, program_table as program ON exercise.e_id = workout.w_exercise_id AND exercise.e_id = translation.e_t_exercise_id AND translation.e_t_lang = ? WHERE workout.w_program_id = program.p_id AND program.p_program_name = ? ORDER BY w_sequence ASC, w_day ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    // progName is converted to text and bound as the second argument, after lang.
    final String _tmp = __converters.fromProgramType(progName);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WorkoutDto>>() {
      @Override
      public List<WorkoutDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "w_repeats");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_exercise_id");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_program_id");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "w_sequence");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "w_day");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_id");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_preview_url");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "e_video_url");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_short_name");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_type_id");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "e_repeat_type");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_description");
          final int _cursorIndexOfExerciseId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_exercise_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "e_t_lang");
          final List<WorkoutDto> _result = new ArrayList<WorkoutDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkoutDto _item;
            final WorkoutEntity _tmpWorkout;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRepeats) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfProgramId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfDay))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final RepeatsDto _tmpRepeats;
              // _tmp_1 and _tmp_2 are used because _tmp already holds the converted program name
              // in the enclosing method.
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRepeats)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfRepeats);
              }
              _tmpRepeats = __converters.toRepeatsDto(_tmp_1);
              final int _tmpExerciseId;
              _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
              final int _tmpProgramId;
              _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
              final int _tmpSequence;
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
              final int _tmpDay;
              _tmpDay = _cursor.getInt(_cursorIndexOfDay);
              _tmpWorkout = new WorkoutEntity(_tmpId,_tmpRepeats,_tmpExerciseId,_tmpProgramId,_tmpSequence,_tmpDay);
            } else {
              _tmpWorkout = null;
            }
            final ExerciseEntity _tmpExercise;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfRepeatType))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
              }
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              final int _tmpTypeId;
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
              final RepeatsType _tmpRepeatType;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfRepeatType);
              _tmpRepeatType = __RepeatsType_stringToEnum(_tmp_2);
              _tmpExercise = new ExerciseEntity(_tmpId_1,_tmpPreviewUrl,_tmpVideoUrl,_tmpShortName,_tmpTypeId,_tmpRepeatType);
            } else {
              _tmpExercise = null;
            }
            final ExerciseTranslationEntity _tmpExerciseTranslation;
            if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfExerciseId_1) && _cursor.isNull(_cursorIndexOfLang))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpExerciseId_1;
              _tmpExerciseId_1 = _cursor.getInt(_cursorIndexOfExerciseId_1);
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              _tmpExerciseTranslation = new ExerciseTranslationEntity(_tmpId_2,_tmpName,_tmpDescription,_tmpExerciseId_1,_tmpLang);
            } else {
              _tmpExerciseTranslation = null;
            }
            // One DTO per joined row; a workout appears once per matching translation row in lang.
            _item = new WorkoutDto(_tmpExercise,_tmpExerciseTranslation,_tmpWorkout);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits every program that has a translation in lang and whose stored name is not in exclude,
  // each with its workout count, ordered by p_id. Re-emits when the workout, program or program
  // translation table changes.
  @Override
  public Flow<List<ProgramBundleIntrnl>> observeProgramsExcluding(
      final List<? extends ProgramType> exclude, final String lang) {
    // The SQL is built per call because the IN list needs one placeholder per excluded program.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *, (SELECT COUNT(*) FROM workout_table w WHERE w.w_program_id = p.p_id) as exercisesCount FROM program_table p INNER JOIN program_translation_table as t ON p.p_id = t.p_t_e_program_id AND t.p_t_e_lang = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND p.p_program_name NOT IN (");
    final int _inputSize = exclude.size();
    // Appends one placeholder per excluded program. Example: three excluded programs give NOT IN
    // (?,?,?) and an argument count of 4. An empty exclude appends none, and SQLite treats NOT IN
    // () as true, so every translated program is returned.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY p_id");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // Excluded names take placeholders 2 onward, in the list's iteration order, right after lang
    // at 1.
    _argIndex = 2;
    for (ProgramType _item : exclude) {
      // A null conversion binds NULL; with a NULL in the list, NOT IN yields NULL instead of true
      // for names not otherwise listed, so no row passes the filter.
      final String _tmp = __converters.fromProgramType(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // workout_table is watched because the count subquery reads it, so adding or removing a
    // workout updates the emitted counts.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"workout_table","program_table","program_translation_table"}, new Callable<List<ProgramBundleIntrnl>>() {
      @Override
      public List<ProgramBundleIntrnl> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "p_program_name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "p_image_url");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_e_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_e_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_e_description");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_e_lang");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_t_e_program_id");
          final int _cursorIndexOfExercisesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exercisesCount");
          final List<ProgramBundleIntrnl> _result = new ArrayList<ProgramBundleIntrnl>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProgramBundleIntrnl _item_1;
            final int _tmpExercises_count;
            // The count is read first; it comes from COUNT and is never NULL.
            _tmpExercises_count = _cursor.getInt(_cursorIndexOfExercisesCount);
            final ProgramEntity _tmpProgram;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImageUrl))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final ProgramType _tmpName;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfName);
              }
              _tmpName = __converters.toProgramType(_tmp);
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              _tmpProgram = new ProgramEntity(_tmpId,_tmpName,_tmpImageUrl);
            } else {
              _tmpProgram = null;
            }
            final ProgramTranslationEntity _tmpTranslation;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLang) && _cursor.isNull(_cursorIndexOfProgramId))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              final long _tmpProgramId;
              _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
              _tmpTranslation = new ProgramTranslationEntity(_tmpId_1,_tmpName_1,_tmpDescription,_tmpLang,_tmpProgramId);
            } else {
              _tmpTranslation = null;
            }
            // Each bundle holds program, translation and the count for one joined row.
            _item_1 = new ProgramBundleIntrnl(_tmpProgram,_tmpTranslation,_tmpExercises_count);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query, including the excluded names, stays fixed for the Flow's life and is
      // released at finalization; a different exclude list needs a new call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Finds the workout at one sequence position within one day of one program, or null if that slot
  // is empty. LIMIT 1 returns one row even if several share the position.
  @Override
  public Object getWorkoutBySequence(final int day, final int programId, final int sequence,
      final Continuation<? super WorkoutEntity> $completion) {
    // Three arguments in this order: day, programId, sequence.
    final String _sql = "SELECT * FROM workout_table WHERE w_day = ? AND w_program_id = ? AND w_sequence = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, programId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sequence);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WorkoutEntity>() {
      @Override
      public WorkoutEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "w_repeats");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_exercise_id");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_program_id");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "w_sequence");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "w_day");
          final WorkoutEntity _result;
          // The entity is built straight from the row without an all-NULL guard, since this query
          // reads workout_table alone.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final RepeatsDto _tmpRepeats;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRepeats)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRepeats);
            }
            _tmpRepeats = __converters.toRepeatsDto(_tmp);
            final int _tmpExerciseId;
            _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
            final int _tmpProgramId;
            _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            _result = new WorkoutEntity(_tmpId,_tmpRepeats,_tmpExerciseId,_tmpProgramId,_tmpSequence,_tmpDay);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps stored repeat-type text to RepeatsType by exact, case-sensitive constant name; null maps
  // to null. Any other text, such as a lower-case "sets", throws IllegalArgumentException, which
  // propagates out of the query callable to the caller.
  private RepeatsType __RepeatsType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch(_value) {
      case "REPEATS": return RepeatsType.REPEATS;
      case "FORWARD_BACK": return RepeatsType.FORWARD_BACK;
      case "TURNS_ASIDE": return RepeatsType.TURNS_ASIDE;
      case "SETS": return RepeatsType.SETS;
      case "EACH_SIDE": return RepeatsType.EACH_SIDE;
      case "EACH_LEG": return RepeatsType.EACH_LEG;
      case "EACH_HAND": return RepeatsType.EACH_HAND;
      case "ROUNDS": return RepeatsType.ROUNDS;
      case "TIME": return RepeatsType.TIME;
      case "HOLDING": return RepeatsType.HOLDING;
      // Adding a RepeatsType constant without a matching case here makes every row that stores it
      // fail to load.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reports no converters for Room to supply; this class creates its own Converters instance in a
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

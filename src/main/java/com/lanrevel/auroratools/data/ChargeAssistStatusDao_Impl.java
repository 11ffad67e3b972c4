/*
 * Stores and reads rows of the charge_assist_status table through Room, mapping each row to a
 * ChargeAssistStatusModel of 21 fields. Writes use one insertion adapter and six reusable
 * statements built in the constructor. Each write acquires its statement, runs it inside a
 * transaction on Room's coroutine executor, and releases it afterwards. Reads acquire a pooled
 * query and map the cursor by column name, and the two LiveData reads re-run whenever
 * charge_assist_status changes. Several statements treat the row with the greatest timestamp as
 * the current record, so the timestamps of inserted rows decide which row they touch.
 */
package com.lanrevel.auroratools.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Concrete implementation of the abstract ChargeAssistStatusDao. Its suspend methods appear here
 * as Object-returning methods that take a Continuation, following the Kotlin convention. That
 * Object is either the finished result or a suspension marker that tells the caller the work will
 * complete later.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChargeAssistStatusDao_Impl extends ChargeAssistStatusDao {
  // The single database that every statement and query here runs against. It also supplies the
  // transactions used by the write methods and the invalidation tracker that drives the two
  // LiveData reads.
  private final RoomDatabase __db;

  // Writes whole models with INSERT OR REPLACE and is used only by insert. Acquiring a statement,
  // binding it and releasing it are handled inside the adapter itself.
  private final EntityInsertionAdapter<ChargeAssistStatusModel> __insertionAdapterOfChargeAssistStatusModel;

  // Sets step_complete on every row. The statement has no WHERE clause, so it reaches the whole
  // table and not just the current record.
  private final SharedSQLiteStatement __preparedStmtOfSetAllComplete;

  // Sets has_data_for_eval only on the row or rows holding the greatest timestamp.
  // getStepsSummary, getDeterminedEwt and getCurrentEvaluationRecord all filter on this flag, so
  // this statement decides what those reads can return.
  private final SharedSQLiteStatement __preparedStmtOfSetCurrentStatusHasDataForEval;

  // Uses the same max(timestamp) row selection as the flag statement above, but sets
  // step_complete. Earlier rows keep whatever value they had.
  private final SharedSQLiteStatement __preparedStmtOfSetStepCompleteForCurrentStatus;

  // Has one placeholder, the step number, which deleteAllByStep binds at index 1 before each
  // execution.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByStep;

  // Removes the current record. Called repeatedly, it walks back through the table one timestamp
  // value per call, newest first.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMostRecentRecord;

  // Empties the table and takes no parameters.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every write statement up front against the given database. A SharedSQLiteStatement
  // compiles its SQL when it is first acquired, so creating this DAO does no database work of its
  // own.
  public ChargeAssistStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a model's getters to the 21 placeholders in the same order as the column list in
    // createQuery. Keep the two in step when adding or moving a column: a mismatch between
    // same-typed neighbours still runs, but writes values into the wrong columns.
    this.__insertionAdapterOfChargeAssistStatusModel = new EntityInsertionAdapter<ChargeAssistStatusModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a primary or unique key
        // makes SQLite delete the old row and then insert the new one. Re-inserting a model with
        // the same key therefore overwrites it instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `charge_assist_status` (`timestamp`,`step_end_time`,`step_number`,`step_state`,`step_complete`,`has_data_for_eval`,`model_number`,`serial_number`,`is_vs_unit`,`actual_mode`,`actual_ewt_f`,`actual_sh`,`actual_sc`,`baseline_mode`,`baseline_ewt_f`,`goal_sh_min`,`goal_sh_max`,`goal_sc_min`,`goal_sc_max`,`goal_sh_target`,`goal_sc_target`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based: index 1 is timestamp and index 21 is goal_sc_target,
      // exactly as listed in the INSERT.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChargeAssistStatusModel value) {
        // timestamp, step_end_time and step_number come from primitive getters, so they are always
        // bound as integers and never as NULL.
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindLong(2, value.getStepEndTime());
        stmt.bindLong(3, value.getStepNumber());
        // Nullable text is tested first and bound with bindNull, because SQLiteProgram.bindString
        // rejects a null value instead of storing NULL.
        if (value.getStepState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStepState());
        }
        // Booleans are stored as integers, true as 1 and false as 0. This matches the reads below,
        // which turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.getStepComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHasDataForEval() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getModelNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModelNumber());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSerialNumber());
        }
        // is_vs_unit follows the same 1/0 rule as the two flags above, so a model with isVsUnit
        // true stores 1 in column 9.
        final int _tmp_2;
        _tmp_2 = value.isVsUnit() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getActualMode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActualMode());
        }
        // The three actual_* readings are primitive doubles and are always bound. Only the
        // baseline and goal values, from index 14 onward, may be stored as NULL.
        stmt.bindDouble(11, value.getActualEwtF());
        stmt.bindDouble(12, value.getActualSh());
        stmt.bindDouble(13, value.getActualSc());
        // baseline_mode is the last nullable text column. Every nullable column after it is a
        // boxed Double.
        if (value.getBaseLineMode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBaseLineMode());
        }
        // Each boxed Double is null-checked before bindDouble, because unboxing a null would throw
        // a NullPointerException. For example, a model with goalShMin null and goalShMax 12.0
        // stores NULL in goal_sh_min and 12.0 in goal_sh_max.
        if (value.getBaselineEwtF() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getBaselineEwtF());
        }
        if (value.getGoalShMin() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getGoalShMin());
        }
        if (value.getGoalShMax() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getGoalShMax());
        }
        if (value.getGoalScMin() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getGoalScMin());
        }
        if (value.getGoalScMax() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getGoalScMax());
        }
        // The two target values are bound last, at indexes 20 and 21, matching the final two names
        // in the INSERT column list.
        if (value.getGoalShTarget() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getGoalShTarget());
        }
        if (value.getGoalScTarget() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getGoalScTarget());
        }
      }
    };
    // This UPDATE has no WHERE clause, so every row gets step_complete = 1, including rows from
    // earlier steps and older records.
    this.__preparedStmtOfSetAllComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The leading newline and indentation are only layout inside the SQL string; SQLite
        // ignores that whitespace.
        final String _query = "\n"
                + "        UPDATE charge_assist_status\n"
                + "        SET step_complete = 1\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfSetCurrentStatusHasDataForEval = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery finds the greatest timestamp. On an empty table it yields NULL, and since
        // timestamp = NULL is never true, the update changes no rows instead of failing.
        final String _query = "\n"
                + "        UPDATE charge_assist_status\n"
                + "        SET has_data_for_eval = 1\n"
                + "        WHERE timestamp = (select max(timestamp) from charge_assist_status)\n"
                + "    ";
        return _query;
      }
    };
    // Row selection matches the flag statement above. With timestamps 100, 200 and 200 in the
    // table, both rows at 200 get step_complete = 1 and the row at 100 is untouched.
    this.__preparedStmtOfSetStepCompleteForCurrentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE charge_assist_status\n"
                + "        SET step_complete = 1\n"
                + "        WHERE timestamp = (select max(timestamp) from charge_assist_status)\n"
                + "    ";
        return _query;
      }
    };
    // The ? is filled on each call by deleteAllByStep. Every row with that step number is removed,
    // whatever its timestamp or flags.
    this.__preparedStmtOfDeleteAllByStep = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM charge_assist_status\n"
                + "        WHERE step_number = ?\n"
                + "    ";
        return _query;
      }
    };
    // Deletes every row that shares the greatest timestamp. After that, the next-highest timestamp
    // becomes the current record for getCurrent and for the other max(timestamp) statements.
    this.__preparedStmtOfDeleteMostRecentRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE\n"
                + "        FROM charge_assist_status\n"
                + "        WHERE timestamp = (select max(timestamp) from charge_assist_status)\n"
                + "    ";
        return _query;
      }
    };
    // This is an unfiltered delete. Once it runs, an observed getCurrentLiveData emits null and
    // getStepsSummary emits an empty list.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM charge_assist_status";
        return _query;
      }
    };
  }

  // Passing true as the second argument sends the work down Room's transaction path. The single
  // insert is wrapped in its own transaction, and the call completes with Unit once that
  // transaction ends.
  @Override
  public Object insert(final ChargeAssistStatusModel chargeAssistStatusItem,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order is begin, insert, mark successful, then end. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally rolls the write
        // back.
        __db.beginTransaction();
        try {
          // The adapter acquires, binds, executes and releases its own shared statement, which is
          // why no acquire or release appears in this method.
          __insertionAdapterOfChargeAssistStatusModel.insert(chargeAssistStatusItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The shared statement is acquired before the transaction opens and released only after it ends,
  // so the compiled statement is not handed to another caller while it is still in use.
  @Override
  public Object setAllComplete(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllComplete.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of changed rows, and that count is discarded
          // here. Zero changed rows, as on an empty table, completes normally rather than raising
          // an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction must run even after an exception, or the transaction would stay open on
          // this connection. Releasing only afterwards keeps the statement reserved until the
          // transaction is finished.
          __db.endTransaction();
          __preparedStmtOfSetAllComplete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Flags the current record for evaluation. Call it after inserting the record it is meant for,
  // because it targets whichever row has the greatest timestamp at the moment it runs.
  @Override
  public Object setCurrentStatusHasDataForEval(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCurrentStatusHasDataForEval.acquire();
        __db.beginTransaction();
        try {
          // If no row exists yet, nothing is flagged and the call still completes with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetCurrentStatusHasDataForEval.release(_stmt);
        }
      }
    }, continuation);
  }

  // Marks only the current record complete and leaves older rows as they were, unlike
  // setAllComplete, which sets the flag across the whole table.
  @Override
  public Object setStepCompleteForCurrentStatus(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetStepCompleteForCurrentStatus.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetStepCompleteForCurrentStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // stepToDelete is bound before the transaction starts. The int widens to a long for bindLong, so
  // any int step number is matched exactly.
  @Override
  public Object deleteAllByStep(final int stepToDelete, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByStep.acquire();
        // Index 1 is this statement's only placeholder.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, stepToDelete);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllByStep.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the current record. On an empty table nothing is deleted and the call still completes
  // normally.
  @Override
  public Object deleteMostRecentRecord(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMostRecentRecord.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMostRecentRecord.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears every status row in one transaction. Afterwards getCurrent completes with null and
  // fetchAllStatusRecords with an empty list.
  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads every row, oldest timestamp first, on Room's non-transaction read path because the
  // second argument is false. The query is taken from Room's pool and released in the finally once
  // the cursor is closed, so each call uses it exactly once.
  @Override
  public Object fetchAllStatusRecords(
      Continuation<? super List<ChargeAssistStatusModel>> continuation) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM charge_assist_status\n"
            + "        ORDER BY timestamp\n"
            + "    ";
    // 0 is the number of bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ChargeAssistStatusModel>>() {
      @Override
      public List<ChargeAssistStatusModel> call() throws Exception {
        // maybeCopy false keeps the live database cursor, and the null argument means no
        // cancellation signal is attached to the read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if SELECT * does not return a column of that name, so the table and this
          // mapping must agree.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "step_end_time");
          final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "step_number");
          final int _cursorIndexOfStepState = CursorUtil.getColumnIndexOrThrow(_cursor, "step_state");
          final int _cursorIndexOfStepComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "step_complete");
          final int _cursorIndexOfHasDataForEval = CursorUtil.getColumnIndexOrThrow(_cursor, "has_data_for_eval");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "model_number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfIsVsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vs_unit");
          final int _cursorIndexOfActualMode = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_mode");
          final int _cursorIndexOfActualEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_ewt_f");
          final int _cursorIndexOfActualSh = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_sh");
          final int _cursorIndexOfActualSc = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_sc");
          final int _cursorIndexOfBaselineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "baseline_mode");
          final int _cursorIndexOfBaselineEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "baseline_ewt_f");
          final int _cursorIndexOfGoalShMin = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_min");
          final int _cursorIndexOfGoalShMax = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_max");
          final int _cursorIndexOfGoalScMin = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_min");
          final int _cursorIndexOfGoalScMax = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_max");
          final int _cursorIndexOfGoalShTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_target");
          final int _cursorIndexOfGoalScTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_target");
          // The list is presized to the row count so adding rows does not make it grow. An empty
          // table yields an empty list, never null.
          final List<ChargeAssistStatusModel> _result = new ArrayList<ChargeAssistStatusModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // ends the loop after the last.
          while (_cursor.moveToNext()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final long _tmpStepEndTime;
            _tmpStepEndTime = _cursor.getLong(_cursorIndexOfStepEndTime);
            final int _tmpStepNumber;
            _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
            final String _tmpStepState;
            _tmpStepState = _cursor.getString(_cursorIndexOfStepState);
            final boolean _tmpStepComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStepComplete);
            // Any nonzero integer reads back as true; a stored 2, for example, becomes true, and
            // only 0 becomes false.
            _tmpStepComplete = _tmp != 0;
            final boolean _tmpHasDataForEval;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasDataForEval);
            _tmpHasDataForEval = _tmp_1 != 0;
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final boolean _tmpIsVsUnit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVsUnit);
            _tmpIsVsUnit = _tmp_2 != 0;
            final String _tmpActualMode;
            _tmpActualMode = _cursor.getString(_cursorIndexOfActualMode);
            final double _tmpActualEwtF;
            // The actual_* columns map to primitive doubles, so they are read without the isNull
            // check used for the baseline and goal values.
            _tmpActualEwtF = _cursor.getDouble(_cursorIndexOfActualEwtF);
            final double _tmpActualSh;
            _tmpActualSh = _cursor.getDouble(_cursorIndexOfActualSh);
            final double _tmpActualSc;
            _tmpActualSc = _cursor.getDouble(_cursorIndexOfActualSc);
            final String _tmpBaselineMode;
            _tmpBaselineMode = _cursor.getString(_cursorIndexOfBaselineMode);
            final Double _tmpBaselineEwtF;
            // Nullable REAL columns are checked with isNull first, so a stored NULL becomes a null
            // Double instead of a number.
            if (_cursor.isNull(_cursorIndexOfBaselineEwtF)) {
              _tmpBaselineEwtF = null;
            } else {
              _tmpBaselineEwtF = _cursor.getDouble(_cursorIndexOfBaselineEwtF);
            }
            final Double _tmpGoalShMin;
            if (_cursor.isNull(_cursorIndexOfGoalShMin)) {
              _tmpGoalShMin = null;
            } else {
              _tmpGoalShMin = _cursor.getDouble(_cursorIndexOfGoalShMin);
            }
            final Double _tmpGoalShMax;
            if (_cursor.isNull(_cursorIndexOfGoalShMax)) {
              _tmpGoalShMax = null;
            } else {
              _tmpGoalShMax = _cursor.getDouble(_cursorIndexOfGoalShMax);
            }
            final Double _tmpGoalScMin;
            if (_cursor.isNull(_cursorIndexOfGoalScMin)) {
              _tmpGoalScMin = null;
            } else {
              _tmpGoalScMin = _cursor.getDouble(_cursorIndexOfGoalScMin);
            }
            final Double _tmpGoalScMax;
            if (_cursor.isNull(_cursorIndexOfGoalScMax)) {
              _tmpGoalScMax = null;
            } else {
              _tmpGoalScMax = _cursor.getDouble(_cursorIndexOfGoalScMax);
            }
            final Double _tmpGoalShTarget;
            if (_cursor.isNull(_cursorIndexOfGoalShTarget)) {
              _tmpGoalShTarget = null;
            } else {
              _tmpGoalShTarget = _cursor.getDouble(_cursorIndexOfGoalShTarget);
            }
            final Double _tmpGoalScTarget;
            if (_cursor.isNull(_cursorIndexOfGoalScTarget)) {
              _tmpGoalScTarget = null;
            } else {
              _tmpGoalScTarget = _cursor.getDouble(_cursorIndexOfGoalScTarget);
            }
            // Constructor arguments follow the table's column order. Swapping two same-typed
            // arguments, such as goal_sh_min and goal_sh_max, would still compile but would mix up
            // the values.
            _result.add(new ChargeAssistStatusModel(_tmpTimestamp,_tmpStepEndTime,_tmpStepNumber,_tmpStepState,_tmpStepComplete,_tmpHasDataForEval,_tmpModelNumber,_tmpSerialNumber,_tmpIsVsUnit,_tmpActualMode,_tmpActualEwtF,_tmpActualSh,_tmpActualSc,_tmpBaselineMode,_tmpBaselineEwtF,_tmpGoalShMin,_tmpGoalShMax,_tmpGoalScMin,_tmpGoalScMax,_tmpGoalShTarget,_tmpGoalScTarget));
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both steps run even if
          // mapping throws part way through.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a LiveData of the newest row, or null when the table is empty. The callable re-runs
  // whenever the invalidation tracker reports a change to charge_assist_status. The same pooled
  // query serves every re-run, so it is released in finalize rather than after each read.
  @Override
  public LiveData<ChargeAssistStatusModel> getCurrentLiveData() {
    final String _sql = "\n"
            + "        -- Duplicate query of getCurrent\n"
            + "        SELECT *\n"
            + "        FROM charge_assist_status\n"
            + "        ORDER BY TIMESTAMP DESC LIMIT 1;\n"
            + "    ";
    // The query is acquired once for the whole life of this LiveData, not once per evaluation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which table's changes trigger a re-run. false means each
    // re-run happens outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"charge_assist_status"}, false, new Callable<ChargeAssistStatusModel>() {
      @Override
      public ChargeAssistStatusModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same name-based lookups happen on every re-run, so a schema change that drops one
          // of these columns fails on the next emission.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "step_end_time");
          final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "step_number");
          final int _cursorIndexOfStepState = CursorUtil.getColumnIndexOrThrow(_cursor, "step_state");
          final int _cursorIndexOfStepComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "step_complete");
          final int _cursorIndexOfHasDataForEval = CursorUtil.getColumnIndexOrThrow(_cursor, "has_data_for_eval");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "model_number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfIsVsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vs_unit");
          final int _cursorIndexOfActualMode = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_mode");
          final int _cursorIndexOfActualEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_ewt_f");
          final int _cursorIndexOfActualSh = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_sh");
          final int _cursorIndexOfActualSc = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_sc");
          final int _cursorIndexOfBaselineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "baseline_mode");
          final int _cursorIndexOfBaselineEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "baseline_ewt_f");
          final int _cursorIndexOfGoalShMin = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_min");
          final int _cursorIndexOfGoalShMax = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_max");
          final int _cursorIndexOfGoalScMin = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_min");
          final int _cursorIndexOfGoalScMax = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_max");
          final int _cursorIndexOfGoalShTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_target");
          final int _cursorIndexOfGoalScTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_target");
          final ChargeAssistStatusModel _result;
          // moveToFirst returns false on an empty result, which makes the emitted value null;
          // LIMIT 1 means at most one row is ever mapped. With timestamps 100, 200 and 200, one of
          // the two 200 rows is returned, and the query does not fix which one.
          if(_cursor.moveToFirst()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final long _tmpStepEndTime;
            _tmpStepEndTime = _cursor.getLong(_cursorIndexOfStepEndTime);
            final int _tmpStepNumber;
            _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
            final String _tmpStepState;
            _tmpStepState = _cursor.getString(_cursorIndexOfStepState);
            final boolean _tmpStepComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStepComplete);
            // The same nonzero-means-true rule is used for all three flags on this path.
            _tmpStepComplete = _tmp != 0;
            final boolean _tmpHasDataForEval;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasDataForEval);
            _tmpHasDataForEval = _tmp_1 != 0;
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final boolean _tmpIsVsUnit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVsUnit);
            _tmpIsVsUnit = _tmp_2 != 0;
            final String _tmpActualMode;
            _tmpActualMode = _cursor.getString(_cursorIndexOfActualMode);
            final double _tmpActualEwtF;
            _tmpActualEwtF = _cursor.getDouble(_cursorIndexOfActualEwtF);
            final double _tmpActualSh;
            _tmpActualSh = _cursor.getDouble(_cursorIndexOfActualSh);
            final double _tmpActualSc;
            _tmpActualSc = _cursor.getDouble(_cursorIndexOfActualSc);
            final String _tmpBaselineMode;
            _tmpBaselineMode = _cursor.getString(_cursorIndexOfBaselineMode);
            final Double _tmpBaselineEwtF;
            // baseline_ewt_f stays null when no baseline was stored, and the model receives that
            // null unchanged.
            if (_cursor.isNull(_cursorIndexOfBaselineEwtF)) {
              _tmpBaselineEwtF = null;
            } else {
              _tmpBaselineEwtF = _cursor.getDouble(_cursorIndexOfBaselineEwtF);
            }
            final Double _tmpGoalShMin;
            if (_cursor.isNull(_cursorIndexOfGoalShMin)) {
              _tmpGoalShMin = null;
            } else {
              _tmpGoalShMin = _cursor.getDouble(_cursorIndexOfGoalShMin);
            }
            final Double _tmpGoalShMax;
            if (_cursor.isNull(_cursorIndexOfGoalShMax)) {
              _tmpGoalShMax = null;
            } else {
              _tmpGoalShMax = _cursor.getDouble(_cursorIndexOfGoalShMax);
            }
            final Double _tmpGoalScMin;
            if (_cursor.isNull(_cursorIndexOfGoalScMin)) {
              _tmpGoalScMin = null;
            } else {
              _tmpGoalScMin = _cursor.getDouble(_cursorIndexOfGoalScMin);
            }
            final Double _tmpGoalScMax;
            if (_cursor.isNull(_cursorIndexOfGoalScMax)) {
              _tmpGoalScMax = null;
            } else {
              _tmpGoalScMax = _cursor.getDouble(_cursorIndexOfGoalScMax);
            }
            final Double _tmpGoalShTarget;
            if (_cursor.isNull(_cursorIndexOfGoalShTarget)) {
              _tmpGoalShTarget = null;
            } else {
              _tmpGoalShTarget = _cursor.getDouble(_cursorIndexOfGoalShTarget);
            }
            final Double _tmpGoalScTarget;
            if (_cursor.isNull(_cursorIndexOfGoalScTarget)) {
              _tmpGoalScTarget = null;
            } else {
              _tmpGoalScTarget = _cursor.getDouble(_cursorIndexOfGoalScTarget);
            }
            _result = new ChargeAssistStatusModel(_tmpTimestamp,_tmpStepEndTime,_tmpStepNumber,_tmpStepState,_tmpStepComplete,_tmpHasDataForEval,_tmpModelNumber,_tmpSerialNumber,_tmpIsVsUnit,_tmpActualMode,_tmpActualEwtF,_tmpActualSh,_tmpActualSc,_tmpBaselineMode,_tmpBaselineEwtF,_tmpGoalShMin,_tmpGoalShMax,_tmpGoalScMin,_tmpGoalScMax,_tmpGoalShTarget,_tmpGoalScTarget);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay usable for the next
          // re-run.
          _cursor.close();
        }
      }

      // Returns the pooled query when this callable object is garbage-collected, which can happen
      // only after nothing references the LiveData any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend version of getCurrentLiveData with the same SQL. It completes with the newest
  // row, or null when the table is empty, and releases its query after that single read.
  @Override
  public Object getCurrent(Continuation<? super ChargeAssistStatusModel> continuation) {
    final String _sql = "\n"
            + "        -- Duplicate query of getCurrentLiveData\n"
            + "        SELECT *\n"
            + "        FROM charge_assist_status\n"
            + "        ORDER BY TIMESTAMP DESC LIMIT 1;\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false again selects the non-transaction read path, since this method only reads.
    return CoroutinesRoom.execute(__db, false, new Callable<ChargeAssistStatusModel>() {
      @Override
      public ChargeAssistStatusModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "step_end_time");
          final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "step_number");
          final int _cursorIndexOfStepState = CursorUtil.getColumnIndexOrThrow(_cursor, "step_state");
          final int _cursorIndexOfStepComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "step_complete");
          final int _cursorIndexOfHasDataForEval = CursorUtil.getColumnIndexOrThrow(_cursor, "has_data_for_eval");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "model_number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfIsVsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vs_unit");
          final int _cursorIndexOfActualMode = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_mode");
          final int _cursorIndexOfActualEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_ewt_f");
          final int _cursorIndexOfActualSh = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_sh");
          final int _cursorIndexOfActualSc = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_sc");
          final int _cursorIndexOfBaselineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "baseline_mode");
          final int _cursorIndexOfBaselineEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "baseline_ewt_f");
          final int _cursorIndexOfGoalShMin = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_min");
          final int _cursorIndexOfGoalShMax = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_max");
          final int _cursorIndexOfGoalScMin = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_min");
          final int _cursorIndexOfGoalScMax = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_max");
          final int _cursorIndexOfGoalShTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_target");
          final int _cursorIndexOfGoalScTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_target");
          final ChargeAssistStatusModel _result;
          // If the table is empty the result is null. If several rows share the greatest
          // timestamp, only one of them is mapped.
          if(_cursor.moveToFirst()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final long _tmpStepEndTime;
            _tmpStepEndTime = _cursor.getLong(_cursorIndexOfStepEndTime);
            final int _tmpStepNumber;
            _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
            final String _tmpStepState;
            _tmpStepState = _cursor.getString(_cursorIndexOfStepState);
            final boolean _tmpStepComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStepComplete);
            _tmpStepComplete = _tmp != 0;
            final boolean _tmpHasDataForEval;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasDataForEval);
            _tmpHasDataForEval = _tmp_1 != 0;
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final boolean _tmpIsVsUnit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVsUnit);
            _tmpIsVsUnit = _tmp_2 != 0;
            final String _tmpActualMode;
            _tmpActualMode = _cursor.getString(_cursorIndexOfActualMode);
            final double _tmpActualEwtF;
            _tmpActualEwtF = _cursor.getDouble(_cursorIndexOfActualEwtF);
            final double _tmpActualSh;
            _tmpActualSh = _cursor.getDouble(_cursorIndexOfActualSh);
            final double _tmpActualSc;
            // actual_sc is the last primitive column; every value after it may be null.
            _tmpActualSc = _cursor.getDouble(_cursorIndexOfActualSc);
            final String _tmpBaselineMode;
            _tmpBaselineMode = _cursor.getString(_cursorIndexOfBaselineMode);
            final Double _tmpBaselineEwtF;
            if (_cursor.isNull(_cursorIndexOfBaselineEwtF)) {
              _tmpBaselineEwtF = null;
            } else {
              _tmpBaselineEwtF = _cursor.getDouble(_cursorIndexOfBaselineEwtF);
            }
            final Double _tmpGoalShMin;
            if (_cursor.isNull(_cursorIndexOfGoalShMin)) {
              _tmpGoalShMin = null;
            } else {
              _tmpGoalShMin = _cursor.getDouble(_cursorIndexOfGoalShMin);
            }
            final Double _tmpGoalShMax;
            if (_cursor.isNull(_cursorIndexOfGoalShMax)) {
              _tmpGoalShMax = null;
            } else {
              _tmpGoalShMax = _cursor.getDouble(_cursorIndexOfGoalShMax);
            }
            final Double _tmpGoalScMin;
            if (_cursor.isNull(_cursorIndexOfGoalScMin)) {
              _tmpGoalScMin = null;
            } else {
              _tmpGoalScMin = _cursor.getDouble(_cursorIndexOfGoalScMin);
            }
            final Double _tmpGoalScMax;
            if (_cursor.isNull(_cursorIndexOfGoalScMax)) {
              _tmpGoalScMax = null;
            } else {
              _tmpGoalScMax = _cursor.getDouble(_cursorIndexOfGoalScMax);
            }
            final Double _tmpGoalShTarget;
            if (_cursor.isNull(_cursorIndexOfGoalShTarget)) {
              _tmpGoalShTarget = null;
            } else {
              _tmpGoalShTarget = _cursor.getDouble(_cursorIndexOfGoalShTarget);
            }
            final Double _tmpGoalScTarget;
            if (_cursor.isNull(_cursorIndexOfGoalScTarget)) {
              _tmpGoalScTarget = null;
            } else {
              _tmpGoalScTarget = _cursor.getDouble(_cursorIndexOfGoalScTarget);
            }
            _result = new ChargeAssistStatusModel(_tmpTimestamp,_tmpStepEndTime,_tmpStepNumber,_tmpStepState,_tmpStepComplete,_tmpHasDataForEval,_tmpModelNumber,_tmpSerialNumber,_tmpIsVsUnit,_tmpActualMode,_tmpActualEwtF,_tmpActualSh,_tmpActualSc,_tmpBaselineMode,_tmpBaselineEwtF,_tmpGoalShMin,_tmpGoalShMax,_tmpGoalScMin,_tmpGoalScMax,_tmpGoalShTarget,_tmpGoalScTarget);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released right after this read, unlike the LiveData version, which keeps
          // its query for repeated runs.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Observes every row that setCurrentStatusHasDataForEval has flagged. The query has no ORDER BY,
  // so SQLite decides the order of the list, and callers that need a particular order must sort it
  // themselves. When no rows are flagged the list is empty.
  @Override
  public LiveData<List<ChargeAssistStatusModel>> getStepsSummary() {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM charge_assist_status\n"
            + "        WHERE has_data_for_eval = 1\n"
            + "    ";
    // The pooled query is held for the life of the LiveData and returned in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"charge_assist_status"}, false, new Callable<List<ChargeAssistStatusModel>>() {
      @Override
      public List<ChargeAssistStatusModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "step_end_time");
          final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "step_number");
          final int _cursorIndexOfStepState = CursorUtil.getColumnIndexOrThrow(_cursor, "step_state");
          final int _cursorIndexOfStepComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "step_complete");
          final int _cursorIndexOfHasDataForEval = CursorUtil.getColumnIndexOrThrow(_cursor, "has_data_for_eval");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "model_number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfIsVsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vs_unit");
          final int _cursorIndexOfActualMode = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_mode");
          final int _cursorIndexOfActualEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_ewt_f");
          final int _cursorIndexOfActualSh = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_sh");
          final int _cursorIndexOfActualSc = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_sc");
          final int _cursorIndexOfBaselineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "baseline_mode");
          final int _cursorIndexOfBaselineEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "baseline_ewt_f");
          final int _cursorIndexOfGoalShMin = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_min");
          final int _cursorIndexOfGoalShMax = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_max");
          final int _cursorIndexOfGoalScMin = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_min");
          final int _cursorIndexOfGoalScMax = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_max");
          final int _cursorIndexOfGoalShTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_target");
          final int _cursorIndexOfGoalScTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_target");
          // A fresh list is built on each re-run, so every emission is a separate list rather than
          // a changed version of the previous one.
          final List<ChargeAssistStatusModel> _result = new ArrayList<ChargeAssistStatusModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final long _tmpStepEndTime;
            _tmpStepEndTime = _cursor.getLong(_cursorIndexOfStepEndTime);
            final int _tmpStepNumber;
            _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
            final String _tmpStepState;
            _tmpStepState = _cursor.getString(_cursorIndexOfStepState);
            final boolean _tmpStepComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStepComplete);
            _tmpStepComplete = _tmp != 0;
            final boolean _tmpHasDataForEval;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasDataForEval);
            // Every row here has has_data_for_eval = 1 because of the WHERE clause, so this value
            // always reads true on this path.
            _tmpHasDataForEval = _tmp_1 != 0;
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final boolean _tmpIsVsUnit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVsUnit);
            _tmpIsVsUnit = _tmp_2 != 0;
            final String _tmpActualMode;
            _tmpActualMode = _cursor.getString(_cursorIndexOfActualMode);
            final double _tmpActualEwtF;
            _tmpActualEwtF = _cursor.getDouble(_cursorIndexOfActualEwtF);
            final double _tmpActualSh;
            _tmpActualSh = _cursor.getDouble(_cursorIndexOfActualSh);
            final double _tmpActualSc;
            _tmpActualSc = _cursor.getDouble(_cursorIndexOfActualSc);
            final String _tmpBaselineMode;
            _tmpBaselineMode = _cursor.getString(_cursorIndexOfBaselineMode);
            final Double _tmpBaselineEwtF;
            if (_cursor.isNull(_cursorIndexOfBaselineEwtF)) {
              _tmpBaselineEwtF = null;
            } else {
              _tmpBaselineEwtF = _cursor.getDouble(_cursorIndexOfBaselineEwtF);
            }
            final Double _tmpGoalShMin;
            if (_cursor.isNull(_cursorIndexOfGoalShMin)) {
              _tmpGoalShMin = null;
            } else {
              _tmpGoalShMin = _cursor.getDouble(_cursorIndexOfGoalShMin);
            }
            final Double _tmpGoalShMax;
            if (_cursor.isNull(_cursorIndexOfGoalShMax)) {
              _tmpGoalShMax = null;
            } else {
              _tmpGoalShMax = _cursor.getDouble(_cursorIndexOfGoalShMax);
            }
            final Double _tmpGoalScMin;
            if (_cursor.isNull(_cursorIndexOfGoalScMin)) {
              _tmpGoalScMin = null;
            } else {
              _tmpGoalScMin = _cursor.getDouble(_cursorIndexOfGoalScMin);
            }
            final Double _tmpGoalScMax;
            if (_cursor.isNull(_cursorIndexOfGoalScMax)) {
              _tmpGoalScMax = null;
            } else {
              _tmpGoalScMax = _cursor.getDouble(_cursorIndexOfGoalScMax);
            }
            final Double _tmpGoalShTarget;
            if (_cursor.isNull(_cursorIndexOfGoalShTarget)) {
              _tmpGoalShTarget = null;
            } else {
              _tmpGoalShTarget = _cursor.getDouble(_cursorIndexOfGoalShTarget);
            }
            final Double _tmpGoalScTarget;
            if (_cursor.isNull(_cursorIndexOfGoalScTarget)) {
              _tmpGoalScTarget = null;
            } else {
              _tmpGoalScTarget = _cursor.getDouble(_cursorIndexOfGoalScTarget);
            }
            // Each flagged row becomes one model, so the list holds one entry per flagged row;
            // several rows for the same step all appear.
            _result.add(new ChargeAssistStatusModel(_tmpTimestamp,_tmpStepEndTime,_tmpStepNumber,_tmpStepState,_tmpStepComplete,_tmpHasDataForEval,_tmpModelNumber,_tmpSerialNumber,_tmpIsVsUnit,_tmpActualMode,_tmpActualEwtF,_tmpActualSh,_tmpActualSc,_tmpBaselineMode,_tmpBaselineEwtF,_tmpGoalShMin,_tmpGoalShMax,_tmpGoalScMin,_tmpGoalScMax,_tmpGoalShTarget,_tmpGoalScTarget));
          }
          return _result;
        } finally {
          // The statement stays open for later re-runs, so only the cursor is closed here.
          _cursor.close();
        }
      }

      // The query is released when this callable is garbage-collected, as with getCurrentLiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Completes with actual_ewt_f from the newest row that is both step 1 and flagged for
  // evaluation. For example, flagged step-1 rows at timestamps 100 and 300 with readings 50.5 and
  // 52.0 give 52.0.
  @Override
  public Object getDeterminedEwt(Continuation<? super Double> continuation) {
    final String _sql = "\n"
            + "        SELECT actual_ewt_f\n"
            + "        FROM charge_assist_status\n"
            + "        WHERE step_number = 1\n"
            + "          AND has_data_for_eval = 1\n"
            + "        ORDER BY TIMESTAMP DESC LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        // Only one column is selected, so the value is read by position 0 rather than by name.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          // Completes with null when no row matches. A stored NULL also yields null, so the result
          // alone cannot tell those two cases apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Completes with the newest flagged row for the given step, or null when that step has none. For
  // example, step 2 with flagged rows at timestamps 150 and 250 and an unflagged row at 300
  // returns the row at 250.
  @Override
  public Object getCurrentEvaluationRecord(final int stepNumber,
      Continuation<? super ChargeAssistStatusModel> continuation) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM charge_assist_status\n"
            + "        WHERE has_data_for_eval = 1\n"
            + "          AND step_number = ?\n"
            + "        ORDER BY TIMESTAMP DESC LIMIT 1\n"
            + "    ";
    // 1 reserves one bind slot for stepNumber.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The step number is bound before the callable is scheduled, so the query is complete by the
    // time it runs on the executor.
    _statement.bindLong(_argIndex, stepNumber);
    return CoroutinesRoom.execute(__db, false, new Callable<ChargeAssistStatusModel>() {
      @Override
      public ChargeAssistStatusModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The name lookups mirror the other full-row reads, so a column added to the table must
          // be mapped in each of them.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "step_end_time");
          final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "step_number");
          final int _cursorIndexOfStepState = CursorUtil.getColumnIndexOrThrow(_cursor, "step_state");
          final int _cursorIndexOfStepComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "step_complete");
          final int _cursorIndexOfHasDataForEval = CursorUtil.getColumnIndexOrThrow(_cursor, "has_data_for_eval");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "model_number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfIsVsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vs_unit");
          final int _cursorIndexOfActualMode = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_mode");
          final int _cursorIndexOfActualEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_ewt_f");
          final int _cursorIndexOfActualSh = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_sh");
          final int _cursorIndexOfActualSc = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_sc");
          final int _cursorIndexOfBaselineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "baseline_mode");
          final int _cursorIndexOfBaselineEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "baseline_ewt_f");
          final int _cursorIndexOfGoalShMin = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_min");
          final int _cursorIndexOfGoalShMax = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_max");
          final int _cursorIndexOfGoalScMin = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_min");
          final int _cursorIndexOfGoalScMax = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_max");
          final int _cursorIndexOfGoalShTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sh_target");
          final int _cursorIndexOfGoalScTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_sc_target");
          final ChargeAssistStatusModel _result;
          // No matching row gives null. A match always has has_data_for_eval true and step_number
          // equal to the requested step.
          if(_cursor.moveToFirst()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final long _tmpStepEndTime;
            _tmpStepEndTime = _cursor.getLong(_cursorIndexOfStepEndTime);
            final int _tmpStepNumber;
            _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
            final String _tmpStepState;
            _tmpStepState = _cursor.getString(_cursorIndexOfStepState);
            final boolean _tmpStepComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStepComplete);
            _tmpStepComplete = _tmp != 0;
            final boolean _tmpHasDataForEval;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasDataForEval);
            _tmpHasDataForEval = _tmp_1 != 0;
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final boolean _tmpIsVsUnit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVsUnit);
            _tmpIsVsUnit = _tmp_2 != 0;
            final String _tmpActualMode;
            _tmpActualMode = _cursor.getString(_cursorIndexOfActualMode);
            final double _tmpActualEwtF;
            _tmpActualEwtF = _cursor.getDouble(_cursorIndexOfActualEwtF);
            final double _tmpActualSh;
            _tmpActualSh = _cursor.getDouble(_cursorIndexOfActualSh);
            final double _tmpActualSc;
            _tmpActualSc = _cursor.getDouble(_cursorIndexOfActualSc);
            final String _tmpBaselineMode;
            _tmpBaselineMode = _cursor.getString(_cursorIndexOfBaselineMode);
            final Double _tmpBaselineEwtF;
            if (_cursor.isNull(_cursorIndexOfBaselineEwtF)) {
              _tmpBaselineEwtF = null;
            } else {
              _tmpBaselineEwtF = _cursor.getDouble(_cursorIndexOfBaselineEwtF);
            }
            final Double _tmpGoalShMin;
            if (_cursor.isNull(_cursorIndexOfGoalShMin)) {
              _tmpGoalShMin = null;
            } else {
              _tmpGoalShMin = _cursor.getDouble(_cursorIndexOfGoalShMin);
            }
            final Double _tmpGoalShMax;
            if (_cursor.isNull(_cursorIndexOfGoalShMax)) {
              _tmpGoalShMax = null;
            } else {
              _tmpGoalShMax = _cursor.getDouble(_cursorIndexOfGoalShMax);
            }
            final Double _tmpGoalScMin;
            if (_cursor.isNull(_cursorIndexOfGoalScMin)) {
              _tmpGoalScMin = null;
            } else {
              _tmpGoalScMin = _cursor.getDouble(_cursorIndexOfGoalScMin);
            }
            final Double _tmpGoalScMax;
            if (_cursor.isNull(_cursorIndexOfGoalScMax)) {
              _tmpGoalScMax = null;
            } else {
              _tmpGoalScMax = _cursor.getDouble(_cursorIndexOfGoalScMax);
            }
            final Double _tmpGoalShTarget;
            if (_cursor.isNull(_cursorIndexOfGoalShTarget)) {
              _tmpGoalShTarget = null;
            } else {
              _tmpGoalShTarget = _cursor.getDouble(_cursorIndexOfGoalShTarget);
            }
            final Double _tmpGoalScTarget;
            if (_cursor.isNull(_cursorIndexOfGoalScTarget)) {
              _tmpGoalScTarget = null;
            } else {
              _tmpGoalScTarget = _cursor.getDouble(_cursorIndexOfGoalScTarget);
            }
            // The model is built only when a row was found; otherwise the null from the else
            // branch is returned.
            _result = new ChargeAssistStatusModel(_tmpTimestamp,_tmpStepEndTime,_tmpStepNumber,_tmpStepState,_tmpStepComplete,_tmpHasDataForEval,_tmpModelNumber,_tmpSerialNumber,_tmpIsVsUnit,_tmpActualMode,_tmpActualEwtF,_tmpActualSh,_tmpActualSc,_tmpBaselineMode,_tmpBaselineEwtF,_tmpGoalShMin,_tmpGoalShMax,_tmpGoalScMin,_tmpGoalScMax,_tmpGoalShTarget,_tmpGoalScTarget);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released after the single read, even if
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

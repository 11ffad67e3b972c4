/*
 * Stores and reads rows of the auto_diagnosis table through Room. One insert adapter and one
 * shared delete statement are built once in the constructor over the same RoomDatabase, and every
 * call reuses them. Inserts run as a coroutine inside a transaction, and deleteAll runs
 * synchronously in its own transaction. The full table is exposed as LiveData that re-queries
 * whenever the table is invalidated. The filtered lookup returns the distinct possible causes
 * whose readings match every non-null argument, and each symptom column is written and read as
 * text.
 */
package com.lanrevel.auroratools.ui.autodiagnosis;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoDiagnosisDao_Impl implements AutoDiagnosisDao {
  // Database shared by every operation here; it owns the transactions, the query execution and the
  // invalidation tracker that drives the LiveData query.
  private final RoomDatabase __db;

  // Reused for each insert; it binds one model's nine fields to the INSERT placeholders in the
  // column order the query lists.
  private final EntityInsertionAdapter<AutoSymptomDiagnosisModel> __insertionAdapterOfAutoSymptomDiagnosisModel;

  // Compiled DELETE statement shared across calls; it must be acquired before use and released
  // afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AutoDiagnosisDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutoSymptomDiagnosisModel = new EntityInsertionAdapter<AutoSymptomDiagnosisModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, while a nonzero id such as 5 is written as 5. OR
        // ABORT makes a constraint conflict fail the statement instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `auto_diagnosis` (`id`,`possible_cause`,`head_pressure`,`suction_pressure`,`compressor_amp_draw`,`superheat`,`subcooling`,`air_temp_differential`,`water_temp_differential`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoSymptomDiagnosisModel value) {
        // Placeholder indexes start at 1 and must follow the column list in createQuery. The id is
        // always bound as a number, even 0, which nullif then converts.
        stmt.bindLong(1, value.getId());
        // Every text field may be null, so a null is bound as SQL NULL because bindString does not
        // accept null.
        if (value.getPossibleCause() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPossibleCause());
        }
        if (value.getHeadPressure() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeadPressure());
        }
        if (value.getSuctionPressure() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSuctionPressure());
        }
        if (value.getCompressorAmpDraw() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompressorAmpDraw());
        }
        if (value.getSuperheat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSuperheat());
        }
        if (value.getSubcooling() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubcooling());
        }
        if (value.getAirTempDifferential() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAirTempDifferential());
        }
        if (value.getWaterTempDifferential() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWaterTempDifferential());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM auto_diagnosis";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AutoSymptomDiagnosisModel autoDiagnosisItem,
      Continuation<? super Unit> $completion) {
    // true asks Room to run the callable as a transactional write off the caller's thread,
    // resuming the coroutine with Unit when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAutoSymptomDiagnosisModel.insert(autoDiagnosisItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAll() {
    // This method blocks, so it refuses to run from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after the transaction ends, even when the delete throws, so the shared
      // statement always returns for reuse.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AutoSymptomDiagnosisModel>> getAutoDiagnosisItems() {
    // Rows come back with the lowest id first, giving the list a stable order between refreshes.
    final String _sql = "SELECT * FROM auto_diagnosis ORDER BY id ASC";
    // The query takes no arguments, so it is acquired with zero bind slots and kept for the
    // LiveData's whole lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes only auto_diagnosis, so any insert or delete there reruns call() and
    // emits a fresh list. false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"auto_diagnosis"}, false, new Callable<List<AutoSymptomDiagnosisModel>>() {
      @Override
      public List<AutoSymptomDiagnosisModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run so SELECT * may return columns in
          // any order; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPossibleCause = CursorUtil.getColumnIndexOrThrow(_cursor, "possible_cause");
          final int _cursorIndexOfHeadPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "head_pressure");
          final int _cursorIndexOfSuctionPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_pressure");
          final int _cursorIndexOfCompressorAmpDraw = CursorUtil.getColumnIndexOrThrow(_cursor, "compressor_amp_draw");
          final int _cursorIndexOfSuperheat = CursorUtil.getColumnIndexOrThrow(_cursor, "superheat");
          final int _cursorIndexOfSubcooling = CursorUtil.getColumnIndexOrThrow(_cursor, "subcooling");
          final int _cursorIndexOfAirTempDifferential = CursorUtil.getColumnIndexOrThrow(_cursor, "air_temp_differential");
          final int _cursorIndexOfWaterTempDifferential = CursorUtil.getColumnIndexOrThrow(_cursor, "water_temp_differential");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<AutoSymptomDiagnosisModel> _result = new ArrayList<AutoSymptomDiagnosisModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AutoSymptomDiagnosisModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPossibleCause;
            // getString returns null for a NULL column, so missing readings reach the model as
            // null.
            _tmpPossibleCause = _cursor.getString(_cursorIndexOfPossibleCause);
            final String _tmpHeadPressure;
            _tmpHeadPressure = _cursor.getString(_cursorIndexOfHeadPressure);
            final String _tmpSuctionPressure;
            _tmpSuctionPressure = _cursor.getString(_cursorIndexOfSuctionPressure);
            final String _tmpCompressorAmpDraw;
            _tmpCompressorAmpDraw = _cursor.getString(_cursorIndexOfCompressorAmpDraw);
            final String _tmpSuperheat;
            _tmpSuperheat = _cursor.getString(_cursorIndexOfSuperheat);
            final String _tmpSubcooling;
            _tmpSubcooling = _cursor.getString(_cursorIndexOfSubcooling);
            final String _tmpAirTempDifferential;
            _tmpAirTempDifferential = _cursor.getString(_cursorIndexOfAirTempDifferential);
            final String _tmpWaterTempDifferential;
            _tmpWaterTempDifferential = _cursor.getString(_cursorIndexOfWaterTempDifferential);
            _item = new AutoSymptomDiagnosisModel(_tmpId,_tmpPossibleCause,_tmpHeadPressure,_tmpSuctionPressure,_tmpCompressorAmpDraw,_tmpSuperheat,_tmpSubcooling,_tmpAirTempDifferential,_tmpWaterTempDifferential);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused by every rerun of the LiveData, so it is released only when
        // this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getDiagnosisItemsFiltered(final String headPressure, final String suctionPressure,
      final String compressorAmpDraw, final String superheat, final String subcooling,
      final String airTempDiff, final String waterTempDiff,
      Continuation<? super List<String>> $completion) {
    // Each filter has the form (column = lower(?) OR ? IS NULL), so a null argument switches that
    // condition off. For example, with only superheat = "High", a row matches when its superheat
    // equals "high", whatever its other six columns hold. Only the argument is lowercased, so a
    // stored value must already be lowercase to match. distinct collapses causes shared by several
    // rows.
    final String _sql = "\n"
            + "        SELECT distinct possible_cause\n"
            + "        FROM auto_diagnosis\n"
            + "        WHERE (head_pressure = lower(?)\n"
            + "               OR ? IS NULL)\n"
            + "          AND (suction_pressure = lower(?)\n"
            + "               OR ? IS NULL)\n"
            + "          AND (compressor_amp_draw = lower(?)\n"
            + "               OR ? IS NULL)\n"
            + "          AND (superheat = lower(?)\n"
            + "               OR ? IS NULL)\n"
            + "          AND (subcooling = lower(?)\n"
            + "               OR ? IS NULL)\n"
            + "          AND (air_temp_differential = lower(?)\n"
            + "               OR ? IS NULL)\n"
            + "          AND (water_temp_differential = lower(?)\n"
            + "               OR ? IS NULL)\n"
            + "               ";
    // There are 14 slots because each of the seven arguments is bound twice: once for the
    // comparison and once for the IS NULL test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 14);
    int _argIndex = 1;
    // Odd indexes feed the comparison and even indexes the null test, so both slots of a pair must
    // get the same value.
    if (headPressure == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, headPressure);
    }
    _argIndex = 2;
    if (headPressure == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, headPressure);
    }
    _argIndex = 3;
    if (suctionPressure == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, suctionPressure);
    }
    _argIndex = 4;
    if (suctionPressure == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, suctionPressure);
    }
    _argIndex = 5;
    if (compressorAmpDraw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, compressorAmpDraw);
    }
    _argIndex = 6;
    if (compressorAmpDraw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, compressorAmpDraw);
    }
    _argIndex = 7;
    if (superheat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, superheat);
    }
    _argIndex = 8;
    if (superheat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, superheat);
    }
    _argIndex = 9;
    if (subcooling == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subcooling);
    }
    _argIndex = 10;
    if (subcooling == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subcooling);
    }
    _argIndex = 11;
    if (airTempDiff == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airTempDiff);
    }
    _argIndex = 12;
    if (airTempDiff == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, airTempDiff);
    }
    _argIndex = 13;
    if (waterTempDiff == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, waterTempDiff);
    }
    _argIndex = 14;
    if (waterTempDiff == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, waterTempDiff);
    }
    // false runs the read without a transaction. All arguments are bound before the coroutine
    // starts, so the callable only executes the query.
    return CoroutinesRoom.execute(__db, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Only possible_cause is selected, so column 0 holds it; a NULL cause is added to the
            // list as null.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData query, this statement serves one call, so it is released as soon
          // as the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }
}

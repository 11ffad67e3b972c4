/*
 * Loads every he_hr row belonging to the table that unit_types assigns to a unit, sorted by he_gpm
 * then load, as a list of HeHrModel. Binding happens on the calling thread. The query and row
 * mapping run in a Callable passed to CoroutinesRoom.execute, and the pooled statement and cursor
 * are freed when it ends. Each measurement column is read null-aware, so a NULL column reaches the
 * model as null instead of a number.
 */
package com.lanrevel.auroratools.data.unit;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeHrDao_Impl implements HeHrDao {
  private final RoomDatabase __db;

  public HeHrDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // The continuation receives a list that is empty, not null, when no row matches. This includes a
  // null unit, because the subquery then finds no table id.
  @Override
  public Object getHeHrForUnitLiveData(final String unit, Continuation<? super List<HeHrModel>> $completion) {
    // The unit key is cut by substr(?, 0, 7) to its first six characters before matching, so
    // inputs that differ only after the sixth character select the same table. In ascending order
    // SQLite places NULL he_gpm values before all numbers.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM he_hr\n"
            + "        WHERE he_hr_table_id = ( SELECT he_hr FROM unit_types WHERE unit = substr(?, 0, 7) )\n"
            + "        ORDER BY he_gpm, load;\n"
            + "    ";
    // One placeholder, the unit; the pooled statement is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (unit == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unit);
    }
    // Executed outside a transaction and off the caller's thread; the finished list resumes the
    // continuation.
    return CoroutinesRoom.execute(__db, false, new Callable<List<HeHrModel>>() {
      @Override
      public List<HeHrModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once by name before the loop and reused for every row; a
          // renamed or missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHeHrTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "he_hr_table_id");
          final int _cursorIndexOfLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "load");
          final int _cursorIndexOfHeGpm = CursorUtil.getColumnIndexOrThrow(_cursor, "he_gpm");
          final int _cursorIndexOfHeTemp30F = CursorUtil.getColumnIndexOrThrow(_cursor, "he_temp_30_f");
          final int _cursorIndexOfHeTemp50F = CursorUtil.getColumnIndexOrThrow(_cursor, "he_temp_50_f");
          final int _cursorIndexOfHeTemp70F = CursorUtil.getColumnIndexOrThrow(_cursor, "he_temp_70_f");
          final int _cursorIndexOfHeTemp90F = CursorUtil.getColumnIndexOrThrow(_cursor, "he_temp_90_f");
          final int _cursorIndexOfHrGpm = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_gpm");
          final int _cursorIndexOfHrTemp30F = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_temp_30_f");
          final int _cursorIndexOfHrTemp50F = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_temp_50_f");
          final int _cursorIndexOfHrTemp70F = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_temp_70_f");
          final int _cursorIndexOfHrTemp90F = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_temp_90_f");
          final int _cursorIndexOfHrTemp110F = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_temp_110_f");
          // The list is sized from the row count so it does not grow while filling. The cursor
          // starts before the first row, so the loop visits each row once in query order.
          final List<HeHrModel> _result = new ArrayList<HeHrModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HeHrModel _item;
            // id, table id and load are read without null checks, unlike the Double columns that
            // follow.
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpHeHrTableId;
            _tmpHeHrTableId = _cursor.getInt(_cursorIndexOfHeHrTableId);
            final String _tmpLoad;
            _tmpLoad = _cursor.getString(_cursorIndexOfLoad);
            // Each Double is checked with isNull first because the primitive getter cannot express
            // NULL; a row whose he_gpm is NULL yields an item whose heGpm is null.
            final Double _tmpHeGpm;
            if (_cursor.isNull(_cursorIndexOfHeGpm)) {
              _tmpHeGpm = null;
            } else {
              _tmpHeGpm = _cursor.getDouble(_cursorIndexOfHeGpm);
            }
            final Double _tmpHeTemp30F;
            if (_cursor.isNull(_cursorIndexOfHeTemp30F)) {
              _tmpHeTemp30F = null;
            } else {
              _tmpHeTemp30F = _cursor.getDouble(_cursorIndexOfHeTemp30F);
            }
            final Double _tmpHeTemp50F;
            if (_cursor.isNull(_cursorIndexOfHeTemp50F)) {
              _tmpHeTemp50F = null;
            } else {
              _tmpHeTemp50F = _cursor.getDouble(_cursorIndexOfHeTemp50F);
            }
            final Double _tmpHeTemp70F;
            if (_cursor.isNull(_cursorIndexOfHeTemp70F)) {
              _tmpHeTemp70F = null;
            } else {
              _tmpHeTemp70F = _cursor.getDouble(_cursorIndexOfHeTemp70F);
            }
            final Double _tmpHeTemp90F;
            if (_cursor.isNull(_cursorIndexOfHeTemp90F)) {
              _tmpHeTemp90F = null;
            } else {
              _tmpHeTemp90F = _cursor.getDouble(_cursorIndexOfHeTemp90F);
            }
            // The hr group repeats the same null-aware pattern and has one more temperature column
            // than the he group, hr_temp_110_f.
            final Double _tmpHrGpm;
            if (_cursor.isNull(_cursorIndexOfHrGpm)) {
              _tmpHrGpm = null;
            } else {
              _tmpHrGpm = _cursor.getDouble(_cursorIndexOfHrGpm);
            }
            final Double _tmpHrTemp30F;
            if (_cursor.isNull(_cursorIndexOfHrTemp30F)) {
              _tmpHrTemp30F = null;
            } else {
              _tmpHrTemp30F = _cursor.getDouble(_cursorIndexOfHrTemp30F);
            }
            final Double _tmpHrTemp50F;
            if (_cursor.isNull(_cursorIndexOfHrTemp50F)) {
              _tmpHrTemp50F = null;
            } else {
              _tmpHrTemp50F = _cursor.getDouble(_cursorIndexOfHrTemp50F);
            }
            final Double _tmpHrTemp70F;
            if (_cursor.isNull(_cursorIndexOfHrTemp70F)) {
              _tmpHrTemp70F = null;
            } else {
              _tmpHrTemp70F = _cursor.getDouble(_cursorIndexOfHrTemp70F);
            }
            final Double _tmpHrTemp90F;
            if (_cursor.isNull(_cursorIndexOfHrTemp90F)) {
              _tmpHrTemp90F = null;
            } else {
              _tmpHrTemp90F = _cursor.getDouble(_cursorIndexOfHrTemp90F);
            }
            final Double _tmpHrTemp110F;
            if (_cursor.isNull(_cursorIndexOfHrTemp110F)) {
              _tmpHrTemp110F = null;
            } else {
              _tmpHrTemp110F = _cursor.getDouble(_cursorIndexOfHrTemp110F);
            }
            // Arguments follow the constructor's positional order; swapping two of the many Double
            // columns here would still compile and would silently mix values.
            _item = new HeHrModel(_tmpId,_tmpHeHrTableId,_tmpLoad,_tmpHeGpm,_tmpHeTemp30F,_tmpHeTemp50F,_tmpHeTemp70F,_tmpHeTemp90F,_tmpHrGpm,_tmpHrTemp30F,_tmpHrTemp50F,_tmpHrTemp70F,_tmpHrTemp90F,_tmpHrTemp110F);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement returned to the pool on every path, including
          // exceptions from column lookup.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}

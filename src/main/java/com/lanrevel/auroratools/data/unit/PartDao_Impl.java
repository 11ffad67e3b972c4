/*
 * Reads parts-list rows for a unit model: an observable list, a suspend list optionally narrowed
 * to one category, and the distinct category names. Each query resolves the model to a unit_types
 * row through the subquery on its first six characters and then selects the parts_lists rows whose
 * table_id equals that row's parts_list value. Parts queries map rows into PartModel objects by
 * column name, while the category query reads its single column by position.
 */
package com.lanrevel.auroratools.data.unit;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
public final class PartDao_Impl implements PartDao {
  private final RoomDatabase __db;

  public PartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<PartModel>> getPartsListByModelNumberLiveData(final String modelNumber) {
    // Here substr is applied without upper(), so the model prefix must match the case stored in
    // unit exactly. If the subquery finds no unit, table_id = NULL matches nothing and the list is
    // empty.
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM parts_lists\n"
        + "        WHERE table_id = ( SELECT parts_list FROM unit_types WHERE unit = substr(?, 0, 7) );\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (modelNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modelNumber);
    }
    // Both tables are observed, so a change to unit_types as well as to parts_lists makes the
    // query run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"parts_lists","unit_types"},false,new Callable<List<PartModel>>() {
      @Override
      public List<PartModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final List<PartModel> _result = new ArrayList<PartModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartModel _item;
            final int _tmpPartId;
            _tmpPartId = _cursor.getInt(_cursorIndexOfPartId);
            final int _tmpTableId;
            _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            _item = new PartModel(_tmpPartId,_tmpTableId,_tmpCategory,_tmpName,_tmpNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is kept for repeated runs of the LiveData query and released only when
        // this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getPartsListByModelNumber(final String modelNumber, final String category,
      Continuation<? super List<PartModel>> continuation) {
    // Passing a null category makes "? IS NULL" true for every row, so all of the unit's parts are
    // returned; any other value is compared case-insensitively, so "filters" matches "Filters".
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM parts_lists\n"
        + "        WHERE table_id = ( SELECT parts_list FROM unit_types WHERE unit = substr(?, 0, 7) )\n"
        + "          AND (upper(category) = upper(?) OR ? IS NULL)\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (modelNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modelNumber);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // The same category value is bound a second time because the SQL uses it in two separate
    // placeholders.
    _argIndex = 3;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<PartModel>>() {
      @Override
      public List<PartModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "table_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final List<PartModel> _result = new ArrayList<PartModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartModel _item;
            final int _tmpPartId;
            _tmpPartId = _cursor.getInt(_cursorIndexOfPartId);
            final int _tmpTableId;
            _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            _item = new PartModel(_tmpPartId,_tmpTableId,_tmpCategory,_tmpName,_tmpNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally because this statement serves only this one suspend call.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPartCategoriesByModelNumber(final String modelNumber,
      Continuation<? super List<String>> continuation) {
    // Duplicate categories collapse into one entry, and no ORDER BY is given, so the order is
    // whatever SQLite returns.
    final String _sql = "\n"
        + "        SELECT distinct(category)\n"
        + "        FROM parts_lists\n"
        + "        WHERE table_id = ( SELECT parts_list FROM unit_types WHERE unit = substr(?, 0, 7) )\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (modelNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modelNumber);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The result has one column, so it is read by position instead of by name.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

/*
 * Implements the checklist type query as a suspend read. CoroutinesRoom runs a callable that
 * queries the type table, maps each row to a model by column name, and returns the list ordered by
 * checklist_type_id. The pooled statement is taken when the method is called and returned as soon
 * as that single read finishes.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data;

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
public final class StartupChecklistTypeDao_Impl implements StartupChecklistTypeDao {
  private final RoomDatabase __db;

  public StartupChecklistTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getChecklistTypes(
      final Continuation<? super List<StartupChecklistTypeModel>> continuation) {
    final String _sql = "SELECT * FROM unit_startup_checklist_types ORDER BY checklist_type_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false makes this a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<StartupChecklistTypeModel>>() {
      @Override
      public List<StartupChecklistTypeModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the column order of SELECT * does not matter, and a
          // missing column throws.
          final int _cursorIndexOfChecklistTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist_type_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          // An empty table gives an empty list because the loop never runs.
          final List<StartupChecklistTypeModel> _result = new ArrayList<StartupChecklistTypeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StartupChecklistTypeModel _item;
            final int _tmpChecklistTypeId;
            _tmpChecklistTypeId = _cursor.getInt(_cursorIndexOfChecklistTypeId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item = new StartupChecklistTypeModel(_tmpChecklistTypeId,_tmpTitle,_tmpDescription,_tmpNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than on finalize, because this statement serves exactly one read.
          _statement.release();
        }
      }
    }, continuation);
  }
}

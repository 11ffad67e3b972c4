/*
 * Implements the child checklist DAO on Room. One reusable update adapter serves both the single
 * and the batch update, and a LiveData query rebuilds the model list from a cursor. Both update
 * methods are suspend calls that hand a callable to CoroutinesRoom and wrap the adapter in an
 * explicit begin, mark-successful and end sequence, so a failure skips the commit. The read query
 * keeps one pooled statement for the life of its LiveData. It reruns whenever Room's invalidation
 * tracker reports a write to the child table, including writes made through the two update
 * methods.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StartupChecklistChildDao_Impl implements StartupChecklistChildDao {
  // Database that every query, transaction and invalidation observer in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by updateItem and updateMultiple, so both write
  // exactly the same statement.
  private final EntityDeletionOrUpdateAdapter<StartupChecklistChildModel> __updateAdapterOfStartupChecklistChildModel;

  public StartupChecklistChildDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfStartupChecklistChildModel = new EntityDeletionOrUpdateAdapter<StartupChecklistChildModel>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all seven columns of the row whose id matches; id is bound in both SET and
        // WHERE, so it keeps its value. If no row matches, nothing changes and nothing is
        // inserted; under OR ABORT a constraint violation aborts the statement.
        return "UPDATE OR ABORT `unit_startup_checklist_child` SET `id` = ?,`parent_checklist_id` = ?,`item_order` = ?,`title` = ?,`help_text` = ?,`help_video` = ?,`help_image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartupChecklistChildModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentChecklistId());
        stmt.bindLong(3, value.getItemOrder());
        // The four text columns may be null, and a null is written as SQL NULL instead of going
        // through bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getHelpText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHelpText());
        }
        if (value.getHelpVideo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHelpVideo());
        }
        if (value.getHelpImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHelpImage());
        }
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public Object updateItem(final StartupChecklistChildModel startupChecklistChildItem,
      final Continuation<? super Unit> continuation) {
    // Passing true marks the work as a transaction, so Room runs it on its transaction dispatcher;
    // the suspended caller resumes with Unit when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If handle throws, setTransactionSuccessful is skipped, and endTransaction in finally
          // rolls the update back before the exception reaches the caller.
          __updateAdapterOfStartupChecklistChildModel.handle(startupChecklistChildItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMultiple(final StartupChecklistChildModel[] startupChecklistChildItems,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update once per array element inside the one transaction, so either every
          // item is written or, on a failure, none is. An empty array commits without changing
          // anything.
          __updateAdapterOfStartupChecklistChildModel.handleMultiple(startupChecklistChildItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<StartupChecklistChildModel>> getAllChecklistItems() {
    final String _sql = "SELECT * FROM unit_startup_checklist_child ORDER BY parent_checklist_id, item_order";
    // Takes zero bind arguments because the SQL has no placeholders; the statement comes from
    // Room's pool and is reused by every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the child table, and false means the callable is not wrapped in a transaction.
    // Room calls it again after writes to that table while the LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"unit_startup_checklist_child"}, false, new Callable<List<StartupChecklistChildModel>>() {
      @Override
      public List<StartupChecklistChildModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, so the mapping does not depend on the column
          // order of SELECT *, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_checklist_id");
          final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "item_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "help_text");
          final int _cursorIndexOfHelpVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "help_video");
          final int _cursorIndexOfHelpImage = CursorUtil.getColumnIndexOrThrow(_cursor, "help_image");
          // Presized to the row count; with an empty table the loop never runs and an empty list
          // is emitted.
          final List<StartupChecklistChildModel> _result = new ArrayList<StartupChecklistChildModel>(_cursor.getCount());
          // Rows arrive sorted by parent_checklist_id, then item_order: for example, (parent 2,
          // order 1), (1, 3), (1, 1) come out as (1, 1), (1, 3), (2, 1).
          while(_cursor.moveToNext()) {
            final StartupChecklistChildModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpParentChecklistId;
            _tmpParentChecklistId = _cursor.getInt(_cursorIndexOfParentChecklistId);
            final int _tmpItemOrder;
            _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
            final String _tmpTitle;
            // getString yields null for a NULL column, and the update adapter above writes such
            // nulls back as NULL.
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpHelpText;
            _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
            final String _tmpHelpVideo;
            _tmpHelpVideo = _cursor.getString(_cursorIndexOfHelpVideo);
            final String _tmpHelpImage;
            _tmpHelpImage = _cursor.getString(_cursorIndexOfHelpImage);
            _item = new StartupChecklistChildModel(_tmpId,_tmpParentChecklistId,_tmpItemOrder,_tmpTitle,_tmpHelpText,_tmpHelpVideo,_tmpHelpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if the mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

/*
 * Keeps checklist runs in one history table through Room. Each row holds one child item of a
 * checklist template, along with unit details and a completion flag. A run is the set of rows that
 * share one start_time. Most queries treat the run of the row with the highest id as current,
 * using the subquery that orders start_time by id descending. startNewChecklistForUnit creates a
 * run from the template tables, the update methods tick or clear items in the current run, and the
 * readers return its rows or summaries from database views. insertAll and fetchRecordCount block
 * the caller; the other calls are suspend or LiveData wrappers.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the DAO interface over one RoomDatabase. All state is final and set in the
 * constructor. The insertion adapter and the four shared statements are compiled on first use and
 * reused across calls, so each use must be paired with a release. Read queries build a fresh
 * RoomSQLiteQuery per call. LiveData readers keep that query until the observer's callable is
 * finalized; one-shot readers release it as soon as the cursor is closed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StartupChecklistHistoryDao_Impl implements StartupChecklistHistoryDao {
  // Database that every method runs against. It supplies transactions, the invalidation tracker
  // that drives the LiveData readers, and statement compilation for the dynamic IN query.
  private final RoomDatabase __db;

  // Reusable insert statement for whole history rows, used only by insertAll.
  private final EntityInsertionAdapter<StartupChecklistHistoryModel> __insertionAdapterOfStartupChecklistHistoryModel;

  // Shared statement that sets one item's flag, limited to the current run.
  // updateItemCompleteStatus acquires it before binding and releases it in finally.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemCompleteStatus;

  // Shared statement that clears every row of one parent in the current run.
  private final SharedSQLiteStatement __preparedStmtOfSetChildItemsForParentIncomplete;

  // Shared statement that clears every row in the current run.
  private final SharedSQLiteStatement __preparedStmtOfSetChildItemsForCurrentIncomplete;

  // Shared INSERT ... SELECT statement that copies a checklist template into a new run.
  private final SharedSQLiteStatement __preparedStmtOfStartNewChecklistForUnit;

  // Only builds the statement wrappers. No SQL is compiled or run here, so constructing the DAO
  // does not touch the database file.
  public StartupChecklistHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStartupChecklistHistoryModel = new EntityInsertionAdapter<StartupChecklistHistoryModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `unit_startup_checklist_history` (`id`,`start_time`,`model_number`,`serial_number`,`job_name`,`is_complete`,`checklist_type`,`parent_checklist_id`,`checklist_item_id`,`item_order`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartupChecklistHistoryModel value) {
        // Bind indexes follow the column order in the INSERT text above. Adding or reordering a
        // column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStartTime());
        // String columns are bound as NULL explicitly, because the Android SQLite binding rejects
        // a null string passed to bindString.
        if (value.getModelNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModelNumber());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSerialNumber());
        }
        if (value.getJobName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJobName());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers turn them back with != 0, so any non-zero
        // value reads as complete.
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getChecklistType());
        // Unlike id, a parent or item id of 0 is stored as 0 and not as NULL. Such rows still
        // match queries on parent_checklist_id = 0.
        stmt.bindLong(8, value.getParentChecklistId());
        stmt.bindLong(9, value.getChecklistItemId());
        stmt.bindLong(10, value.getItemOrder());
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
      }
    };
    this.__preparedStmtOfUpdateItemCompleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The start_time filter confines the update to the current run. For example, ids 1-10 at
        // start_time 1000 and ids 11-20 at 2000 give a current start_time of 2000. Setting id 5
        // then changes no row, while id 15 changes one. On an empty table the subquery yields
        // NULL, the comparison is never true, and nothing is updated.
        final String _query = "\n"
                + "        UPDATE unit_startup_checklist_history \n"
                + "        SET is_complete = ? \n"
                + "        WHERE id = ?\n"
                + "          AND start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfSetChildItemsForParentIncomplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every item whose parent_checklist_id matches, but only in the current run. Rows
        // of earlier runs with the same parent id keep their flags.
        final String _query = "\n"
                + "        UPDATE unit_startup_checklist_history\n"
                + "        SET is_complete = 0\n"
                + "        WHERE parent_checklist_id = ?\n"
                + "          AND start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfSetChildItemsForCurrentIncomplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears all items of the current run. Older runs are left untouched, because they differ
        // in start_time.
        final String _query = "\n"
                + "        UPDATE unit_startup_checklist_history\n"
                + "        SET is_complete = 0\n"
                + "        WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfStartNewChecklistForUnit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Creates a new run by copying every parent/child pair of one checklist type into the
        // history table. All copied rows get the same start_time in whole seconds, because 'now'
        // does not change within one SQLite statement. Rows are inserted in display_order then
        // item_order, so ids ascend in that order and the last row holds the highest id, which
        // then marks this run as current. is_complete is set to 0, so every item of the new run
        // starts open. The LEFT JOINs still produce a row for a type with no parents, or a
        // parent with no children, with NULL in the missing ids. substr(?, 0, 7) uses SQLite's
        // 1-based indexing, so start 0 with length 7 yields the first six characters. For example,
        // "ABCDEFGHJ" gives "ABCDEF". When no unit_types row matches, or the model number is NULL,
        // ifnull falls back to checklist type 1.
        final String _query = "\n"
                + "        INSERT INTO unit_startup_checklist_history\n"
                + "        (start_time,\n"
                + "         model_number,\n"
                + "         serial_number,\n"
                + "         job_name,\n"
                + "         is_complete,\n"
                + "         checklist_type,\n"
                + "         parent_checklist_id,\n"
                + "         checklist_item_id,\n"
                + "         item_order,\n"
                + "         title)\n"
                + "        SELECT strftime('%s', 'now'),\n"
                + "               ?,\n"
                + "               ?,\n"
                + "               ?,\n"
                + "               0,\n"
                + "               check_type.checklist_type_id,\n"
                + "               check_parent.id,\n"
                + "               check_child.id,\n"
                + "               check_child.item_order,\n"
                + "               check_child.title\n"
                + "        FROM unit_startup_checklist_types check_type\n"
                + "                 LEFT JOIN unit_startup_checklist_parent check_parent\n"
                + "                           ON check_type.checklist_type_id = check_parent.checklist_type\n"
                + "                 LEFT JOIN unit_startup_checklist_child check_child ON check_parent.id = check_child.parent_checklist_id\n"
                + "        WHERE checklist_type_id = ifnull((SELECT a.startup_checklist_type\n"
                + "                                          FROM unit_types a\n"
                + "                                          WHERE a.unit = substr(?, 0, 7)), 1)\n"
                + "        ORDER BY check_parent.display_order, check_child.item_order;\n"
                + "    ";
        return _query;
      }
    };
  }

  // Inserts every given row in one transaction, so either all are kept or, if one insert aborts,
  // none are. A row with a higher id than any existing one changes which start_time counts as
  // current for every other query here.
  @Override
  public void insertAll(final StartupChecklistHistoryModel... values) {
    // This is a blocking call. The assert stops it from running inside a coroutine transaction,
    // which would otherwise stall that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStartupChecklistHistoryModel.insert(values);
      // Marked successful only after every insert returns. An exception skips this line, so
      // endTransaction in finally rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets one item's flag in the current run. CoroutinesRoom.execute with true runs the callable
  // off the caller's thread inside a transaction, so the begin and end below nest in it. The
  // result is Unit, or a suspension marker while the work is pending.
  @Override
  public Object updateItemCompleteStatus(final int activeItemId, final boolean isChecked,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before binding and given back in finally, so a failed
        // update does not hold it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemCompleteStatus.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Placeholder 1 is is_complete and placeholder 2 is id, matching the order in the UPDATE
        // text. Swapping them would write the id into the flag.
        _tmp = isChecked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, activeItemId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateItemCompleteStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears all items under one parent of the current run, using the same transaction and
  // acquire/release pattern as updateItemCompleteStatus.
  @Override
  public Object setChildItemsForParentIncomplete(final int parentId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetChildItemsForParentIncomplete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetChildItemsForParentIncomplete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reopens every item of the current run. No arguments are bound, since the statement has no
  // placeholders.
  @Override
  public Object setChildItemsForCurrentIncomplete(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetChildItemsForCurrentIncomplete.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetChildItemsForCurrentIncomplete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Starts a new run for a unit. The SQL in the shared statement takes four placeholders: model,
  // serial and job for the copied columns, then the model again for the unit-type lookup.
  @Override
  public Object startNewChecklistForUnit(final String modelNumber, final String serialNumber,
      final String jobName, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfStartNewChecklistForUnit.acquire();
        int _argIndex = 1;
        if (modelNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, modelNumber);
        }
        _argIndex = 2;
        if (serialNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serialNumber);
        }
        _argIndex = 3;
        if (jobName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, jobName);
        }
        // The fourth placeholder is the substr(?, 0, 7) in the unit_types lookup, so the model
        // number must be bound a second time. Dropping this bind leaves it NULL, and every unit
        // falls back to checklist type 1.
        _argIndex = 4;
        if (modelNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, modelNumber);
        }
        __db.beginTransaction();
        try {
          // The returned row id is ignored. If the resolved type has no row in
          // unit_startup_checklist_types, the SELECT yields nothing and no row is inserted, so the
          // previous run stays current.
          _stmt.executeInsert();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfStartNewChecklistForUnit.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every row of the current run as LiveData. Room re-runs the callable whenever the
  // history table is invalidated, and that includes a new run shifting the current start_time. The
  // query object is created once here and reused by every re-run.
  @Override
  public LiveData<List<StartupChecklistHistoryModel>> getCurrentChecklistsLiveData() {
    final String _sql = "\n"
            + "        SELECT * FROM unit_startup_checklist_history\n"
            + "        WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only unit_startup_checklist_history is observed, which is the one table this query reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"unit_startup_checklist_history"}, false, new Callable<List<StartupChecklistHistoryModel>>() {
      @Override
      public List<StartupChecklistHistoryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run of the query. A missing column
          // throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "model_number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfChecklistType = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist_type");
          final int _cursorIndexOfParentChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_checklist_id");
          final int _cursorIndexOfChecklistItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist_item_id");
          final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "item_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The list is presized to the row count, so adding rows does not resize it.
          final List<StartupChecklistHistoryModel> _result = new ArrayList<StartupChecklistHistoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StartupChecklistHistoryModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpJobName;
            _tmpJobName = _cursor.getString(_cursorIndexOfJobName);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpChecklistType;
            _tmpChecklistType = _cursor.getInt(_cursorIndexOfChecklistType);
            final int _tmpParentChecklistId;
            // Rows created from a parent with no children hold NULL in the child columns. getInt
            // on an Android SQLite cursor reads NULL as 0, so these ids come back as 0.
            _tmpParentChecklistId = _cursor.getInt(_cursorIndexOfParentChecklistId);
            final int _tmpChecklistItemId;
            _tmpChecklistItemId = _cursor.getInt(_cursorIndexOfChecklistItemId);
            final int _tmpItemOrder;
            _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new StartupChecklistHistoryModel(_tmpId,_tmpStartTime,_tmpModelNumber,_tmpSerialNumber,_tmpJobName,_tmpIsComplete,_tmpChecklistType,_tmpParentChecklistId,_tmpChecklistItemId,_tmpItemOrder,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused by every re-run, so it is released only when the callable is
      // finalized, not after each cursor.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns per-parent completion counts from view_startup_checklist_parent_summaries. This query
  // has no WHERE clause, so which runs the counts cover depends only on the view.
  @Override
  public Object getParentChecklistSummaries(
      Continuation<? super List<StartupChecklistParentSummaryModel>> continuation) {
    final String _sql = "select * from view_startup_checklist_parent_summaries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction is opened for this single SELECT.
    return CoroutinesRoom.execute(__db, false, new Callable<List<StartupChecklistParentSummaryModel>>() {
      @Override
      public List<StartupChecklistParentSummaryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfItemsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "items_complete");
          final int _cursorIndexOfItemsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "items_total");
          final List<StartupChecklistParentSummaryModel> _result = new ArrayList<StartupChecklistParentSummaryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StartupChecklistParentSummaryModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpItemsComplete;
            _tmpItemsComplete = _cursor.getInt(_cursorIndexOfItemsComplete);
            final int _tmpItemsTotal;
            _tmpItemsTotal = _cursor.getInt(_cursorIndexOfItemsTotal);
            _item = new StartupChecklistParentSummaryModel(_tmpId,_tmpTitle,_tmpItemsComplete,_tmpItemsTotal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because this query is used once, unlike the LiveData readers, which keep
          // theirs for re-runs.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns child items of the current run from view_startup_checklist_history_child_items as
  // LiveData. Completion flags are taken from the view's is_complete column.
  @Override
  public LiveData<List<StartupChecklistHistoryChildItemModel>> getAllActiveChildItemsLiveData() {
    final String _sql = "\n"
            + "           SELECT * FROM view_startup_checklist_history_child_items\n"
            + "           WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both the view and the history table are listed, so the list refreshes when either is
    // invalidated, including after flag updates and new runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"view_startup_checklist_history_child_items","unit_startup_checklist_history"}, false, new Callable<List<StartupChecklistHistoryChildItemModel>>() {
      @Override
      public List<StartupChecklistHistoryChildItemModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfActiveItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_item_id");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "item_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "help_text");
          final int _cursorIndexOfHelpVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "help_video");
          final int _cursorIndexOfHelpImage = CursorUtil.getColumnIndexOrThrow(_cursor, "help_image");
          final List<StartupChecklistHistoryChildItemModel> _result = new ArrayList<StartupChecklistHistoryChildItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StartupChecklistHistoryChildItemModel _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpActiveItemId;
            _tmpActiveItemId = _cursor.getInt(_cursorIndexOfActiveItemId);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final int _tmpItemOrder;
            _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpHelpText;
            _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
            final String _tmpHelpVideo;
            _tmpHelpVideo = _cursor.getString(_cursorIndexOfHelpVideo);
            final String _tmpHelpImage;
            _tmpHelpImage = _cursor.getString(_cursorIndexOfHelpImage);
            _item = new StartupChecklistHistoryChildItemModel(_tmpStartTime,_tmpActiveItemId,_tmpIsComplete,_tmpParentId,_tmpItemOrder,_tmpTitle,_tmpHelpText,_tmpHelpVideo,_tmpHelpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as getAllActiveChildItemsLiveData, but limited to one parent. parentId is bound once when
  // the LiveData is built, so it stays fixed to that parent. Showing another parent needs a new
  // call.
  @Override
  public LiveData<List<StartupChecklistHistoryChildItemModel>> getActiveChildItemsForParentLiveData(
      final int parentId) {
    final String _sql = "\n"
            + "           SELECT * FROM view_startup_checklist_history_child_items\n"
            + "           WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)\n"
            + "             AND parent_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"view_startup_checklist_history_child_items","unit_startup_checklist_history"}, false, new Callable<List<StartupChecklistHistoryChildItemModel>>() {
      @Override
      public List<StartupChecklistHistoryChildItemModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfActiveItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_item_id");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "item_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "help_text");
          final int _cursorIndexOfHelpVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "help_video");
          final int _cursorIndexOfHelpImage = CursorUtil.getColumnIndexOrThrow(_cursor, "help_image");
          final List<StartupChecklistHistoryChildItemModel> _result = new ArrayList<StartupChecklistHistoryChildItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StartupChecklistHistoryChildItemModel _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpActiveItemId;
            _tmpActiveItemId = _cursor.getInt(_cursorIndexOfActiveItemId);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final int _tmpItemOrder;
            _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpHelpText;
            _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
            final String _tmpHelpVideo;
            _tmpHelpVideo = _cursor.getString(_cursorIndexOfHelpVideo);
            final String _tmpHelpImage;
            _tmpHelpImage = _cursor.getString(_cursorIndexOfHelpImage);
            _item = new StartupChecklistHistoryChildItemModel(_tmpStartTime,_tmpActiveItemId,_tmpIsComplete,_tmpParentId,_tmpItemOrder,_tmpTitle,_tmpHelpText,_tmpHelpVideo,_tmpHelpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of getActiveChildItemsForParentLiveData. It runs once in a coroutine and returns
  // a list, which is empty when the current run has no items for the parent.
  @Override
  public Object getActiveChildItemsForParent(final int parentId,
      Continuation<? super List<StartupChecklistHistoryChildItemModel>> continuation) {
    final String _sql = "\n"
            + "           SELECT * FROM view_startup_checklist_history_child_items\n"
            + "           WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)\n"
            + "             AND parent_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StartupChecklistHistoryChildItemModel>>() {
      @Override
      public List<StartupChecklistHistoryChildItemModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfActiveItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_item_id");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "item_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "help_text");
          final int _cursorIndexOfHelpVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "help_video");
          final int _cursorIndexOfHelpImage = CursorUtil.getColumnIndexOrThrow(_cursor, "help_image");
          final List<StartupChecklistHistoryChildItemModel> _result = new ArrayList<StartupChecklistHistoryChildItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StartupChecklistHistoryChildItemModel _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpActiveItemId;
            _tmpActiveItemId = _cursor.getInt(_cursorIndexOfActiveItemId);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final int _tmpItemOrder;
            _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpHelpText;
            _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
            final String _tmpHelpVideo;
            _tmpHelpVideo = _cursor.getString(_cursorIndexOfHelpVideo);
            final String _tmpHelpImage;
            _tmpHelpImage = _cursor.getString(_cursorIndexOfHelpImage);
            _item = new StartupChecklistHistoryChildItemModel(_tmpStartTime,_tmpActiveItemId,_tmpIsComplete,_tmpParentId,_tmpItemOrder,_tmpTitle,_tmpHelpText,_tmpHelpVideo,_tmpHelpImage);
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

  // One-shot form of getAllActiveChildItemsLiveData. It returns all child items of the current
  // run, or an empty list when the table is empty.
  @Override
  public Object getActiveChildItems(
      Continuation<? super List<StartupChecklistHistoryChildItemModel>> continuation) {
    final String _sql = "\n"
            + "           SELECT * FROM view_startup_checklist_history_child_items\n"
            + "           WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StartupChecklistHistoryChildItemModel>>() {
      @Override
      public List<StartupChecklistHistoryChildItemModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfActiveItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_item_id");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "item_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "help_text");
          final int _cursorIndexOfHelpVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "help_video");
          final int _cursorIndexOfHelpImage = CursorUtil.getColumnIndexOrThrow(_cursor, "help_image");
          final List<StartupChecklistHistoryChildItemModel> _result = new ArrayList<StartupChecklistHistoryChildItemModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StartupChecklistHistoryChildItemModel _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpActiveItemId;
            _tmpActiveItemId = _cursor.getInt(_cursorIndexOfActiveItemId);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final int _tmpItemOrder;
            _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpHelpText;
            _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
            final String _tmpHelpVideo;
            _tmpHelpVideo = _cursor.getString(_cursorIndexOfHelpVideo);
            final String _tmpHelpImage;
            _tmpHelpImage = _cursor.getString(_cursorIndexOfHelpImage);
            _item = new StartupChecklistHistoryChildItemModel(_tmpStartTime,_tmpActiveItemId,_tmpIsComplete,_tmpParentId,_tmpItemOrder,_tmpTitle,_tmpHelpText,_tmpHelpVideo,_tmpHelpImage);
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

  // Returns summaries of all runs, not just the current one, with the newest start_time first, as
  // LiveData. The view name is the only name given to the invalidation tracker.
  @Override
  public LiveData<List<StartupChecklistHistorySummaryModel>> getChecklistHistorySummariesLiveData() {
    final String _sql = "SELECT * FROM view_startup_checklist_history_summaries ORDER BY start_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"view_startup_checklist_history_summaries"}, false, new Callable<List<StartupChecklistHistorySummaryModel>>() {
      @Override
      public List<StartupChecklistHistorySummaryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "model_number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfItemsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "items_complete");
          final int _cursorIndexOfItemsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "items_total");
          final List<StartupChecklistHistorySummaryModel> _result = new ArrayList<StartupChecklistHistorySummaryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StartupChecklistHistorySummaryModel _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpJobName;
            _tmpJobName = _cursor.getString(_cursorIndexOfJobName);
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpItemsComplete;
            _tmpItemsComplete = _cursor.getInt(_cursorIndexOfItemsComplete);
            final int _tmpItemsTotal;
            _tmpItemsTotal = _cursor.getInt(_cursorIndexOfItemsTotal);
            _item = new StartupChecklistHistorySummaryModel(_tmpStartTime,_tmpJobName,_tmpModelNumber,_tmpSerialNumber,_tmpTitle,_tmpItemsComplete,_tmpItemsTotal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the summary of the current run, or null when the query finds no row. On an empty
  // history table the subquery gives NULL, start_time = NULL never holds, and the result is null.
  @Override
  public Object getCurrentChecklistSummary(
      Continuation<? super StartupChecklistHistorySummaryModel> continuation) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM view_startup_checklist_history_summaries\n"
            + "        WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1)\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<StartupChecklistHistorySummaryModel>() {
      @Override
      public StartupChecklistHistorySummaryModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "model_number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfItemsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "items_complete");
          final int _cursorIndexOfItemsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "items_total");
          final StartupChecklistHistorySummaryModel _result;
          // Only the first row is read. Any further rows with the same start_time are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpJobName;
            _tmpJobName = _cursor.getString(_cursorIndexOfJobName);
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpItemsComplete;
            _tmpItemsComplete = _cursor.getInt(_cursorIndexOfItemsComplete);
            final int _tmpItemsTotal;
            _tmpItemsTotal = _cursor.getInt(_cursorIndexOfItemsTotal);
            _result = new StartupChecklistHistorySummaryModel(_tmpStartTime,_tmpJobName,_tmpModelNumber,_tmpSerialNumber,_tmpTitle,_tmpItemsComplete,_tmpItemsTotal);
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

  // Looks up one run's summary by its start_time, the whole-second value stored when the run was
  // created. It returns null when no run has that value.
  @Override
  public Object getChecklistHistorySummaryByStartTime(final long startTime,
      Continuation<? super StartupChecklistHistorySummaryModel> continuation) {
    final String _sql = "\n"
            + "        SELECT * FROM view_startup_checklist_history_summaries WHERE start_time = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    return CoroutinesRoom.execute(__db, false, new Callable<StartupChecklistHistorySummaryModel>() {
      @Override
      public StartupChecklistHistorySummaryModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "model_number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfItemsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "items_complete");
          final int _cursorIndexOfItemsTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "items_total");
          final StartupChecklistHistorySummaryModel _result;
          if(_cursor.moveToFirst()) {
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpJobName;
            _tmpJobName = _cursor.getString(_cursorIndexOfJobName);
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpItemsComplete;
            _tmpItemsComplete = _cursor.getInt(_cursorIndexOfItemsComplete);
            final int _tmpItemsTotal;
            _tmpItemsTotal = _cursor.getInt(_cursorIndexOfItemsTotal);
            _result = new StartupChecklistHistorySummaryModel(_tmpStartTime,_tmpJobName,_tmpModelNumber,_tmpSerialNumber,_tmpTitle,_tmpItemsComplete,_tmpItemsTotal);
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

  // Returns every detail row of one run from view_startup_checklist_history_details, each carrying
  // its parent's title. The list is empty when no row has that start_time.
  @Override
  public Object getChecklistHistoryDetailsByStartTime(final long startTime,
      Continuation<? super List<StartupChecklistHistoryDetailModel>> continuation) {
    final String _sql = "\n"
            + "        SELECT * FROM view_startup_checklist_history_details WHERE start_time = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    return CoroutinesRoom.execute(__db, false, new Callable<List<StartupChecklistHistoryDetailModel>>() {
      @Override
      public List<StartupChecklistHistoryDetailModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfParentChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_checklist_id");
          final int _cursorIndexOfParentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_title");
          final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "item_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<StartupChecklistHistoryDetailModel> _result = new ArrayList<StartupChecklistHistoryDetailModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StartupChecklistHistoryDetailModel _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpParentChecklistId;
            _tmpParentChecklistId = _cursor.getInt(_cursorIndexOfParentChecklistId);
            final String _tmpParentTitle;
            _tmpParentTitle = _cursor.getString(_cursorIndexOfParentTitle);
            final int _tmpItemOrder;
            _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item = new StartupChecklistHistoryDetailModel(_tmpStartTime,_tmpId,_tmpIsComplete,_tmpParentChecklistId,_tmpParentTitle,_tmpItemOrder,_tmpTitle);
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

  // Counts all history rows across every run. This call blocks, so it must not be made on the main
  // thread or inside a coroutine transaction.
  @Override
  public int fetchRecordCount() {
    final String _sql = "SELECT COUNT(*) FROM unit_startup_checklist_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even on an empty table, so the 0 then comes from the count
      // itself. The else branch covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Marks the listed items complete in one transaction. It matches by id alone, without the
  // current-run filter that the other updates use, so ids from older runs are updated too.
  @Override
  public Object setChildItemsComplete(final List<Integer> itemIds,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        UPDATE unit_startup_checklist_history ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        SET is_complete = 1 ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE id IN (");
        // One placeholder is written for each list entry. For example, [4, 7, 9] yields "IN
        // (?,?,?)", and the loop below binds 4, 7 and 9 at indexes 1, 2 and 3.
        StringUtil.appendPlaceholders(_stringBuilder, itemIds.size());
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final String _sql = _stringBuilder.toString();
        // The SQL text changes with the list size, so the statement is compiled on every call
        // rather than drawn from a shared statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : itemIds) {
          // A null entry is bound as NULL. id IN (NULL) is never true, so such an entry updates no
          // row but still takes one placeholder.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}

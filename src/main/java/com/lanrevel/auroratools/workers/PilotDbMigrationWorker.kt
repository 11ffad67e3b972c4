/*
 * Copies startup checklist history from a legacy SQLite file into the app database, then deletes
 * that file. doWork opens the legacy file through PilotDbHelper and stores it in pilotDb, which
 * getHistoriesToMigrate then reads. The rows are turned into StartupChecklistHistoryModel objects
 * and inserted only when the target history table is empty. The legacy file is closed and deleted
 * whether or not migration succeeded, and the worker always reports success.
 */
package com.lanrevel.auroratools.workers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryModel

import kotlinx.coroutines.coroutineScope

import timber.log.Timber

class PilotDbMigrationWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    /**
     * Column names of the legacy table; the sort clause in getHistoriesToMigrate spells "id"
     * literally rather than using COLUMN_ID.
     */
    object HistoryEntry: BaseColumns {
        const val TABLE_NAME = "unit_startup_checklist_history"
        const val COLUMN_ID = "id"
        const val COLUMN_START_TIME = "start_time"
        const val COLUMN_MODEL_NUMBER = "model_number"
        const val COLUMN_SERIAL_NUMBER = "serial_number"
        const val COLUMN_JOB_NAME = "job_name"
        const val COLUMN_IS_COMPLETE = "is_complete"
        const val COLUMN_CHECKLIST_TYPE = "checklist_type"
        const val COLUMN_PARENT_CHECKLIST_ID = "parent_checklist_id"
        const val COLUMN_CHECKLIST_ITEM_ID = "checklist_item_id"
        const val COLUMN_ITEM_ORDER = "item_order"
        const val COLUMN_TITLE = "title"
    }

    override suspend fun doWork(): Result = coroutineScope {
        val appDb = AuroraToolsDb.getInstance(applicationContext)
        // Empty insert; touches the app database before migrating
        appDb.startupChecklistHistoryDao().insertAll()

        // Opening writableDatabase runs onCreate when the file is absent, so dbExists is only
        // meaningful after this line.
        val pilotDbHelper = PilotDbHelper(applicationContext)
        pilotDb = pilotDbHelper.writableDatabase

        try {
            // False means the helper just created an empty file, so there is nothing to copy.
            if (pilotDbHelper.dbExists) {
                Timber.d("Pilot DB exists. Attempting to migrate.")
                val historiesToMigrate = getHistoriesToMigrate()
                val historyDao = appDb.startupChecklistHistoryDao()
                // Rows are copied only into an empty table, so existing history is never
                // duplicated; if the count is 3, the legacy rows are discarded and the file is
                // still deleted below.
                val recordCount = historyDao.fetchRecordCount()
                if (0 == recordCount) {
                    // The spread passes the array as varargs; an empty array inserts nothing.
                    historyDao.insertAll(*historiesToMigrate)
                }
            }
        } catch (e: Exception) {
            // Failures are logged, not rethrown, so the worker still returns success and is not
            // retried.
            Timber.e(e)
        } finally {
            // The file is closed before deletion and deleted even after a failure, so rows not yet
            // inserted are lost.
            pilotDb.close()
            applicationContext.deleteDatabase(pilotDb.path)
        }

        Result.success()
    }

    /**
     * Reads every row in ascending id order; the legacy id is not passed to the model, so only
     * relative order carries over.
     */
    private fun getHistoriesToMigrate(): Array<StartupChecklistHistoryModel> {
        val cursor = pilotDb.query(
            HistoryEntry.TABLE_NAME,
            null,
            null,
            null,
            null,
            null,
            "id ASC")

        val list = arrayListOf<StartupChecklistHistoryModel>()
        // use closes the cursor even when a column lookup throws.
        cursor.use {
        while (cursor.moveToNext()) {
            // A missing column throws IllegalArgumentException, which aborts the whole migration
            // into the catch in doWork.
            val startTime = cursor.getLong(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_START_TIME))
            val modelNumber = cursor.getString(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_MODEL_NUMBER))
            val serialNumber = cursor.getString(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_SERIAL_NUMBER))
            val jobNameColumnIndex = cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_JOB_NAME)
            // job_name is the only column checked for SQL NULL, which it maps to Kotlin null.
            val jobName = if (cursor.isNull(jobNameColumnIndex)) null
                          else cursor.getString(jobNameColumnIndex)
            // Only the stored value 1 counts as complete; 0 or 2 both become false.
            val isComplete = 1 == cursor.getInt(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_IS_COMPLETE))
            val checklistType = cursor.getInt(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_CHECKLIST_TYPE))
            val parentChecklistId = cursor.getInt(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_PARENT_CHECKLIST_ID))
            val checklistItemId = cursor.getInt(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_CHECKLIST_ITEM_ID))
            val itemOrder = cursor.getInt(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_ITEM_ORDER))
            val title = cursor.getString(cursor.getColumnIndexOrThrow(HistoryEntry.COLUMN_TITLE))

            val history = StartupChecklistHistoryModel(
                startTime = startTime,
                modelNumber = modelNumber,
                serialNumber = serialNumber,
                jobName = jobName,
                isComplete = isComplete,
                checklistType = checklistType,
                parentChecklistId = parentChecklistId,
                checklistItemId = checklistItemId,
                itemOrder = itemOrder,
                title = title
            )

            list.add(history)
        }
        }

        return list.toTypedArray()
    }

    /**
     * Assigned in doWork before getHistoriesToMigrate runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pilotDb: SQLiteDatabase

    private class PilotDbHelper(context: Context) : SQLiteOpenHelper(
        context,
        PILOT_DB_NAME,
        null,
        PILOT_DB_VERSION
    ) {
        /**
         * Starts true and is cleared only by onCreate, which runs when the file had to be created.
         */
        var dbExists = true
            private set

        override fun onCreate(db: SQLiteDatabase) {
            this.dbExists = false
        }

        /**
         * Both version hooks are empty, so a file at any schema version opens unchanged.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    companion object {
        private const val PILOT_DB_NAME = "Aurora_tools_database"
        private const val PILOT_DB_VERSION = 2
    }
}

/*
 * Tests AuroraToolsDb, the Room database the app opens from its bundled asset. The tests cover a
 * plain open, Room's check of the asset schema, the startup checklist history repository, and
 * PilotDbMigrationWorker moving rows from the legacy database file. Each test starts a fresh
 * application through TestHost.start. tearDown then awaits any migration work and closes and drops
 * the singleton through DbTestSupport.close, so every test opens its own copy of the asset.
 */
package com.lanrevel.auroratools.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuroraToolsDbTest {
    private lateinit var app: AuroraToolsApplication

    @Before
    fun setUp() {
        app = TestHost.start()
    }

    @After
    fun tearDown() = DbTestSupport.close(app)

    @Test
    fun opensFromTheBundledAsset() = runBlocking {
        val db = AuroraToolsDb.getInstance(app)
        val unit = db.globalUnitInfoDao().fetchGlobalUnitInfo()
        // The freshly opened asset has a single global unit row with id 0 and no model number yet.
        assertEquals(0, unit.id)
        assertNull(unit.modelNumber)
        assertEquals(1, db.openHelper.readableDatabase.version)
        // Opening by getInstance leaves the database file under this name in the app's database
        // directory.
        assertTrue(app.getDatabasePath("Aurora_tools_db").exists())
    }

    /** Without room_master_table Room checks every table, index and view against its own schema. */
    @Test
    fun roomValidatesTheAssetSchema() = runBlocking {
        // The asset is copied into place by hand before getInstance, so Room opens this exact
        // file, minus its master table.
        val file = app.getDatabasePath("Aurora_tools_db").apply { parentFile!!.mkdirs() }
        app.assets.open("database/aurora_init.db").use { input -> file.outputStream().use { input.copyTo(it) } }
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE room_master_table")
        }
        val db = AuroraToolsDb.getInstance(app)
        // Two checklist types come back only if validation passed and the asset's rows were kept.
        assertEquals(2, db.checklistTypeDao().getChecklistTypes().size)
        // Room wrote its identity hash back after validating.
        db.openHelper.readableDatabase.query("SELECT identity_hash FROM room_master_table").use {
            assertTrue(it.moveToFirst())
            // The hash must equal the one compiled into the Room schema. Any change to an entity
            // changes it and breaks this assertion.
            assertEquals("2daec7dc63360d02e61d8731f177b257", it.getString(0))
        }
    }

    @Test
    fun startingAChecklistWritesTheUnitsItemsToHistory() = runBlocking {
        val repo = StartupChecklistHistoryRepository(AuroraToolsDb.getInstance(app).startupChecklistHistoryDao())
        // The arguments are the model, the serial number and the job name. The asset's checklist
        // for this model supplies the items.
        repo.startNewChecklistForUnit(STAND_IN_MODEL, "12345678", "Smith residence")

        val items = repo.getActiveChildItems()
        assertEquals(15, items.size)
        assertTrue(items.none { it.isComplete })
        val summary = repo.getCurrentChecklistSummary()!!
        assertEquals(STAND_IN_MODEL, summary.modelNumber)
        assertEquals("7 Series Variable Speed Startup", summary.title)
        // The model's checklist has four parent sections, with ids 5 to 8.
        assertEquals(listOf(5, 6, 7, 8), repo.getParentChecklistSummaries().map { it.id })

        repo.updateItemCompleteStatus(items.first().activeItemId, true)
        // The first active item belongs to parent 5, so completing it shows up first in that
        // parent's list.
        assertTrue(repo.getActiveChildItemsForParent(5).first().isComplete)
        assertEquals(1, repo.getChecklistHistorySummaryByStartTime(summary.startTime).itemsComplete)
        // Everything is reset first, so exactly the three items below are complete and the count
        // reads 3.
        repo.setChildItemsForCurrentIncomplete()
        repo.setChildItemsComplete(items.take(3).map { it.activeItemId })
        assertEquals(3, repo.getCurrentChecklistSummary()!!.itemsComplete)
        repo.setChildItemsForParentIncomplete(5)
        // After parent 5 is reset, all 15 items are incomplete again. The three items completed
        // just before must therefore all sit under parent 5.
        assertEquals(15, repo.getChecklistHistoryDetailsByStartTime(summary.startTime).count { !it.isComplete })
    }

    @Test
    fun migrationWorkerMovesTheLegacyChecklistRows() = runBlocking {
        // The legacy database lives under a different file name from the Room database. Version 2
        // and this table layout are what the worker reads.
        val legacy = app.getDatabasePath("Aurora_tools_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(legacy, null).use { db ->
            db.version = 2
            db.execSQL("""CREATE TABLE unit_startup_checklist_history (id INTEGER PRIMARY KEY AUTOINCREMENT,
                start_time INTEGER, model_number TEXT, serial_number TEXT, job_name TEXT, is_complete INTEGER,
                checklist_type INTEGER, parent_checklist_id INTEGER, checklist_item_id INTEGER, item_order INTEGER, title TEXT)""")
            for (child in 1..4) {
                db.insert("unit_startup_checklist_history", null, ContentValues().apply {
                    put("start_time", 1_600_000_000L); put("model_number", OTHER_MODEL); put("serial_number", "87654321")
                    // Children 1 and 2 are stored complete and 3 and 4 incomplete, so the migrated
                    // summary should count 2 items complete.
                    putNull("job_name"); put("is_complete", if (child <= 2) 1 else 0); put("checklist_type", 1)
                    put("parent_checklist_id", 1); put("checklist_item_id", child); put("item_order", child)
                    put("title", "Legacy item $child")
                })
            }
        }

        // The first query opens the database, whose open callback enqueues the migration.
        val db = AuroraToolsDb.getInstance(app)
        db.globalUnitInfoDao().fetchGlobalUnitInfo()
        // This fails the test if any migration run ended in a state other than SUCCEEDED.
        DbTestSupport.awaitMigrationWork(app)

        // The four legacy rows become four history records.
        assertEquals(4, withContext(Dispatchers.IO) { db.startupChecklistHistoryDao().fetchRecordCount() })
        val repo = StartupChecklistHistoryRepository(db.startupChecklistHistoryDao())
        val summary = repo.getChecklistHistorySummaryByStartTime(1_600_000_000L)
        assertEquals(OTHER_MODEL, summary.modelNumber)
        assertNull(summary.jobName)
        assertEquals(2, summary.itemsComplete)
        assertEquals((1..4).map { "Legacy item $it" }, repo.getChecklistHistoryDetailsByStartTime(1_600_000_000L).map { it.title })
        // Once the rows have moved, the worker has deleted the legacy database file.
        assertFalse(legacy.exists())
    }
}

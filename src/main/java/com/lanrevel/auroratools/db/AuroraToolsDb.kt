/*
 * Provides the app's single Room database, pre-filled from a bundled asset, with DAO accessors for
 * unit data, calculators, startup checklists and auto diagnosis. getInstance builds it lazily
 * once, using double-checked locking on the companion object. An open callback enqueues a one-time
 * PilotDbMigrationWorker job with WorkManager each time Room opens the database. Callers should
 * obtain it only through getInstance so that every part of the app shares one connection pool and
 * one callback.
 */
package com.lanrevel.auroratools.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lanrevel.auroratools.data.AntifreezeCalcDao
import com.lanrevel.auroratools.data.ChargeAssistScShParamsDao
import com.lanrevel.auroratools.data.ChargeAssistStatusDao
import com.lanrevel.auroratools.data.GlobalUnitInfoDao
import com.lanrevel.auroratools.data.LineSetSizesDao
import com.lanrevel.auroratools.data.PressureTransducerConversionDao
import com.lanrevel.auroratools.data.unit.HeHrCalculationDao
import com.lanrevel.auroratools.data.unit.HeHrDao
import com.lanrevel.auroratools.data.unit.OperatingLimitsDao
import com.lanrevel.auroratools.data.unit.OperatingParametersDao
import com.lanrevel.auroratools.data.unit.PartDao
import com.lanrevel.auroratools.data.unit.UnitTypeDao
import com.lanrevel.auroratools.data.unit.WetBulbHrCorrectionFactorDao
import com.lanrevel.auroratools.ui.autodiagnosis.AutoDiagnosisDao
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistChildDao
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryDao
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistParentDao
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistTypeDao
import com.lanrevel.auroratools.workers.PilotDbMigrationWorker

abstract class AuroraToolsDb: RoomDatabase() {

    /**
     * Room generates the bodies of these abstract accessors; each returns a DAO bound to this
     * database.
     */
    abstract fun unitTypeDao(): UnitTypeDao
    abstract fun lineSetSizesDao(): LineSetSizesDao
    abstract fun antifreezeCalcDao(): AntifreezeCalcDao
    abstract fun pressureTransducerConversionDao(): PressureTransducerConversionDao
    abstract fun wetBulbHrCorrectionFactorDao(): WetBulbHrCorrectionFactorDao
    abstract fun globalUnitInfoDao(): GlobalUnitInfoDao
    abstract fun operatingLimitsDao(): OperatingLimitsDao
    abstract fun operatingParametersDao(): OperatingParametersDao
    abstract fun heHrDao(): HeHrDao
    abstract fun heHrCalculationDao(): HeHrCalculationDao
    abstract fun chargeAssistStatusDao(): ChargeAssistStatusDao
    abstract fun chargeAssistScShParamsDao(): ChargeAssistScShParamsDao
    abstract fun partDao(): PartDao
    abstract fun checklistParentDao(): StartupChecklistParentDao
    abstract fun checklistChildDao(): StartupChecklistChildDao
    abstract fun checklistTypeDao(): StartupChecklistTypeDao
    abstract fun startupChecklistHistoryDao(): StartupChecklistHistoryDao
    abstract fun autoDiagnosisDao(): AutoDiagnosisDao

    companion object {

        private const val DATABASE_NAME = "Aurora_tools_db"

        /**
         * Volatile makes a write by one thread visible to others, so the unlocked first check in
         * getInstance sees a finished instance.
         */
        @Volatile
        private var instance : AuroraToolsDb? = null

        /**
         * The unlocked check is the fast path; the second check inside synchronized stops two
         * racing threads from both building a database. Only the first caller's context is used,
         * and the open callback keeps it.
         */
        fun getInstance(context: Context) : AuroraToolsDb {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also {
                    instance = it
                }
            }
        }

        private fun buildDatabase(context: Context) : AuroraToolsDb {
            // On first creation Room copies database/aurora_init.db from assets instead of
            // starting with empty tables; once the file exists it is opened as is.
            return Room.databaseBuilder(context, AuroraToolsDb::class.java, DATABASE_NAME)
                .createFromAsset("database/aurora_init.db")
                .addCallback(object: RoomDatabase.Callback() {
                    // onOpen runs on every open, not only on creation, so the worker is enqueued
                    // whenever this instance opens its connection.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        val pilotDbMigrationWorker =
                            OneTimeWorkRequest.Builder(PilotDbMigrationWorker::class.java).build()
                        // The request is enqueued without a unique name, so each open adds a
                        // separate job.
                        WorkManager.getInstance(context).enqueue(pilotDbMigrationWorker)
                    }
                })
                .build()
        }

    }

}

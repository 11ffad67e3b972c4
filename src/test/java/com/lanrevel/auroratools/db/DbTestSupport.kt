package com.lanrevel.auroratools.db

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.workers.PilotDbMigrationWorker
import com.lanrevel.auroratools.waitFor
import org.junit.Assert.fail

/** The stand-in device's unit (7 Series 060 VS) and the second model the asset carries. */
const val STAND_IN_MODEL = "NVV0601101CTL0KN"
const val OTHER_MODEL = "NDV036A111CTL0DN"
const val UNKNOWN_MODEL = "XYZ0001101CTL0KN"

/**
 * AuroraToolsDb is a process singleton, while Robolectric gives each test a fresh application and
 * data directory: after a test the migration work the open enqueued is awaited, and the instance
 * is closed and dropped so the next test opens its own copy of the asset.
 */
object DbTestSupport {

    /** Runs the main looper until every PilotDbMigrationWorker run has finished. */
    fun awaitMigrationWork(app: AuroraToolsApplication) {
        val workManager = WorkManager.getInstance(app)
        var infos = emptyList<WorkInfo>()
        waitFor("the migration work", stepMs = 0, detail = { ", still ${infos.map { it.state }}" }) {
            infos = workManager.getWorkInfosByTag(PilotDbMigrationWorker::class.java.name).get()
            infos.all { it.state.isFinished }
        }
        if (infos.any { it.state != WorkInfo.State.SUCCEEDED }) fail("migration work ended ${infos.map { it.state }}")
    }

    fun close(app: AuroraToolsApplication) {
        try {
            awaitMigrationWork(app)
        } finally {
            val field = AuroraToolsDb::class.java.getDeclaredField("instance").apply { isAccessible = true }
            (field.get(null) as AuroraToolsDb?)?.close()
            field.set(null, null)
        }
    }
}

package com.lanrevel.auroratools

import android.os.Looper
import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import splitties.init.injectAsAppCtx

/**
 * What Android does at process start and Robolectric does not: run the manifest's start-up
 * providers (splitties' appCtx, WorkManager, Firebase). WorkManager is process-wide, but
 * Robolectric gives each test a new application with its own files, so WorkManager is rebuilt on
 * each test's application (workers then see that test's databases).
 */
object TestHost {
    fun start(): AuroraToolsApplication {
        val app = RuntimeEnvironment.getApplication() as AuroraToolsApplication
        app.injectAsAppCtx()
        // Android names the process after the package; WorkManager runs work only in that process.
        app.applicationInfo.processName = app.packageName
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanrevel.auroratools.firebaseinitprovider")
        return app
    }
}

/**
 * Runs the main looper, [stepMs] of Robolectric's clock a round, until [done] holds; a round first
 * runs [each]. The wait ends on the app's time, not the machine's speed: it fails once [withinMs] of
 * Robolectric's clock have passed (moved on by the rounds, or by the app), and, only as a last guard
 * far above what a loaded machine needs, after ten minutes of real time. The default bound, half an
 * hour, leaves work that the app times on real threads (register polls) to that guard. [detail]
 * adds to the failure.
 */
fun waitFor(what: String, stepMs: Long = 50, withinMs: Long = 1_800_000, each: () -> Unit = {}, detail: () -> String = { "" }, done: () -> Boolean) {
    val start = SystemClock.uptimeMillis()
    val guard = System.nanoTime() + Duration.ofMinutes(10).toNanos()
    while (SystemClock.uptimeMillis() - start <= withinMs && System.nanoTime() < guard) {
        each()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what" + detail())
}

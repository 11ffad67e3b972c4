package com.lanrevel.auroratools

import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.provider.FirebaseInitProvider
import com.lanrevel.auroratools.data.AccAwlWifiConnectivityLiveData
import com.lanrevel.auroratools.data.InternetConnectivityLiveData
import com.lanrevel.auroratools.data.UnitInfoLiveData
import java.time.Duration
import kotlinx.coroutines.job
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import splitties.init.injectAsAppCtx

/**
 * What Android does at process start and Robolectric does not: run the manifest's start-up
 * providers (splitties' appCtx, WorkManager, Firebase). WorkManager is process-wide, but
 * Robolectric gives each test a new application with its own files, so WorkManager is rebuilt on
 * each test's application (workers then see that test's databases). The process-wide LiveData
 * objects forget a post lost with an earlier test's main looper.
 */
object TestHost {
    fun start(): AuroraToolsApplication {
        val app = RuntimeEnvironment.getApplication() as AuroraToolsApplication
        app.injectAsAppCtx()
        // Posts that reached this test's looper land first; what is pending after that was lost.
        shadowOf(Looper.getMainLooper()).idle()
        listOf(UnitInfoLiveData, AccAwlWifiConnectivityLiveData, InternetConnectivityLiveData).forEach(::forgetLostPost)
        // Android names the process after the package; WorkManager runs work only in that process.
        app.applicationInfo.processName = app.packageName
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanrevel.auroratools.firebaseinitprovider")
        return app
    }

    /**
     * Robolectric drops the main looper's messages when a test ends: a value that [liveData] posted
     * as an earlier test ended is lost, and LiveData, still holding it as pending, would drop every
     * later post (the app would never see another unit).
     */
    private fun forgetLostPost(liveData: LiveData<*>) {
        val field = { name: String -> LiveData::class.java.getDeclaredField(name).apply { isAccessible = true } }
        synchronized(field("mDataLock").get(liveData)) { field("mPendingData").set(liveData, field("NOT_SET").get(null)) }
    }
}

/** The view model's coroutines have ended and the main looper has taken what they posted. */
fun ViewModel.workLanded() = viewModelScope.coroutineContext.job.children.none { it.isActive } && shadowOf(Looper.getMainLooper()).isIdle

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

package com.lanrevel.auroratools

import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.provider.FirebaseInitProvider
import com.lanrevel.auroratools.data.AccAwlWifiConnectivityLiveData
import com.lanrevel.auroratools.data.InternetConnectivityLiveData
import com.lanrevel.auroratools.data.UnitInfoLiveData
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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
        listOf(UnitInfoLiveData, AccAwlWifiConnectivityLiveData, InternetConnectivityLiveData).forEach { dropStalePost(it) }
        return app
    }

    /**
     * The app's LiveData singletons outlive their test here. A value one of them posted as the
     * previous test ended was dropped with that test's main looper queue, and LiveData posts again
     * only once its earlier post has run: without this, the singleton would never post again.
     */
    private fun dropStalePost(liveData: LiveData<*>) {
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(liveData, notSet)
    }
}

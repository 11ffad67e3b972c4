package com.lanrevel.auroratools

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.provider.FirebaseInitProvider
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
        return app
    }
}

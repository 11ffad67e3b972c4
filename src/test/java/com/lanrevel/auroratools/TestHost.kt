package com.lanrevel.auroratools

import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import splitties.init.injectAsAppCtx

/**
 * What Android does at process start and Robolectric does not: run the manifest's start-up
 * providers (splitties' appCtx, WorkManager, Firebase). WorkManager is process-wide, so it is
 * initialised once per sandbox.
 */
object TestHost {
    private var workManagerReady = false

    fun start(): AuroraToolsApplication {
        val app = RuntimeEnvironment.getApplication() as AuroraToolsApplication
        app.injectAsAppCtx()
        if (!workManagerReady) {
            WorkManager.initialize(app, Configuration.Builder().build())
            workManagerReady = true
        }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanrevel.auroratools.firebaseinitprovider")
        return app
    }
}

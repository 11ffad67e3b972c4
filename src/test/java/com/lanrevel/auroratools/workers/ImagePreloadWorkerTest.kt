package com.lanrevel.auroratools.workers

import VideoHostStandIn
import android.app.Notification
import androidx.preference.PreferenceManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import coil.Coil
import coil.ImageLoader
import coil.decode.DataSource
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.MainActivity
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.data.videos.PREF_VIDEO_BASE_URL
import com.lanrevel.auroratools.data.videos.PREF_VIDEO_THUMBNAIL_BASE_URL
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import com.lanrevel.auroratools.waitFor
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The thumbnail preload: what it fetches from the video host stand-in lands in the image cache. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ImagePreloadWorkerTest {
    private lateinit var app: AuroraToolsApplication
    private lateinit var videoHost: VideoHostStandIn

    @Before
    fun setUp() {
        app = TestHost.start()
        videoHost = VideoHostStandIn(Path.of("stubs/videos"))
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(PREF_VIDEO_BASE_URL, videoHost.baseUrl() + "/external/")
            .putString(PREF_VIDEO_THUMBNAIL_BASE_URL, videoHost.baseUrl() + "/video/")
            .commit()
        // Coil's loader is process-wide; this test's one caches in this test's application folders.
        Coil.setImageLoader(ImageLoader(app))
    }

    @After
    fun tearDown() = videoHost.stop()

    private fun awaitFinished(work: java.util.UUID): WorkInfo {
        waitFor("the work", stepMs = 0) { WorkManager.getInstance(app).getWorkInfoById(work).get().state.isFinished }
        return WorkManager.getInstance(app).getWorkInfoById(work).get()
    }

    @Test
    fun thumbnailsAreCached() {
        val request = OneTimeWorkRequestBuilder<ImagePreloadWorker>().build()
        WorkManager.getInstance(app).enqueue(request)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(request.id).state)

        // One request per video, each for its own thumbnail.
        val thumbnailIds = TechTipVideosData.getTrainingVideos().mapNotNull { it.thumbnailId }
        assertEquals(80, thumbnailIds.size)
        assertEquals(thumbnailIds.map { "/video/${it}_640x360.jpg" }.toSet(), videoHost.requests().toSet())

        // Shown later, a thumbnail comes from the disk cache without asking the host again.
        val url = TechTipVideosData.getVideoByWfiId("0801")!!.thumbnailUrl
        // Coil finishes a request on the main thread, so it runs elsewhere while the main looper turns.
        val load = GlobalScope.async(Dispatchers.IO) {
            Coil.imageLoader(app).execute(
                ImageRequest.Builder(app).data(url).memoryCachePolicy(CachePolicy.DISABLED).build()
            )
        }
        waitFor("the thumbnail", stepMs = 0) { load.isCompleted }
        val result = runBlocking { load.await() }
        assertTrue(result is SuccessResult)
        assertEquals(DataSource.DISK, (result as SuccessResult).metadata.dataSource)
        assertEquals(80, videoHost.requests().size)
    }

    @Test
    fun thePreloadRunsInTheForegroundWithItsNotification() {
        val request = OneTimeWorkRequestBuilder<ImagePreloadWorker>().build()
        WorkManager.getInstance(app).enqueue(request)
        awaitFinished(request.id)
        val start = shadowOf(app).nextStartedService
        val notification = start.getParcelableExtra<Notification>("KEY_NOTIFICATION")!!
        assertEquals(ImagePreloadWorker.NOTIFICATION_STATUS_ID, start.getIntExtra("KEY_NOTIFICATION_ID", -1))
        assertEquals(ImagePreloadWorker.NOTIFICATION_STATUS_CHANNEL_ID, notification.channelId)
        assertEquals("Preloading video thumbnails", notification.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun theAppSchedulesThePreloadForAnUnmeteredNetwork() {
        // Created only: the schedule is made in onCreate (the screens it would go on to show are
        // not this test's).
        Robolectric.buildActivity(MainActivity::class.java).create()
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(MainActivity.IMAGE_PRELOAD_WORK_NAME).get()
        assertEquals(1, infos.size)
        // The test's network is a mobile (metered) one, so the preload waits and nothing is fetched.
        assertEquals(WorkInfo.State.ENQUEUED, infos[0].state)
        Thread.sleep(500)
        assertEquals(0, videoHost.requests().size)
    }
}

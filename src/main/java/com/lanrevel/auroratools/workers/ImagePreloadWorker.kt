/*
 * Warms the image cache with the thumbnails of the training videos while the work runs in the
 * foreground with a notification that can cancel it. doWork first promotes the worker to the
 * foreground. It then loads each thumbnail URL in turn through preloadImage, which turns a failed
 * load into an exception. doWork counts those exceptions in exceptionCount and stops the loop once
 * too many have piled up; otherwise it returns success even if some images failed.
 */
package com.lanrevel.auroratools.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import splitties.init.appCtx
import splitties.systemservices.notificationManager
import timber.log.Timber

class ImagePreloadWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Failures seen so far in this run. It is compared with EXCEPTION_MAX before it is
     * incremented, so the fifth failure (count 4 > 3) is the one that stops the loop.
     */
    private var exceptionCount = 0

    private fun getDefaultImageRequestBuilder(): ImageRequest.Builder {
        // Memory caching is turned off so that preloading does not fill the in-memory cache; the
        // other cache policies keep the loader's defaults.
        return ImageRequest.Builder(applicationContext)
            .memoryCachePolicy(CachePolicy.DISABLED)
    }

    override suspend fun doWork(): Result = coroutineScope  {
        // Must run before the loading loop so that the whole run is covered by the notification
        // from createForegroundInfo.
        setForeground(createForegroundInfo())

        // Videos without a thumbnail URL are dropped; an empty list goes straight to success.
        val imageUrls = TechTipVideosData.getTrainingVideos().mapNotNull { it.thumbnailUrl }
        imageUrls.forEach { imageUrl ->
            try {
                preloadImage(imageUrl)
            } catch (e: Exception) {
                Timber.e(e)
                Timber.d("XX exceptionCount -> $exceptionCount")

                // Post-increment: the count logged above is the value before this failure, and the
                // comparison uses that same value.
                if (exceptionCount++ > EXCEPTION_MAX) {
                    cancel("ImagePreloadWorker cancelled due to excessive preload failures", e)
                    return@coroutineScope Result.success()
                }
            }
        }

        Result.success()
    }

    suspend fun preloadImage(url: String) {
        val request = getDefaultImageRequestBuilder()
            .data(url).build()
        // execute suspends until the load finishes; an ErrorResult is rethrown so that the catch
        // in doWork counts it.
        val result = Coil.imageLoader(applicationContext).execute(request)
        if (result is ErrorResult) throw result.throwable
    }

    private fun createForegroundInfo(): ForegroundInfo {
        val title = appCtx.resources.getString(R.string.notification_image_preload_title)
        val cancel = appCtx.resources.getString(R.string.cancel)
        // This PendingIntent can be used to cancel the worker
        val intent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)

        // On API 26 and above the channel must exist before a notification can be posted to it;
        // creating a channel whose ID already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        val notification = NotificationCompat.Builder(applicationContext, NOTIFICATION_STATUS_CHANNEL_ID)
            .setContentTitle(title)
            .setTicker(title)
            .setSmallIcon(R.drawable.ic_wfi_aidtool)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            // Add the cancel action to the notification which can be used to cancel the worker
            .addAction(android.R.drawable.ic_delete, cancel, intent)
            .build()

        return ForegroundInfo(NOTIFICATION_STATUS_ID, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            NOTIFICATION_STATUS_CHANNEL_ID,
            NOTIFICATION_STATUS_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
        channel.description = appCtx.resources.getString(R.string.notification_channel_image_preload)
        // Register the channel with the system
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        const val NOTIFICATION_STATUS_ID = 2000
        const val NOTIFICATION_STATUS_CHANNEL_ID = "notification_image_prefetch_status"
        const val NOTIFICATION_STATUS_CHANNEL_NAME = "Image Preload"

        private const val EXCEPTION_MAX = 3
    }

}

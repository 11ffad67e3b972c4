/*
 * Downloads a file from a URL given in the worker's input data into the app's external cache, as a
 * foreground worker whose ongoing notification shows progress and offers a cancel action. doWork
 * reads the inputs and goes foreground with an indeterminate notification. It then streams the
 * response through downloadAndSaveTo and rebuilds that notification from the progress callback at
 * a throttled rate. On success it posts a separate notification that opens a chooser to view the
 * file as a PDF, and returns the file name and title. The notification helpers read fields that
 * doWork assigns, so they work only after doWork has set them.
 */
package com.lanrevel.auroratools.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.extensions.downloadAndSaveTo
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import splitties.init.appCtx
import splitties.intents.toPendingActivity
import splitties.systemservices.notificationManager
import timber.log.Timber

class FileDownloadWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * A read timeout of 0 turns off OkHttp's read timeout, so a slow transfer is not cut off
     * between reads.
     */
    private val okHttpClient = OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build()

    private lateinit var downloadedFile: File

    private lateinit var inputFileUrl: String
    private lateinit var inputFilename: String
    internal var inputFileTitle: String? = null

    /**
     * Epoch milliseconds of the last progress rebuild. It starts at 0, so the first throttle check
     * against it always passes.
     */
    private var lastNotificationUpdate : Long = 0

    override suspend fun doWork(): Result = coroutineScope {

        inputFileUrl = inputData.getString(KEY_IN_URL)
            ?: return@coroutineScope Result.failure(workDataOf(
                KEY_FAILURE_ERROR_STRING to "No download URL provided")
            )

        inputFilename = inputFileUrl.toUri().lastPathSegment
            ?: return@coroutineScope Result.failure(workDataOf(
                KEY_FAILURE_ERROR_STRING to "Failed to determine filename")
            )

        inputFileTitle = inputData.getString(KEY_IN_FILE_TITLE)

        // Progress is first shown once the download has run longer than 1000 ms, then refreshed at
        // most once every 500 ms.
        val displayAfterMs = 1_000
        val updateEveryMs = 500

        try {
            // If going foreground throws, the work fails at once, with no error string in the
            // output.
            setForeground(createForegroundInfo(0))
        } catch (e: Exception) {
            return@coroutineScope Result.failure()
        }

        val notificationCreatedTime = System.currentTimeMillis()

        try {
            // The file name comes from the URL, so a later download of the same name writes to the
            // same cache file.
            downloadedFile = File(applicationContext.externalCacheDir, inputFilename)

            val request = Request.Builder().url(inputFileUrl).build()

            okHttpClient.newCall(request)
                .downloadAndSaveTo(downloadedFile) { bytesDownloadedSoFar, totalBytes ->
                    totalBytes.takeIf { it != -1L }?.also {

                        val currentTime = System.currentTimeMillis()

                        val showAndUpdateNotification =
                            (currentTime - notificationCreatedTime > displayAfterMs)
                                    &&
                            (currentTime - lastNotificationUpdate > updateEveryMs)

                        if (showAndUpdateNotification) {
                            lastNotificationUpdate = currentTime
                            // The callback is not suspending but setForeground is, so each update
                            // runs in its own child coroutine. coroutineScope waits for all of
                            // them before doWork returns.
                            launch {
                                // For example, 2,500,000 of 10,000,000 bytes gives 25.
                                val percentComplete =
                                    ((bytesDownloadedSoFar.toDouble() / totalBytes.toDouble()) * 100).toInt()
                                setForeground(createForegroundInfo(percentComplete))
                            }
                        }
                    }
                }

        } catch (e: Exception) {
            return@coroutineScope Result.failure()
        }

        // An exception while logging or posting the completion notification ends at the failure
        // below, even though the file is already saved.
        try {

            Timber.d("Downloaded file location: ${downloadedFile.canonicalPath}")
            displayDownloadCompleteNotification()

            return@coroutineScope Result.success(
                workDataOf(
                    KEY_OUTPUT_FILE_NAME to downloadedFile.name,
                    KEY_OUTPUT_FILE_TITLE to inputFileTitle
                )
            )
        } catch (e: Exception) {
        }

        return@coroutineScope Result.failure()
    }

    /**
     * Progress 0 shows "Downloading..." with an indeterminate bar; other values show "N%". The
     * cancel action cancels this work by its id. Every call uses the same notification id, so each
     * rebuild replaces the previous one.
     */
    internal fun createForegroundInfo(progress : Int) : ForegroundInfo = with(applicationContext) {
        val title = appCtx.resources.getString(R.string.notification_file_download_title_sub, inputFileTitle ?: "File")
        val cancel = appCtx.resources.getString(R.string.notification_file_download_cancel)

        val intent = WorkManager.getInstance(this).createCancelPendingIntent(id)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createNotificationChannel()

        val percent =
            if (progress == 0) "Downloading..." else "$progress%"

        val notification = NotificationCompat.Builder(this, NOTIFICATION_STATUS_CHANNEL_ID)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(percent)
            .setSmallIcon(R.drawable.ic_wfi_aidtool)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setProgress(100, progress, progress == 0)
            .addAction(android.R.drawable.ic_delete, cancel, intent)
            .build()

        ForegroundInfo(NOTIFICATION_STATUS_ID, notification)
    }

    /**
     * The channel is created before each notification is built. The same id is used every time, so
     * these calls share one channel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val notificationChannel = NotificationChannel(
            NOTIFICATION_STATUS_CHANNEL_ID, NOTIFICATION_STATUS_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)


        notificationChannel.description = appCtx.resources.getString(R.string.notification_channel_desc_file_download)

        notificationManager.createNotificationChannel(notificationChannel)
    }

    internal fun displayDownloadCompleteNotification() {
        // The authority must match the FileProvider declared for "<package>.fileprovider". The
        // MIME type is always PDF, whatever the downloaded file is.
        val pdfUri = FileProvider.getUriForFile(appCtx, "${appCtx.packageName}.fileprovider", downloadedFile)
        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(pdfUri, "application/pdf")
                // The read grant lets the app picked in the chooser open the content URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

        val title = inputFileTitle ?: inputFilename

        val chooser = Intent.createChooser(viewIntent,
            appCtx.resources.getString(R.string.choose_an_app_to_view_pdf_sub, title)
        ).apply {
            // This flag is needed because the chooser starts from a notification, outside any
            // activity task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.toPendingActivity()

        val notificationTitle = appCtx.resources.getString(R.string.notification_file_download_complete)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createNotificationChannel()

        NotificationCompat.Builder(applicationContext, NOTIFICATION_STATUS_CHANNEL_ID).apply {
            setContentTitle(notificationTitle)
            setTicker(notificationTitle)
            inputFileTitle?.also { setContentText(it) }
            setSmallIcon(R.drawable.ic_wfi_aidtool)
            setAutoCancel(true)
            setContentIntent(chooser)
        }.build().also {
            // This uses its own id, 101, so it is not replaced by the foreground status
            // notification, which uses 100.
            notificationManager.notify(NOTIFICATION_DOWNLOAD_COMPLETE_ID, it)
        }
    }



    /**
     * KEY_IN_* are read from input data, KEY_OUTPUT_* are written on success, and
     * KEY_FAILURE_ERROR_STRING is set only on the two early input failures.
     */
    companion object {
        const val KEY_IN_URL = "KEY_IN_URL"
        const val KEY_IN_FILE_TITLE = "KEY_IN_FILE_TITLE"

        const val KEY_FAILURE_ERROR_STRING = "KEY_FAILURE_ERROR_STRING"

        const val KEY_OUTPUT_FILE_NAME = "KEY_OUTPUT_FILE_NAME"
        const val KEY_OUTPUT_FILE_TITLE = "KEY_OUTPUT_FILE_TITLE"

        const val NOTIFICATION_STATUS_CHANNEL_ID = "notification_file_download_status"
        const val NOTIFICATION_STATUS_CHANNEL_NAME = "File Download"

        const val NOTIFICATION_STATUS_ID = 100

        const val NOTIFICATION_DOWNLOAD_COMPLETE_ID = 101
    }
}

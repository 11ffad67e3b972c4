/*
 * Plays one VideoData passed in the start intent, using picture-in-picture (PiP) where the device
 * supports it. onCreate builds a PlayerHolder on the layout's PlayerView and subscribes to its
 * size reports to refresh the PiP parameters. onStart reads the extra, shows the title info,
 * starts playback and asks for PiP. A new intent stops the current video, plays the new one and
 * sets a flag so the following onResume enters PiP again. Orientation and focus changes switch
 * between immersive landscape and normal portrait, and the title group is hidden in landscape and
 * in PiP.
 */
package com.lanrevel.auroratools.ui.videoplayer

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ui.PlayerView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.videos.TechTipVideo
import com.lanrevel.auroratools.data.videos.VideoData
import splitties.init.appCtx

class VideoActivity: AppCompatActivity() {
    private lateinit var playerHolder: PlayerHolder
    /**
     * Set only by onNewIntent and cleared by the next onResume, so PiP is requested once per new
     * intent, not on every resume.
     */
    private var newIntentLaunched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        // Keeps the screen on for the activity's lifetime; the flag is cleared in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val videoView = findViewById<PlayerView>(R.id.videoActivityExoplayerView)
        playerHolder = PlayerHolder(this, videoView)
        setupControlsListeners()

        // Update PIP parameters when video size is updated
        playerHolder.videoSizeObservers.add {
            // Rebuilding the parameters lets the PiP window's aspect ratio follow the real video
            // size. The support check matters because PictureInPictureParams exists only from API
            // 26.
            if (isPictureInPictureSupported(applicationContext)) {
                setPictureInPictureParams(getPipParams())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Read on every onStart, so returning after onStop sets the same media item again instead
        // of resuming the paused one.
        val vid: VideoData? = intent.extras?.getParcelable(KEY_VIDEO_DATA)
        startPlayer(vid)
        // PiP is requested each time the activity starts, whenever the device supports it.
        launchPictureInPictureMode()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Kept as the activity's intent, so the next onStart plays this video and not the first.
        setIntent(intent)
        // The old item is cleared first so the new video fully replaces it.
        playerHolder.stop()
        val vid = intent?.extras?.getParcelable<VideoData>(KEY_VIDEO_DATA)
        startPlayer(vid)
        // PiP entry waits for onResume, which runs after onNewIntent.
        newIntentLaunched = true
    }

    override fun onResume() {
        super.onResume()
        if (newIntentLaunched) {
            newIntentLaunched = false
            launchPictureInPictureMode()
        }
    }

    override fun onStop() {
        super.onStop()
        pausePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustFullScreen(newConfig);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplies the mode when focus returns, for example after leaving PiP, so the chosen
            // system UI flags are set again.
            adjustFullScreen(resources.configuration);
        }
    }

    private fun setupControlsListeners() {
        // PIP is only supported on Android Oreo+/API26+
        if (isPictureInPictureSupported(appCtx)) {
            findViewById<ImageButton>(R.id.playbackControlMinimizeButton).apply {
                isVisible = true
                setOnClickListener {
                    launchPictureInPictureMode()
                }
            }
        }

        findViewById<ImageButton>(R.id.playbackControlCloseButton)
            .setOnClickListener {
                finish()
            }

        findViewById<ConstraintLayout>(R.id.videoActivityConstraintLayout)
            .setOnClickListener {
                // A tap on the root layout toggles the player controls.
                findViewById<PlayerView>(R.id.videoActivityExoplayerView).run {
                    if (isControllerVisible) {
                        hideController()
                    } else {
                        showController()
                    }
                }
            }
    }

    private fun startPlayer(videoData: VideoData?) {
        // A null video leaves the player idle and the info UI unchanged.
        videoData?.let {
            updateVideoInfoUi(it)

            playerHolder.start(it)
        }
    }

    private fun updateVideoInfoUi(videoData: VideoData) {
        findViewById<TextView>(R.id.videoActivityTitle).run {
            text = videoData.title
        }
        findViewById<TextView>(R.id.videoActivitySubtitle).run {
            // Only a TechTipVideo makes the subtitle visible. Other types keep the layout's
            // default visibility, and nothing hides the subtitle again once it has been shown.
            if (videoData is TechTipVideo) {
                isVisible = true
                text = "WF Training #${videoData.wfiId}"
            }
        }
    }

    private fun pausePlayer() {
        playerHolder.pause()
    }

    private fun releasePlayer() {
        playerHolder.release()
    }
    
    override fun onUserLeaveHint() {
        // Leaving through Home or the app switcher moves the video into PiP instead of leaving it.
        launchPictureInPictureMode()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        val playerView = findViewById<PlayerView>(R.id.videoActivityExoplayerView)
        // The PiP window gets no playback controls.
        playerView.useController = !isInPictureInPictureMode

        if (isInPictureInPictureMode) {
            videoInfoUiHide()
        } else {
            videoInfoUiShow()
        }

        if (isInPictureInPictureMode) {
            // Refreshed on entry. Because isInPictureInPictureMode is now true, getPipParams
            // leaves out the source rect hint.
            setPictureInPictureParams(getPipParams())
        }
    }

    private fun launchPictureInPictureMode() {
        if (isPictureInPictureSupported(appCtx)) {
            val playerView = findViewById<PlayerView>(R.id.videoActivityExoplayerView)
            playerView.hideController()
            enterPictureInPictureMode(getPipParams())
        }
    }

    private fun getPipParams() = PictureInPictureParams.Builder().run {
        // Uses the last reported size, or 16:9 before any report; for example, 1920x1080 gives the
        // ratio 1920/1080.
        setAspectRatio(Rational(playerHolder.videoSize.width, playerHolder.videoSize.height))
        if (!isInPictureInPictureMode) {
            // The hint is the player's on-screen bounds, which the system uses when animating into
            // PiP, so it is only set before entry.
            setSourceRectHint(playerHolder.getPipSourceRectHint())
        }
        build()
    }

    private fun adjustFullScreen(config: Configuration) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreenModeEnter()
        } else {
            fullscreenModeExit()
        }
    }

    private fun fullscreenModeEnter() {
        videoInfoUiHide()
        val decorView: View = window.decorView
        // Sticky immersive mode hides the status and navigation bars, lets them reappear briefly
        // on a swipe, and lays content out behind them.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private fun fullscreenModeExit() {
        videoInfoUiShow()
        val decorView: View = window.decorView
        // Keeping only LAYOUT_STABLE drops the hide flags, so both bars come back.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun videoInfoUiHide() {
        findViewById<Group>(R.id.videoActivityInfoGroup).isVisible = false
    }

    private fun videoInfoUiShow() {
        findViewById<Group>(R.id.videoActivityInfoGroup).isVisible = true
    }

    companion object {
        const val KEY_VIDEO_DATA = "KEY_VIDEO_DATA"

        fun isPictureInPictureSupported(context: Context): Boolean {
            // PiP needs both API 26 or higher and the device feature.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && context.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        }

        /**
         * Build the [Intent] used to start a VideoData.
         */
        fun buildStartIntent(context: Context, vid: VideoData) =
            Intent(context, VideoActivity::class.java).apply {
                putExtra(KEY_VIDEO_DATA, vid)
                // With PiP, the activity is kept out of the back stack history and out of recents;
                // otherwise the default flags are left unchanged.
                val intentFlags = if (isPictureInPictureSupported(context)) Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS else null
                if (intentFlags != null) flags = intentFlags
            }
    }
}

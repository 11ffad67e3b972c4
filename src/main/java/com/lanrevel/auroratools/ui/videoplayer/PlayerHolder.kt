/*
 * Wraps an ExoPlayer instance bound to a given PlayerView, adding an error overlay with a retry
 * button and reporting video dimensions to listeners. The constructor attaches the player,
 * inflates the overlay into the view's overlay frame and wires the retry button. The owner then
 * drives playback through start, pause, stop and release. Player callbacks send each error and
 * each state change through one method that shows or hides the error text and the retry button.
 * Size reports from the player update videoSize, whose observable delegate calls every registered
 * observer.
 */
package com.lanrevel.auroratools.ui.videoplayer

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoListener
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.videos.VideoData
import com.lanrevel.auroratools.data.videos.VideoSize
import kotlin.properties.Delegates
import timber.log.Timber

class PlayerHolder constructor(private val context: Context, private val playerView: PlayerView):
        Player.EventListener {
    private val player = SimpleExoPlayer.Builder(context).build()
    val videoSizeObservers = mutableListOf<(VideoSize) -> Unit>()
    /**
     * Starts at 16 by 9, so an aspect ratio exists before the first size report. Every assignment,
     * even of an equal value, calls all observers in list order.
     */
    var videoSize: VideoSize by Delegates.observable(VideoSize(16, 9)) { _, _, newValue ->
        videoSizeObservers.forEach {
            it.invoke(newValue)
        }
    }
    private val playbackRetryButton: Button

    init {
        playerView.player = player
        player.addListener(this)

        setupVideoOverlay()
        setupEventListeners()

        playbackRetryButton = playerView.findViewById(R.id.playbackControlRetryButton)
        playbackRetryButton.setOnClickListener {
            // Re-prepares whatever media item the player still holds, which moves it out of the
            // idle error state and loads again.
            player.prepare()
        }
    }

    fun start(videoData: VideoData) {
        player.setMediaItem(MediaItem.fromUri(videoData.hlsUrl))
        player.prepare()
        player.play()
    }

    fun pause() {
        player.pause()
    }

    fun stop() {
        // Passing true also clears the media item and position, so playback can only resume
        // through another start call.
        player.stop(true)
    }

    fun release() {
        // After release, this holder's player cannot be used again, so this belongs at the very
        // end of the owner's life.
        stop()
        player.release()
    }

    private fun setupEventListeners() {
        player.addVideoListener(object : VideoListener {
            override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int,
                                            pixelWidthHeightRatio: Float) {
                super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
                // Only width and height are kept; rotation and pixel aspect ratio are dropped, so
                // a clip with non-square pixels reports its stored size.
                videoSize = VideoSize(width, height)
            }
        })
    }

    private fun setupVideoOverlay() {
        // Attaching to the frame puts the overlay views inside it, which is where
        // updateErrorStateUi looks up videoOverlayError.
        LayoutInflater.from(context).inflate(R.layout.overlay_video_player,
                playerView.overlayFrameLayout, true)
    }


    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        updateErrorStateUi(error)
    }

    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        // Reads the player's current error on each state change. Once a retry clears the error,
        // playerError is null, and the text and button are hidden again.
        updateErrorStateUi(player.playerError)

        when (playbackState) {
            Player.STATE_BUFFERING -> {
                Timber.d("Player is STATE_BUFFERING.")
            }
            Player.STATE_ENDED -> {
                Timber.d("Player is STATE_ENDED.")
            }
            Player.STATE_IDLE -> {
                Timber.d("Player is STATE_IDLE.")
            }
            Player.STATE_READY -> {
                Timber.d("Player is STATE_READY.")
            }
        }
    }

    private fun updateErrorStateUi(error: ExoPlaybackException?) {
        playbackRetryButton.isVisible = error != null
        playerView.overlayFrameLayout?.run {
            findViewById<TextView>(R.id.videoOverlayError)?.run {
                isVisible = error != null
                // A null error gives empty text, so no stale message stays behind the hidden view.
                text = error?.let { getMessageForDisplay(it) } ?: ""
            }
        }
    }

    /**
     * Uses the message of the wrapped cause for each type. A null message or an unknown type falls
     * back to the generic text; for example, a source error whose exception has no message shows
     * "An error occurred".
     */
    private fun getMessageForDisplay(error: ExoPlaybackException): String {
        return when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> error.sourceException.message
            ExoPlaybackException.TYPE_RENDERER -> error.rendererException.message
            ExoPlaybackException.TYPE_REMOTE -> error.message
            ExoPlaybackException.TYPE_UNEXPECTED -> error.unexpectedException.message
            else -> "An error occurred"
        } ?: "An error occurred"
    }

    /**
     * Builds the view's bounds in screen coordinates from its top-left position and measured size.
     * For example, a view at (0, 200) measuring 1080x608 gives Rect(0, 200, 1080, 808). Before
     * layout the measured size is 0, so the rect is empty.
     */
    fun getPipSourceRectHint(): Rect {
        return Rect().apply {
            val intArray = IntArray(2).apply {
                playerView.getLocationOnScreen(this)
            }
            left = intArray[0]
            top = intArray[1]
            right = intArray[0] + playerView.measuredWidth
            bottom = intArray[1] + playerView.measuredHeight
        }
    }
}

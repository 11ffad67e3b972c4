/*
 * Exercises the tech tip video list and VideoActivity against a VideoHostStandIn that serves
 * stubs/videos. setUp writes the video and thumbnail base URLs into the default preferences before
 * it opens the list destination. tearDown closes the host and stops whatever server videoHost
 * holds at that point. The tests filter through the list's EditText, click a row, take the started
 * intent from the host activity's shadow, and build VideoActivity from it with Robolectric,
 * destroying it in finally. Playback checks poll with runUntil because the player loads media off
 * the main thread.
 */
package com.lanrevel.auroratools.ui.techtipvideos

import VideoHostStandIn
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.data.videos.PREF_VIDEO_BASE_URL
import com.lanrevel.auroratools.data.videos.PREF_VIDEO_THUMBNAIL_BASE_URL
import com.lanrevel.auroratools.data.videos.VideoData
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.videoplayer.VideoActivity
import com.lanrevel.auroratools.waitFor
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tech tip video list and the player, against the video host stand-in. */
@RunWith(RobolectricTestRunner::class)
class TechTipVideosTest {
    /**
     * Reassigned in the playback error test to a server restarted on the same port, so tearDown
     * stops the one in use last.
     */
    private lateinit var videoHost: VideoHostStandIn
    private lateinit var screen: FragmentHost

    @Before
    fun setUp() {
        val app = TestHost.start()
        videoHost = VideoHostStandIn(Path.of("stubs/videos"))
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(PREF_VIDEO_BASE_URL, videoHost.baseUrl() + "/external/")
            .putString(PREF_VIDEO_THUMBNAIL_BASE_URL, videoHost.baseUrl() + "/video/")
            .commit()
        screen = FragmentHost(R.id.tech_tip_videos_dest)
    }

    @After
    fun tearDown() {
        screen.close()
        videoHost.stop()
    }

    /**
     * A getter, so each read finds the RecyclerView of the fragment currently on top.
     */
    private val list: RecyclerView get() = screen.fragment.requireView().findViewById(R.id.techTipVideosRecyclerView)

    private fun filter(text: String) {
        // Setting the text applies the filter; the idle lets the adapter update and lay out rows
        // before counts or view holders are read.
        screen.fragment.requireView().findViewById<EditText>(R.id.techTipVideosFilterInput).setText(text)
        screen.idle()
    }

    /** Runs the main looper, letting the clock move on (the player's own thread waits on it), until [condition] holds. */
    private fun runUntil(condition: () -> Boolean) = waitFor("the condition", done = condition)

    @Test
    fun aVideoOpensThePlayerOnTheStandInsMedia() {
        // Unfiltered, all 80 entries of the stub list are shown; the blank-filter check expects
        // the same total.
        assertEquals(80, list.adapter!!.itemCount)
        filter("reprogramming")
        assertEquals(1, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition is null for a row not yet laid out, which is why filter
        // idles before returning.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ABC/AXB Reprogramming", row.findViewById<TextView>(R.id.techTipVidsFrameTitle).text.toString())
        row.performClick()

        val intent = shadowOf(screen.activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)
        // setup takes the activity through create, start and resume with the intent the list
        // produced.
        val player = Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
        try {
            val activity = player.get()
            assertEquals("ABC/AXB Reprogramming", activity.findViewById<TextView>(R.id.videoActivityTitle).text.toString())
            assertEquals("WF Training #0801", activity.findViewById<TextView>(R.id.videoActivitySubtitle).text.toString())
            val item = activity.findViewById<PlayerView>(R.id.videoActivityExoplayerView).player!!.currentMediaItem!!
            // The played URI is the external base URL plus the video's path, so it traces back to
            // the preference written in setUp.
            assertEquals(
                Uri.parse(videoHost.baseUrl() + "/external/422966398.m3u8?s=6b793f6b031b7251e2aa60aed56c4b6446051b11"),
                item.playbackProperties!!.uri
            )
            // The player fetches the master playlist, the media playlist and the segment from the stand-in.
            runUntil { videoHost.requestCount("/external/422966398/segment.aac") > 0 }
            // Both playlists must be fetched before the segment can be, so once the segment is
            // requested both paths are already recorded.
            assertTrue(videoHost.requests().containsAll(listOf("/external/422966398.m3u8", "/external/422966398/media.m3u8")))
        } finally {
            // The activity is run down its lifecycle before tearDown stops the server.
            player.pause().stop().destroy()
        }
    }

    @Test
    fun aVideoSentToTheOpenPlayerIsTheOneShownAfterLeavingAndComingBack() {
        filter("0801")
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first video's player stays alive while the list is filtered and clicked again.
        val player = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(screen.activity).nextStartedActivity).setup()
        try {
            filter("ecm")
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The second intent is not built into a new activity; only its VideoData is taken and
            // delivered to the open player through newIntent.
            val second = shadowOf(screen.activity).nextStartedActivity.getParcelableExtra<VideoData>(VideoActivity.KEY_VIDEO_DATA)!!
            player.newIntent(Intent().putExtra(VideoActivity.KEY_VIDEO_DATA, second))
            // Pausing, stopping, restarting, starting and resuming models leaving the player and
            // coming back; the checks then require the second video, not the first, to be shown.
            player.pause().stop().restart().start().resume()
            val activity = player.get()
            assertEquals(second.title, activity.findViewById<TextView>(R.id.videoActivityTitle).text.toString())
            assertEquals(Uri.parse(second.hlsUrl),
                activity.findViewById<PlayerView>(R.id.videoActivityExoplayerView).player!!.currentMediaItem!!.playbackProperties!!.uri)
        } finally {
            player.pause().stop().destroy()
        }
    }

    @Test
    fun theFilterMatchesTitleOrNumberAndBlankShowsAll() {
        // 0801 matches one entry, the one whose subtitle is WF Training #0801, so the number is
        // searched as well as the title.
        filter("0801")
        assertEquals(1, list.adapter!!.itemCount)
        filter("ecm")
        val titles = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.techTipVidsFrameTitle).text.toString()
        }
        // Every shown title must contain ECM in any letter case, and at least one must match.
        assertTrue(titles.isNotEmpty() && titles.all { it.contains("ECM", ignoreCase = true) })
        // Whitespace counts as blank, so all 80 rows come back instead of none.
        filter("   ")
        assertEquals(80, list.adapter!!.itemCount)
    }

    @Test
    fun aPlaybackErrorShowsItsMessageAndRetryPlaysAgain() {
        // The port is kept before stopping, so a new server can later listen where the player's
        // URL already points.
        val port = videoHost.port()
        videoHost.stop()
        filter("0801")
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(screen.activity).nextStartedActivity).setup()
        try {
            val activity = player.get()
            val error = activity.findViewById<TextView>(R.id.videoOverlayError)
            val retry = activity.findViewById<Button>(R.id.playbackControlRetryButton)
            // With nothing listening the load fails, and the activity shows an error text and the
            // retry button.
            runUntil { error.visibility == View.VISIBLE }
            assertTrue(error.text.isNotBlank())
            assertEquals(View.VISIBLE, retry.visibility)

            // A new server on the saved port; assigning it to videoHost makes tearDown stop this
            // one.
            videoHost = VideoHostStandIn(Path.of("stubs/videos"), port)
            retry.performClick()
            // Retry must both fetch the segment from the new server and hide the error; the retry
            // button is then gone too.
            runUntil { videoHost.requestCount("/external/422966398/segment.aac") > 0 && error.visibility != View.VISIBLE }
            assertEquals(View.GONE, retry.visibility)
        } finally {
            player.pause().stop().destroy()
        }
    }
}

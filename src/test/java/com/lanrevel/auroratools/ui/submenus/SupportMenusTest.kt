/*
 * Checks two ways into this part of the app. The first test checks that four drawer destinations
 * are in the drawer menu and open the expected fragments. The second checks that the Videos and
 * Literature screen starts the walkthrough video player, opens the tech tip list and opens the
 * literature search. That test points the video, thumbnail and literature base URLs in the default
 * shared preferences at VideoHostStandIn and LiteratureStandIn before the screen is created. It
 * then clicks through one FragmentHost and reads started activities from the activity's shadow.
 */
package com.lanrevel.auroratools.ui.submenus

import LiteratureStandIn
import VideoHostStandIn
import android.view.Menu
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.api.securesite.SecureSiteApiFactory
import com.lanrevel.auroratools.data.videos.PREF_VIDEO_BASE_URL
import com.lanrevel.auroratools.data.videos.PREF_VIDEO_THUMBNAIL_BASE_URL
import com.lanrevel.auroratools.data.videos.VideoData
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.contacts.ContactsFragment
import com.lanrevel.auroratools.ui.literaturesearch.LiteratureSearchFragment
import com.lanrevel.auroratools.ui.partsearch.PartSearchFragment
import com.lanrevel.auroratools.ui.techtipvideos.TechTipVideosFragment
import com.lanrevel.auroratools.ui.videoplayer.VideoActivity
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer entries of this part of the app, and the Videos and Literature menu. */
@RunWith(RobolectricTestRunner::class)
class SupportMenusTest {

    @Test
    fun theDrawerEntriesOpenTheirScreens() {
        val app = TestHost.start()
        // A plain AppCompatActivity is built only for a context and a menu inflater; PopupMenu
        // supplies an empty Menu into which drawer_menu is inflated, so ids can be looked up
        // without the real drawer.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val menu: Menu = PopupMenu(activity, null).menu.also { activity.menuInflater.inflate(R.menu.drawer_menu, it) }
        val expected = mapOf(
            R.id.board_tstat_replacement_dest to BoardTStatReplacementFragment::class.java,
            R.id.part_search_dest to PartSearchFragment::class.java,
            R.id.videos_and_lit_dest to VideosAndLitFragment::class.java,
            R.id.contacts_dest to ContactsFragment::class.java,
        )
        // Each destination gets its own FragmentHost, closed in finally so a failed assertion does
        // not leave it open while the next entry is checked.
        expected.forEach { (id, fragmentClass) ->
            assertTrue(menu.findItem(id) != null)
            val screen = FragmentHost(id)
            try {
                assertEquals(fragmentClass, screen.fragment.javaClass)
            } finally {
                screen.close()
            }
        }
        // Runs only after every host in the loop has been closed.
        DbTestSupport.close(app)
    }

    @Test
    fun videosAndLiteratureLeadsToTheVideosTheLiteratureAndTheWalkthrough() {
        val app = TestHost.start()
        // The video list loads thumbnails and the literature screen its list: from the stand-ins.
        val videoHost = VideoHostStandIn(Path.of("stubs/videos"))
        val literature = LiteratureStandIn(Path.of("stubs/literature"))
        // commit writes the preferences synchronously, so the URLs are in place before
        // FragmentHost creates the screens that read them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(PREF_VIDEO_BASE_URL, videoHost.baseUrl() + "/external/")
            .putString(PREF_VIDEO_THUMBNAIL_BASE_URL, videoHost.baseUrl() + "/video/")
            .putString(SecureSiteApiFactory.PREF_LITERATURE_BASE_URL, literature.baseUrl() + "/")
            .commit()
        val screen = FragmentHost(R.id.videos_and_lit_dest)
        try {
            // Each click is followed by an idle, so navigation or activity starts queued by it
            // have run before the assertions.
            fun click(id: Int) {
                screen.fragment.requireView().findViewById<TextView>(id).performClick()
                screen.idle()
            }
            click(R.id.sccTrainingVideoNavButton)
            // The walkthrough button starts VideoActivity instead of navigating, so its intent is
            // taken from the shadow's record of started activities.
            val intent = shadowOf(screen.activity).nextStartedActivity
            assertEquals(VideoActivity::class.java.name, intent.component!!.className)
            val video = intent.getParcelableExtra<VideoData>(VideoActivity.KEY_VIDEO_DATA)!!
            assertEquals("Walkthrough Training Video", video.title)
            // The HLS URL starts with the external base URL written above, so it shows the video
            // data was built from the preference.
            assertEquals(videoHost.baseUrl() + "/external/474787492.m3u8?s=1aa20ac1dc7d9c19ef9b579b763178286bdac129", video.hlsUrl)
            // The walkthrough video carries no thumbnail URL.
            assertEquals(null, video.thumbnailUrl)

            click(R.id.techTipVideosNavButton)
            assertTrue(screen.fragment is TechTipVideosFragment)
            // Tech tip videos is a navigation inside the host, so it is popped to get back to the
            // menu before the literature button is clicked.
            screen.navController.popBackStack()
            screen.idle()
            click(R.id.literatureSearchNavButton)
            assertTrue(screen.fragment is LiteratureSearchFragment)
            // The literature list is fetched in the background, so the test waits until its path
            // appears among the requests LiteratureStandIn has received.
            screen.waitFor { "/symphony-contractor-connect.json" in literature.requests() }
        } finally {
            // Cleanup is in finally, so both servers are stopped even when an assertion fails.
            screen.close()
            videoHost.stop()
            literature.stop()
        }
    }
}

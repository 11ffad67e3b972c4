/*
 * Opens the service method guides in two ways and checks what they render. The first test builds a
 * FragmentHost on the Service Methods menu and taps the leak detection button. It checks the page
 * title, the Markdown text and the hidden flow button, and that the video link starts
 * VideoActivity. The second test launches MainActivity itself with a saved OAuth token and goes
 * through the drawer menu. It then polls until the two asset images of the pulling-a-vacuum guide
 * have loaded. Each test releases its host or activity in finally, so a failed assertion still
 * tears it down.
 */
package com.lanrevel.auroratools.ui.servicemethods

import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.lanrevel.auroratools.MainActivity
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.api.onelink.OAuthToken
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.data.videos.VideoData
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.videoplayer.VideoActivity
import com.lanrevel.auroratools.waitFor
import io.noties.markwon.image.AsyncDrawableSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The service method guides open from the Service Methods menu with their text. */
@RunWith(RobolectricTestRunner::class)
class ServiceMethodGuidesTest {

    @Test
    fun aGuideOpensWithItsTextAndItsVideoLinkPlaysTheVideo() {
        TestHost.start()
        // FragmentHost is built only after TestHost.start has run.
        val host = FragmentHost(R.id.service_methods_dest)
        try {
            host.fragment.requireView().findViewById<View>(R.id.serviceMethodsLeakDetectionNavButton).performClick()
            // Runs pending work so the navigation from the click has taken place before the
            // destination is read.
            host.idle()
            assertEquals(R.id.service_methods_leak_detection_dest, host.navController.currentDestination!!.id)
            val page = host.fragment.requireView()
            assertEquals("Leak Detection and Methods", page.findViewById<TextView>(R.id.tshootMarkdownTitle).text.toString())
            assertTrue(page.findViewById<TextView>(R.id.tshootMarkdownText).text.contains("If an R410A system develops a leak"))
            // The guides have no troubleshooting flow.
            assertEquals(View.GONE, page.findViewById<View>(R.id.tshootMarkdownFlowButton).visibility)

            // Its tech tip video (0702) plays in the app's player.
            val videoLink = page.findViewById<View>(R.id.tshootMarkdownVideoLink)
            assertEquals("▷Tech Tip Video: Leak Detection", videoLink.findViewById<TextView>(R.id.wfiVideoLinkTitle).text.toString())
            videoLink.performClick()
            // Robolectric records started activities instead of launching them;
            // nextStartedActivity returns the one the click started.
            val started = shadowOf(host.activity).nextStartedActivity
            assertEquals(VideoActivity::class.java.name, started.component!!.className)
            // The !! makes the test fail if the video data extra is missing.
            assertEquals("Leak Detection", started.getParcelableExtra<VideoData>(VideoActivity.KEY_VIDEO_DATA)!!.title)
        } finally {
            host.close()
        }
    }

    @Test
    fun aGuidesFiguresLoadFromTheAppsAssets() {
        val app = TestHost.start()
        // The token is saved before the activity is built, so the launch starts with a stored
        // sign-in.
        OneLinkRepository(OneLinkApiFactory.oneLinkApi).persistOAuthToken(OAuthToken("access", "Bearer", "refresh"))
        // Builds from the package's launch intent, the one a launcher would send; setup takes the
        // activity through create, start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        try {
            val activity = controller.get()
            // Each idle runs the queued main-looper tasks, so the last step's navigation and
            // inflation finish before the next lookup.
            shadowOf(Looper.getMainLooper()).idle()
            // Triggers the drawer item's handling as a tap would.
            activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.service_methods_dest, 0)
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<View>(R.id.serviceMethodsPullingAVacuumNavButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val text = activity.findViewById<TextView>(R.id.tshootMarkdownText)
            // Both figures show in the text once their asset images have loaded.
            waitFor("the figures") {
                // Collects the image spans over the whole Markdown text; each span's drawable
                // loads asynchronously.
                val images = (text.text as Spanned).let { it.getSpans(0, it.length, AsyncDrawableSpan::class.java) }
                // Both parts are needed, since the spans exist before their images have loaded.
                images.size == 2 && images.all { it.drawable.hasResult() }
            }
        } finally {
            // Takes the activity back down through the lifecycle that setup brought it up.
            controller.pause().stop().destroy()
        }
    }
}

/*
 * Opens the contacts screen in a FragmentHost and drives the RecyclerView rows. Each row's action
 * button starts an intent when the package manager can resolve it; otherwise a toast names the
 * kind of app that is missing. installHandler registers an activity with a matching intent filter,
 * so each test decides which intents can resolve. The Warranty test installs no handler at all.
 * row() waits until all five rows are bound and then picks one by its title.
 */
package com.lanrevel.auroratools.ui.contacts

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.ui.FragmentHost
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The contacts list: each contact's button fires its intent, or says no app can take it. */
@RunWith(RobolectricTestRunner::class)
// Tall enough for every contact to be laid out.
@Config(qualifiers = "w360dp-h1200dp")
class ContactsTest {
    private lateinit var app: AuroraToolsApplication
    private lateinit var screen: FragmentHost

    @Before
    fun setUp() {
        app = TestHost.start()
        screen = FragmentHost(R.id.contacts_dest)
    }

    @After
    fun tearDown() = screen.close()

    /** Makes an app on the phone take [action] for [scheme] URIs. */
    private fun installHandler(action: String, scheme: String) {
        // Robolectric's ShadowPackageManager resolves implicit intents against the filters
        // registered here. The filter needs CATEGORY_DEFAULT because startActivity adds that
        // category to implicit intents. Its data scheme must match the intent URI's scheme, tel or
        // mailto.
        shadowOf(app.packageManager).apply {
            val component = ComponentName("com.example.handler", "com.example.handler.Main")
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(action).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme(scheme)
            })
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not laid out, so rows()
     * keeps only bound rows. Seeing all five depends on the tall screen qualifier, and first()
     * throws if no row carries the title.
     */
    private fun row(title: String): View {
        val list = screen.fragment.requireView().findViewById<RecyclerView>(R.id.contactsRecyclerView)
        fun rows() = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
        // Five is the full contact count, so adding or removing a contact means changing this
        // number.
        screen.waitFor { rows().size == 5 }
        return rows().first { it.findViewById<TextView>(R.id.rvItemContactTitle).text.toString() == title }
    }

    @Test
    fun aContactFiresItsIntent() {
        installHandler(Intent.ACTION_DIAL, "tel")
        val techService = row("Tech Service")
        // Only rows that have hours show this line; the feedback row hides it.
        assertEquals("Mon-Fri 8:00am to 5:00pm ET", techService.findViewById<TextView>(R.id.rvItemContactHoursOfOp).text.toString())
        val call = techService.findViewById<Button>(R.id.rvItemContactActionButton)
        assertEquals("Call", call.text.toString())
        call.performClick()
        val intent = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        // The dial URI holds the number as bare digits, with no separators.
        assertEquals(Uri.parse("tel:18005550101"), intent.data)
    }

    @Test
    fun theFeedbackContactWritesAnEmail() {
        installHandler(Intent.ACTION_SENDTO, "mailto")
        val feedback = row("App Feedback")
        // No description and no hours: both lines are hidden.
        assertEquals(View.GONE, feedback.findViewById<TextView>(R.id.rvItemContactDescription).visibility)
        // Hidden views are GONE, so they take no space in the row.
        assertEquals(View.GONE, feedback.findViewById<TextView>(R.id.rvItemContactHoursOfOp).visibility)
        feedback.findViewById<Button>(R.id.rvItemContactActionButton).apply { assertEquals("Email", text.toString()) }.performClick()
        val intent = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // The mailto URI has no address; the recipient travels in EXTRA_EMAIL instead.
        assertEquals(Uri.parse("mailto:"), intent.data)
        assertArrayEquals(arrayOf("app-feedback@contact.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("App Feedback - Android", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the prefix is checked, because the app version that follows differs between builds.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Diagnostic Information:\nApp Version: "))
    }

    @Test
    fun withoutAnAppToTakeItTheUserIsTold() {
        row("Warranty").findViewById<Button>(R.id.rvItemContactActionButton).performClick()
        // With no handler installed, nothing is started. The toast names Phone, which shows that
        // the Warranty action is a call.
        assertNull(shadowOf(screen.activity).nextStartedActivity)
        assertEquals("App not found to launch: Phone", ShadowToast.getTextOfLatestToast())
    }
}

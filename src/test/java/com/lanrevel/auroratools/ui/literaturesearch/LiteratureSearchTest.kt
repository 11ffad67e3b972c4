package com.lanrevel.auroratools.ui.literaturesearch

import LiteratureStandIn
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.api.securesite.SecureSiteApiFactory
import com.lanrevel.auroratools.ui.FragmentHost
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Literature search against the literature server stand-in: the list, its filters and a download. */
@RunWith(RobolectricTestRunner::class)
class LiteratureSearchTest {
    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var app: AuroraToolsApplication
    private lateinit var docs: File
    private lateinit var literature: LiteratureStandIn
    /**
     * Nullable so that tearDown can skip closing when a test fails before opening the screen.
     */
    private var screen: FragmentHost? = null

    @Before
    fun setUp() {
        app = TestHost.start()
        // A copy of stubs/literature, so a test may take a document away.
        docs = temp.newFolder("literature").also { File("stubs/literature").copyRecursively(it) }
        literature = LiteratureStandIn(docs.toPath())
        // Uses commit rather than apply, so the URL is written synchronously before the screen can
        // read it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(SecureSiteApiFactory.PREF_LITERATURE_BASE_URL, literature.baseUrl() + "/")
            .commit()
    }

    @After
    fun tearDown() {
        screen?.close()
        literature.stop()
    }

    private fun open(): FragmentHost = FragmentHost(R.id.literature_search_dest).also { screen = it }

    /**
     * Only rows that have a bound view holder are counted, because mapNotNull drops positions that
     * are not laid out. Comparing the result with a full title list therefore also waits for
     * layout. A missing adapter gives an empty list.
     */
    private fun FragmentHost.titles(): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.litSearchRecyclerView)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.rvItemLitDocTitle)?.text?.toString()
        }
    }

    private fun FragmentHost.search(text: String) {
        fragment.requireView().findViewById<EditText>(R.id.litSearchInput).setText(text)
        // Typing is debounced for half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * In the order the screen lists them; the tag test relies on the first two being the
     * installation manuals.
     */
    private val allTitles = listOf("7 Series Installation Manual", "ABC Board Replacement Instructions", "Thermostat Wiring Guide")

    @Test
    fun aSearchFiltersTheStandInsListAndADownloadLandsInTheAppsFiles() {
        val screen = open()
        // The first load has to finish before a search, otherwise the load could overwrite the
        // filtered list.
        screen.waitFor { screen.titles() == allTitles }
        screen.search("wiring")
        // Matching is not case-sensitive: "wiring" finds "Thermostat Wiring Guide".
        screen.waitFor { screen.titles() == listOf("Thermostat Wiring Guide") }

        val list = screen.fragment.requireView().findViewById<RecyclerView>(R.id.litSearchRecyclerView)
        // Row 0 is the only match.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda keeps it in chooser for
        // the checks below.
        screen.waitFor { chooser = shadowOf(screen.activity).nextStartedActivity; chooser != null }

        // The download is named after the served file,
        // Wiring_Diagrams/Thermostat_Wiring_Guide.pdf, without its folder.
        val file = File(app.externalCacheDir, "Thermostat_Wiring_Guide.pdf")
        assertArrayEquals(docs.resolve("Wiring_Diagrams/Thermostat_Wiring_Guide.pdf").readBytes(), file.readBytes())
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the actual viewer intent in EXTRA_INTENT.
        val view = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals(Uri.parse("content://com.lanrevel.auroratools.fileprovider/downloads/Thermostat_Wiring_Guide.pdf"), view.data)
        // Without the read grant the viewer app could not open the content URI.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The app's FileProvider serves that file to the viewer.
        app.contentResolver.query(view.data!!, null, null, null, null)!!.use { cursor ->
            assertTrue(cursor.moveToFirst())
            assertEquals("Thermostat_Wiring_Guide.pdf", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            // The provider reports the size of the cached file, so it is serving that file.
            assertEquals(file.length(), cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    @Test
    fun tagsLeaveOutThePortalTagAndATagChipFiltersByTag() {
        val screen = open()
        screen.waitFor { screen.titles() == allTitles }
        val chips = screen.fragment.requireView().findViewById<ChipGroup>(R.id.litSearchTagChipGroup)
        val tags = (0 until chips.childCount).map { chips.getChildAt(it) as Chip }
        // Only two chips appear: the portal tag is not shown even though the documents carry it.
        assertEquals(listOf("Installation Manuals", "Wiring Diagrams"), tags.map { it.text.toString() })

        tags[0].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The first two titles are the ones tagged Installation Manuals.
        screen.waitFor { screen.titles() == allTitles.take(2) }
        assertEquals("Installation Manuals", screen.fragment.requireView().findViewById<EditText>(R.id.litSearchInput).text.toString())
        // Tags still list every document's tags, not only the matching ones.
        assertEquals(2, chips.childCount)
    }

    @Test
    fun aSearchWithNoMatchSaysSo() {
        val screen = open()
        screen.waitFor { screen.titles() == allTitles }
        screen.search("compressor")
        val message = screen.fragment.requireView().findViewById<TextView>(R.id.litSearchMessage)
        // The message appears asynchronously once the filtered result is empty.
        screen.waitFor { message.isVisible }
        assertEquals("No documents match the search.", message.text.toString())
        assertEquals(emptyList<String>(), screen.titles())
    }

    @Test
    fun anUnreachableServerShowsTheError() {
        // The server is stopped before the screen opens, so the very first list request fails.
        literature.stop()
        val screen = open()
        val message = screen.fragment.requireView().findViewById<TextView>(R.id.litSearchMessage)
        screen.waitFor { message.isVisible }
        assertEquals("An unknown error occurred. Please try again.", message.text.toString())
    }

    @Test
    fun aFailedDownloadShowsTheErrorDialog() {
        val screen = open()
        screen.waitFor { screen.titles() == allTitles }
        // The document goes away after the list was read: the server answers 404.
        assertTrue(docs.resolve("Installation_Manuals/7_Series_Installation_Manual.pdf").delete())
        val list = screen.fragment.requireView().findViewById<RecyclerView>(R.id.litSearchRecyclerView)
        // Row 0 is "7 Series Installation Manual", the file just deleted.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val texts = mutableListOf<String>()
        // Walks the dialog's whole view tree and collects every TextView text, so the check does
        // not depend on which view holds the message.
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(dialog.window!!.decorView)
        // The collected texts are the failure message, which shows what the dialog did say.
        assertTrue(texts.toString(), "The download failed. Please try again." in texts)
        // A failed download must not start a viewer or a chooser.
        assertEquals(null, shadowOf(screen.activity).nextStartedActivity)
    }
}

package com.lanrevel.auroratools.ui.startupchecklist

import android.view.Gravity
import android.widget.TextView
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.ui.FragmentHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The history before any checklist was started. A class of its own (so a JVM of its own): the
 * database is a process singleton, and checklists that other tests start must not be seen here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class StartupChecklistEmptyHistoryTest {

    private lateinit var app: AuroraToolsApplication
    private var host: FragmentHost? = null

    @Before
    fun setUp() {
        app = TestHost.start()
    }

    @After
    fun tearDown() {
        host?.close()
        DbTestSupport.close(app)
    }

    private fun openHistory(): FragmentHost = FragmentHost(R.id.startup_checklist_history_dest).also { host = it }

    @Test
    fun withoutChecklistsTheHistorySaysSo() {
        val host = openHistory()
        host.waitFor { host.screen.findAll(R.id.genericMarkdownTextView).isNotEmpty() }
        val message = host.screen.findAll(R.id.genericMarkdownTextView).single() as TextView
        assertEquals("No checklists have been started.", message.text.toString())
        assertEquals(Gravity.CENTER_HORIZONTAL, message.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
    }

}

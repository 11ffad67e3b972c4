package com.lanrevel.auroratools.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.lanrevel.auroratools.MainActivity
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.api.onelink.OAuthToken
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.db.STAND_IN_MODEL
import com.lanrevel.auroratools.AuroraToolsApplication
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The app, signed in, started from MainActivity on the device stand-in's unit (use with the
 * PairedStandIn rule): [open] waits for home, whose polling fills the global unit info, and goes on
 * to a destination of the graph.
 */
class AppOnStandIn {
    private var controller: ActivityController<MainActivity>? = null

    val activity: MainActivity get() = controller!!.get()

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The screen (or dialog) on top of the back stack. */
    val fragment: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()

    fun open(destination: Int, args: Bundle? = null, model: String = STAND_IN_MODEL): Fragment {
        OneLinkRepository(OneLinkApiFactory.oneLinkApi).persistOAuthToken(OAuthToken("access", "Bearer", "refresh"))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("home") { navController.currentDestination?.id == R.id.home_dest }
        // The unit polled last (maybe in an earlier test) is handed on first: wait for [model] in the global unit info.
        val units = GlobalUnitInfoRepository(AuroraToolsDb.getInstance(activity).globalUnitInfoDao())
        waitFor("the unit") { ConnectedUnitInfo.connectedAbc != null && runBlocking { units.fetchGlobalUnitInfo()?.modelNumber } == model }
        navController.navigate(destination, args)
        waitFor("the screen") { navController.currentDestination?.id == destination && fragment.view != null }
        return fragment
    }

    fun waitFor(what: String, done: () -> Boolean) = com.lanrevel.auroratools.waitFor(what, done = done)

    fun close() {
        controller?.pause()?.stop()?.destroy()
        ConnectedUnitInfo.connectedAbc = null
        DbTestSupport.close(RuntimeEnvironment.getApplication() as AuroraToolsApplication)
    }

    companion object {
        /** Writes [model] into the unit's model number registers (92-104, two characters each). */
        fun modelNumberRegisters(model: String): Map<Int, Int> {
            val padded = model.padEnd(26)
            return (0 until 13).associate { i -> 92 + i to ((padded[2 * i].code shl 8) or padded[2 * i + 1].code) }
        }

        /** Every text shown under [view], depth first. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}


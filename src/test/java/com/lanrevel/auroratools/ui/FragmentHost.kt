package com.lanrevel.auroratools.ui

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.lanrevel.auroratools.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A bare activity holding a NavHostFragment, so a screen runs with its navigation and the
 * activity-scoped view models as in the app. The graph is the app's, started at [destination]
 * (its own start, splash, goes on to home, which is not written yet), unless [graph] builds another.
 */
class FragmentHost(
    destination: Int,
    graph: (NavController) -> NavGraph = { nav ->
        nav.navInflater.inflate(R.navigation.main_aurora_navigation).apply { setStartDestination(destination) }
    }
) {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    val activity: AppCompatActivity get() = controller.get()
    private val navHost = NavHostFragment()
    val navController: NavController get() = navHost.navController

    init {
        // The nav host sits in its own container, as in MainActivity's layout: added straight to
        // android.R.id.content, its view would take that id and Snackbar would attach inside it.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction()
            .add(container.id, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        navController.graph = graph(navController)
        idle()
    }

    /** The screen on top of the back stack. */
    val fragment: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds (work on other threads posts back to it). */
    fun waitFor(condition: () -> Boolean) = com.lanrevel.auroratools.waitFor("the condition", stepMs = 0, done = condition)

    fun close() {
        controller.pause().stop().destroy()
    }
}

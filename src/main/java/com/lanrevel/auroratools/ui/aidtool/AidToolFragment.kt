package com.lanrevel.auroratools.ui.aidtool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.lanrevel.auroratools.R

/**
 * The AID Tool: its screens run on their own graph (navigation/aid_tool_navigation) in this
 * fragment's nav host, which Back pops first. The toolbar shows their titles, with the drawer
 * button on each.
 */
class AidToolFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_aid_tool, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = (childFragmentManager.findFragmentById(R.id.aid_tool_nav_host_fragment) as NavHostFragment).navController
        val activity = requireActivity() as AppCompatActivity
        NavigationUI.setupActionBarWithNavController(activity, navController,
            AppBarConfiguration.Builder(R.id.config_screen_dest, R.id.aid_tool_overview_dest, R.id.aid_tool_vs_manual_op_dest)
                .setOpenableLayout(activity.findViewById<DrawerLayout>(R.id.drawer_layout))
                .build())
    }
}

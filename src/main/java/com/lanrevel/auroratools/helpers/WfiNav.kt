package com.lanrevel.auroratools.helpers

import androidx.navigation.NavOptions
import androidx.navigation.navOptions

/**
 * Navigation options shared by the menus that navigate by destination id.
 */
object WfiNav {
    val defaultNavOpts: NavOptions = navOptions {
        anim {
            enter = androidx.navigation.ui.R.anim.nav_default_enter_anim
            exit = androidx.navigation.ui.R.anim.nav_default_exit_anim
            popEnter = androidx.navigation.ui.R.anim.nav_default_pop_enter_anim
            popExit = androidx.navigation.ui.R.anim.nav_default_pop_exit_anim
        }
    }
}

package com.lanrevel.auroratools.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.login.AuthenticationState
import com.lanrevel.auroratools.ui.login.LoginViewModel

/**
 * Start destination: goes on to home, with login on top of it while no one is signed in, so that
 * a successful login pops back to home.
 */
class SplashFragment : Fragment() {

    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post {
            val navController = findNavController()
            navController.navigate(R.id.home_dest, null, navOptions { popUpTo(R.id.splash_dest) { inclusive = true } })
            if (loginViewModel.authenticationState.value != AuthenticationState.AUTHENTICATED) {
                navController.navigate(R.id.login_dest)
            }
        }
    }
}

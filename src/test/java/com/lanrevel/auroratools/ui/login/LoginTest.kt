package com.lanrevel.auroratools.ui.login

import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.ui.login.SignInStandInRule.Companion.OWNER_PASSWORD
import com.lanrevel.auroratools.ui.login.SignInStandInRule.Companion.OWNER_USER
import com.lanrevel.auroratools.ui.login.SignInStandInRule.Companion.TECH_NAME
import com.lanrevel.auroratools.ui.login.SignInStandInRule.Companion.TECH_PASSWORD
import com.lanrevel.auroratools.ui.login.SignInStandInRule.Companion.TECH_USER
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logging in on the login screen against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @get:Rule
    val standIn = SignInStandInRule()

    private lateinit var host: FragmentHost

    @After
    fun closeHost() = host.close()

    /** Types the credentials on the login screen, taps Log In and waits for the outcome. */
    private fun logIn(user: String, password: String): AuthenticationState {
        host = FragmentHost(R.id.login_dest)
        val view = host.fragment.requireView()
        view.findViewById<TextInputEditText>(R.id.loginEmailInput).setText(user)
        view.findViewById<TextInputEditText>(R.id.loginPasswordInput).setText(password)
        val button = view.findViewById<Button>(R.id.loginButton)
        // The rule has already marked the network as validated and online, so only the two
        // filled-in fields are needed here.
        assertTrue("Log In is enabled once both fields are filled in while online", button.isEnabled)
        button.performClick()
        // Looked up with the activity as owner, so waiting on it only ends if the screen reports
        // into that same instance.
        val state = ViewModelProvider(host.activity)[LoginViewModel::class.java].authenticationState
        // Polls until the first outcome, either AUTHENTICATED or INVALID_AUTHENTICATION.
        host.waitFor { state.value != AuthenticationState.UNAUTHENTICATED }
        return state.value!!
    }

    /**
     * A getter, so each use builds a repository that reads whatever the login saved.
     */
    private val repository get() = OneLinkRepository(OneLinkApiFactory.oneLinkApi)

    @Test
    fun aUserWithTheAppsPermissionIsSignedIn() {
        assertEquals(AuthenticationState.AUTHENTICATED, logIn(TECH_USER, TECH_PASSWORD))
        assertNotNull(repository.getSavedOAuthToken())
        assertEquals(TECH_NAME, repository.getSavedUserInfo()!!.name)
        // Login pops itself off the back stack.
        host.idle()
        // After the pop no destination is left.
        assertNull(host.navController.currentDestination)
    }

    @Test
    fun aWrongPasswordShowsTheInvalidMessage() {
        assertEquals(AuthenticationState.INVALID_AUTHENTICATION, logIn(TECH_USER, "not-the-password"))
        val view = host.fragment.requireView()
        assertEquals("Invalid username/email or password.",
            view.findViewById<TextInputLayout>(R.id.loginPasswordInputLayout).error.toString())
        // The password field is cleared after a failed attempt.
        assertEquals("", view.findViewById<TextInputEditText>(R.id.loginPasswordInput).text.toString())
        assertNull(repository.getSavedOAuthToken())
    }

    @Test
    fun aUserWithoutTheAppsPermissionIsRefused() {
        // These credentials are valid on the server, but the account lacks the app's permission.
        // The screen reports it the same way as a wrong password, stays on login and saves no
        // token.
        assertEquals(AuthenticationState.INVALID_AUTHENTICATION, logIn(OWNER_USER, OWNER_PASSWORD))
        assertEquals(R.id.login_dest, host.navController.currentDestination!!.id)
        assertNull(repository.getSavedOAuthToken())
    }
}

/*
 * Runs a login screen that collects an email and a password, sends them to an activity-scoped view
 * model and reacts to its LiveData. The login button is enabled only while both fields hold text
 * and connectivity is not known to be lost. The text watcher and the connectivity observer each
 * recompute that state, and the authentication observer does so from the fields alone. A click
 * disables the button and shows progress until an authentication state arrives. That state then
 * clears the progress and either flags bad credentials or closes the screen. All setup runs from
 * onViewCreated, because every step calls requireView.
 */
package com.lanrevel.auroratools.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanrevel.auroratools.BuildConfig
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.common.hideKeyboard

class LoginFragment : Fragment() {

    /**
     * Scoped to the host activity, so the same instance and its LiveData are shared with other
     * fragments there and outlive this fragment.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val credentialInputChangeTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Comparing with false lets a null, not-yet-known connectivity value count as
            // connected. With null connectivity and both fields filled, the button is enabled.
            requireView().findViewById<Button>(R.id.loginButton).isEnabled =
                loginViewModel.internetConnectivityLiveData.value != false &&
                    areUsernamePasswordFieldsPopulated()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputListeners()
        setupLoginButtonListener()
        setupAuthenticationStateObserver()
        setupInternetConnectivityObserver()
        setupBackPressedListener()
        setupGenericErrorObserver(view)
        setupBetaTextIndicator()
        setupHelp()
    }

    private fun setupGenericErrorObserver(view: View) {
        loginViewModel.genericError.observe(viewLifecycleOwner) {
            // The dialog text interpolates whatever value genericError emitted.
            MaterialDialog(view.context).show {
                title(R.string.error)
                message(
                    text = "An unknown error occurred. Please try again. Error: $it"
                )
                positiveButton(R.string.dismiss)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each removal is skipped when the view no longer exists.
        view?.findViewById<TextInputEditText>(R.id.loginEmailInput)
            ?.removeTextChangedListener(credentialInputChangeTextWatcher)
        view?.findViewById<TextInputEditText>(R.id.loginPasswordInput)
            ?.removeTextChangedListener(credentialInputChangeTextWatcher)
    }

    private fun setupAuthenticationStateObserver() {
        loginViewModel
            .authenticationState
            .observe(
                viewLifecycleOwner,
                Observer { authenticationState ->
                    requireView().findViewById<Button>(R.id.loginButton)
                        .hideProgress(R.string.log_in)
                    // Enabled again from the field contents only, so a new attempt is possible
                    // after any result.
                    requireView().findViewById<Button>(R.id.loginButton).isEnabled =
                        areUsernamePasswordFieldsPopulated()
                    when (authenticationState) {
                        // Only the progress reset above applies; no message or navigation.
                        AuthenticationState.UNAUTHENTICATED -> return@Observer
                        AuthenticationState.INVALID_AUTHENTICATION -> {
                            showInvalidAuthenticationErrorMessage()
                        }
                        AuthenticationState.AUTHENTICATED -> {
                            requireView().hideKeyboard()
                            // Leaves the login screen by returning to the previous destination.
                            findNavController().popBackStack()
                        }
                    }
                }
            )
    }

    private fun setupInternetConnectivityObserver() {
        loginViewModel.internetConnectivityLiveData.observe(
            viewLifecycleOwner,
            {
                // A null error clears the offline message once connectivity returns.
                requireView().findViewById<TextInputLayout>(R.id.loginEmailInputLayout).error =
                    if (it) null else "Connect to the internet to continue."
                requireView().findViewById<TextInputLayout>(R.id.loginPasswordInputLayout).isEnabled =
                    it
                requireView().findViewById<Button>(R.id.loginButton).isEnabled =
                    it && areUsernamePasswordFieldsPopulated()
            }
        )
    }

    private fun setupLoginButtonListener() {
        // Binds the button to the fragment's lifecycle for the progress library, and
        // attachTextChangeAnimator animates the switch between label and progress.
        bindProgressButton(requireView().findViewById<Button>(R.id.loginButton))
        requireView().findViewById<Button>(R.id.loginButton).attachTextChangeAnimator()
        requireView().findViewById<Button>(R.id.loginButton).setOnClickListener {
            // Disabled before the request so further taps cannot start a second login until the
            // authentication observer re-enables it.
            requireView().findViewById<Button>(R.id.loginButton).isEnabled = false
            requireView().findViewById<Button>(R.id.loginButton).showProgress()
            loginViewModel.doLogin(
                requireView().findViewById<TextInputEditText>(R.id.loginEmailInput).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.loginPasswordInput).text.toString()
            )
        }
    }

    private fun showInvalidAuthenticationErrorMessage() {
        requireView().findViewById<TextInputLayout>(R.id.loginPasswordInputLayout).error =
            "Invalid username/email or password."
        // Clearing the password also fires the text watcher, which disables the button until a new
        // password is typed.
        requireView().findViewById<TextInputEditText>(R.id.loginPasswordInput).setText(null)
    }

    private fun areUsernamePasswordFieldsPopulated(): Boolean {
        // isNullOrEmpty treats whitespace as content, so a single space counts as populated.
        return !requireView().findViewById<TextInputEditText>(R.id.loginEmailInput).text.isNullOrEmpty() &&
            !requireView().findViewById<TextInputEditText>(R.id.loginPasswordInput).text.isNullOrEmpty()
    }

    private fun setupInputListeners() {
        requireView().findViewById<TextInputEditText>(R.id.loginEmailInput)
            .addTextChangedListener(credentialInputChangeTextWatcher)
        requireView().findViewById<TextInputEditText>(R.id.loginPasswordInput)
            .addTextChangedListener(credentialInputChangeTextWatcher)
    }

    private fun setupBackPressedListener() {
        // Tied to the view lifecycle, so the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            loginViewModel.refuseAuthentication()
            // Pops down to login_dest and keeps it, because the inclusive flag is false.
            findNavController().popBackStack(R.id.login_dest, false)
        }
    }

    private fun setupBetaTextIndicator() {
        // The beta label is shown only on qa and debug builds
        requireView().findViewById<TextView>(R.id.loginBetaText).visibility =
            if (BuildConfig.BUILD_TYPE in listOf("qa", "debug")) View.VISIBLE else View.GONE
    }

    private fun setupHelp() {
        // The chip only opens a static help dialog built from string resources.
        requireView().findViewById<Chip>(R.id.loginHelpChip)
            .setOnClickListener {
                showHelpDialog()
            }
    }

    private fun showHelpDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.dialog_login_help_title)
            message(R.string.dialog_login_help_message)
            positiveButton(R.string.dismiss)
        }
    }
}

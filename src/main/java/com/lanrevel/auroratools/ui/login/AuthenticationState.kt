/*
 * Sign-in state; SplashFragment sends the user to login unless it is AUTHENTICATED.
 */
package com.lanrevel.auroratools.ui.login

enum class AuthenticationState {
    AUTHENTICATED, UNAUTHENTICATED, INVALID_AUTHENTICATION
}

/*
 * Turns a contact's uri into an Intent, starts it, and reports through onLaunch whether an
 * activity was started. launcherAppName gives the kind of app a uri needs, for messages shown when
 * nothing launches. launchUri casts this to WfiContact, so only WfiContact subtypes can use it.
 */
package com.lanrevel.auroratools.ui.contacts

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import splitties.init.appCtx

interface ContactUri {
    val uri: Uri

    fun launchUri(context: Context, onLaunch: (Boolean) -> Unit) {
        val intent: Intent = when (val contact = this as WfiContact) {
            is WfiContact.Phone -> Intent(Intent.ACTION_DIAL, uri)
            is WfiContact.Website -> Intent(Intent.ACTION_VIEW, uri)
            is WfiContact.Email -> Intent(Intent.ACTION_SENDTO).also {
                // For email, the data stays a bare mailto:, and the address (the uri's
                // scheme-specific part) goes in EXTRA_EMAIL.
                it.data = Uri.parse("mailto:")
                it.putExtra(Intent.EXTRA_EMAIL, arrayOf(uri.schemeSpecificPart))
                it.putExtra(Intent.EXTRA_SUBJECT, contact.subject)
                it.putExtra(Intent.EXTRA_TEXT, contact.body)
            }
        }
        // A start is tried only when an activity resolves, and a thrown ActivityNotFoundException
        // becomes false. Either way, onLaunch is called once with the outcome.
        val launched = if (intent.resolveActivity(appCtx.packageManager) != null) {
            try {
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        } else {
            false
        }
        onLaunch.invoke(launched)
    }

    /**
     * normalizeScheme lowercases the scheme, so an "HTTPS" uri still maps to Web Browser.
     */
    val launcherAppName: String
        get() = when (uri.normalizeScheme().scheme) {
            "http", "https" -> "Web Browser"
            "tel" -> "Phone"
            "mailto" -> "Email"
            else -> "Unknown"
        }
}

/*
 * Holds a fixed list of support contacts and exposes it to the UI as LiveData. The list is built
 * once, when the view model is created. The feedback email entry gets a diagnostics text built
 * from the device's build fields as its body. The LiveData is seeded with that list and is not
 * changed anywhere in this class.
 */
package com.lanrevel.auroratools.ui.contacts

import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContactsViewModel() : ViewModel() {

    /**
     * Phone entries without hours fall back to the null default; the email entry has an empty
     * description and uses the diagnostics text as its body.
     */
    private val contacts: List<WfiContact> = listOf(
        WfiContact.Phone(
            "Tech Service",
            "(800) 555-0101",
            Uri.parse("tel:18005550101"),
            "Mon-Fri 8:00am to 5:00pm ET"),

        WfiContact.Phone(
            "Tech Service After Hours",
            "(260) 555-0102",
            Uri.parse("tel:12605550102"),
            ),

        WfiContact.Phone(
            "Customer Service",
            "(888) 555-0103",
            Uri.parse("tel:18885550103")),

        WfiContact.Phone(
            "Warranty",
            "(800) 555-0104",
            Uri.parse("tel:18005550104")),

        WfiContact.Email(
            "App Feedback",
            "",
            Uri.parse("mailto:app-feedback@contact.example"),
            "App Feedback - Android",
            getAppDiagnosticsInfo(),
        ),
        )

    /**
     * This must stay below contacts, because property initializers run top to bottom; above it,
     * value would be set to null.
     */
    private val _contactsLiveData = MutableLiveData<List<WfiContact>>().apply {
        value = contacts
    }
    /**
     * Observers get a read-only view, so only this class can change the value.
     */
    val contactsLiveData: LiveData<List<WfiContact>> = _contactsLiveData

    /**
     * trimIndent removes the common indent and the blank first and last lines, and the kept empty
     * line leaves a trailing newline under the dashes.
     */
    private fun getAppDiagnosticsInfo(): String =
        """
            Diagnostic Information:
            App Version: 1.1.4 (86)
            Android Version: ${Build.VERSION.RELEASE}
            Device Manufacturer: ${Build.MANUFACTURER}
            Device Model: ${Build.MODEL}
            Device Product: ${Build.PRODUCT}
            
            Enter your feedback below the line.
            -----------------------------------

        """.trimIndent()
}

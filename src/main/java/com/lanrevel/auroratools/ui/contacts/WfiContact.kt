/*
 * Each kind of contact is a data class with a title, description and URI that override the members
 * of ContactBase and ContactUri. Phone adds optional hours, and Email adds a subject and body that
 * default to empty.
 */
package com.lanrevel.auroratools.ui.contacts

import android.net.Uri

/**
 * Because the class is sealed, a when over these three kinds can be exhaustive without an else
 * branch.
 */
sealed class WfiContact : ContactBase() {

    data class Phone(
        override val title: String,
        override val description: String,
        override val uri: Uri,
        val hoursOfOperation: String? = null,
    ) : WfiContact(), ContactUri

    data class Website(
        override val title: String,
        override val description: String,
        override val uri: Uri,
    ) : WfiContact(), ContactUri

    data class Email(
        override val title: String,
        override val description: String,
        override val uri: Uri,
        val subject: String = "",
        val body: String = "",
    ) : WfiContact(), ContactUri
}

package com.lanrevel.auroratools.ui.contacts

/**
 * What every contact row shows: a title and a description line (blank hides it).
 */
abstract class ContactBase {
    abstract val title: String
    abstract val description: String
}

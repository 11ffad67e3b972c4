/*
 * Pairs a local file with a title that may be null.
 */
package com.lanrevel.auroratools.ui.literaturesearch

import java.io.File

data class LiteratureSearchFileModel(
    val title: String?,
    val file: File,
)

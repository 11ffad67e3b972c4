/*
 * Bundles whether test mode is supported, whether it is on, and a button label, as one immutable
 * value.
 */
package com.lanrevel.auroratools.ui.home.overview

data class TestModeModel(
    val isTestModeSupported: Boolean,
    val isTestModeOn: Boolean,
    val buttonLabel: String
)

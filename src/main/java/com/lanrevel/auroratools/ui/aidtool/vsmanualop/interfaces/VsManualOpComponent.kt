package com.lanrevel.auroratools.ui.aidtool.vsmanualop.interfaces

/**
 * An entry of the VS manual operation screen.
 */
interface VsManualOpComponent {
    var title: String
}

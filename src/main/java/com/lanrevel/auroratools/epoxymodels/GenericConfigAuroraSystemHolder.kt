package com.lanrevel.auroratools.epoxymodels

import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder
import com.lanrevel.auroratools.uicomponents.DeviceConnectionStatusImageView

/**
 * Views of one Aurora system device row: name, status icon, status and version (inside
 * loadedDataGroup), the add/remove button, and the progress bar shown while loading.
 */
class GenericConfigAuroraSystemHolder : KotlinEpoxyHolder() {
    val progressBar by bind<ProgressBar>(R.id.genericUnitViewProgressBar)
    val loadedDataGroup by bind<ViewGroup>(R.id.genericUnitViewLoadedDataGroup)
    val titleTextView by bind<TextView>(R.id.genericUnitViewTitle)
    val statusTextView by bind<TextView>(R.id.genericUnitViewStatus)
    val versionTextView by bind<TextView>(R.id.genericUnitViewVersion)
    val statusIcon by bind<DeviceConnectionStatusImageView>(R.id.genericUnitViewStatusIcon)
    val addRemoveButton by bind<Button>(R.id.genericUnitViewAddRemoveButton)
}

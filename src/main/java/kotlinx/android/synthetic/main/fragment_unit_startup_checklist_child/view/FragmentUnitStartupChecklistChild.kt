package kotlinx.android.synthetic.main.fragment_unit_startup_checklist_child.view

import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lanrevel.auroratools.R

/*
 * The view properties Kotlin Android Extensions generated for layout
 * fragment_unit_startup_checklist_child (the plugin is gone, so they are written by hand).
 */

val View.startupChecklistChildRecyclerView: EpoxyRecyclerView
    get() = findViewById(R.id.startupChecklistChildRecyclerView)

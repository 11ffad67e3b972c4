/*
 * Shows the child items of one startup checklist, picked by the parentChecklistId navigation
 * argument, in an Epoxy RecyclerView, and lets the user tick items, open help and reset the list.
 * The view model supplies LiveData of active child items. Each emission rebuilds the Epoxy models,
 * and each checkbox change is written back through the view model. An item's help button leads
 * through a chooser to a text dialog, an image dialog or an external video viewer, depending on
 * the help type. The reset menu action marks the children incomplete and shows an undo snackbar
 * that is prepared in onViewCreated.
 */
package com.lanrevel.auroratools.ui.startupchecklist.childchecklist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.startupchecklist.data.ChecklistHelpData
import com.lanrevel.auroratools.ui.startupchecklist.data.ChecklistHelpType
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryChildItemModel
import kotlinx.android.synthetic.main.fragment_unit_startup_checklist_child.view.*
import timber.log.Timber

class UnitStartupChecklistChildFragment : BaseFragment() {

    private val markwon = AuroraToolsApplication.markwonDefault
    /**
     * Assigned by setupUndoResetSnackbar during onViewCreated, so the reset menu action depends on
     * that having run first, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var snackUndoReset: Snackbar

    private val viewModel: StartupChecklistChildViewModel by viewModels()
    private val args: UnitStartupChecklistChildFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the reset item
        // would not appear.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_unit_startup_checklist_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        setupUndoResetSnackbar(view)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // displayChecklistItems, which calls requireView, only runs while a view exists.
        viewModel.getActiveChildItems(args.parentChecklistId).observe(viewLifecycleOwner) {
            displayChecklistItems(it)
        }
    }

    private fun initRecyclerView() {
        EpoxyVisibilityTracker().attach(requireView().startupChecklistChildRecyclerView)
        requireView().startupChecklistChildRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireView().startupChecklistChildRecyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )

        // Installs an empty build callback so the list has models before the first LiveData
        // emission; displayChecklistItems replaces it.
        requireView().startupChecklistChildRecyclerView.withModels { }
    }

    private fun displayChecklistItems(filteredItems: List<StartupChecklistHistoryChildItemModel>) {
        // The list is captured in this closure, so later requestModelBuild calls from reset and
        // undo rebuild from this same list until the LiveData emits a new one.
        requireView().startupChecklistChildRecyclerView.withModels {

            filteredItems.forEach { item ->
                childChecklistItemEpoxyHolder {
                    // The active item id is the stable Epoxy id, so diffing matches rows across
                    // rebuilds instead of recreating them.
                    id(item.activeItemId)
                    checklistItemData(item)
                    // The toggle goes straight to the view model; the refreshed list comes back
                    // through the observed LiveData.
                    onCheckedChangeListener { _, isChecked ->
                        viewModel.updateItemCompleteStatus(
                            item.activeItemId,
                            isChecked
                        )
                    }
                    moreInfoButtonClickListener { showReadMore ->
                        val helpDataList = item.helpDataList.toMutableList()
                        if (showReadMore) {
                            // Adds a Read More entry to a copy of the item's help list, so it is offered
                            // alongside the existing help entries in the chooser.
                            helpDataList.add(
                                ChecklistHelpData(
                                    ChecklistHelpType.READ_MORE,
                                    "Read More",
                                    item.title
                                )
                            )
                        }
                        showHelpDataDialogChooser(helpDataList)
                    }
                }
            }
        }
    }

    private fun showHelpDataDialogChooser(helpDataList: MutableList<ChecklistHelpData>) {
        // Exactly one entry opens directly; any other size goes to the chooser. For example, one
        // text entry plus the added Read More gives 2 entries, so the chooser appears. An empty
        // list gives a chooser with only the dismiss button.
        when (helpDataList.size) {
            1 -> showHelpDataDialog(helpDataList[0])
            else -> {
                MaterialDialog(requireContext()).show {
                    title(R.string.select_a_help_item)
                    negativeButton(R.string.dismiss)
                    // Labels come from each entry's toString, and because map keeps order the
                    // tapped index points back to the same entry in helpDataList.
                    listItems(items = helpDataList.map { it.toString() }) { dialog, index, _ ->
                        showHelpDataDialog(helpDataList[index])
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    private fun showHelpDataDialog(helpData: ChecklistHelpData) {
        when (helpData.type) {
            // Read More entries reuse the text dialog, so their contents are rendered as markdown
            // like any text help.
            ChecklistHelpType.TEXT, ChecklistHelpType.READ_MORE -> showHelpDialogText(helpData)
            ChecklistHelpType.IMAGE -> showHelpDialogImage(helpData)
            ChecklistHelpType.VIDEO -> openHelpDataVideo(helpData)
        }
    }

    private fun showHelpDialogText(helpData: ChecklistHelpData) {
        MaterialDialog(requireContext()).show {
            // The dialog closes only through the dismiss button, not by tapping outside it.
            cancelOnTouchOutside(false)
            title(text = helpData.title)
            customView(viewRes = R.layout.dialog_checklist_help_markdown)
            val markdownTextView =
                this.getCustomView().findViewById<TextView>(R.id.dialogChecklistMarkdownTextView)
            markwon.setMarkdown(markdownTextView, helpData.contents)
            negativeButton(R.string.dismiss)
        }
    }

    private fun openHelpDataVideo(helpData: ChecklistHelpData) {
        val videoIntent = Intent(Intent.ACTION_VIEW)
        // The contents string is parsed as a URI and handed to whichever app handles ACTION_VIEW
        // for it.
        videoIntent.data = Uri.parse(helpData.contents)
        startActivity(videoIntent)
    }

    private fun showHelpDialogImage(helpData: ChecklistHelpData) {
        try {
            MaterialDialog(requireContext()).show {
                cancelOnTouchOutside(false)
                title(text = helpData.title)
                customView(viewRes = R.layout.dialog_help_image, scrollable = true)
                this.getCustomView()
                    .findViewById<SubsamplingScaleImageView>(R.id.dialogChecklistHelpImage)
                    .setImage(ImageSource.asset(helpData.contents))
                negativeButton(R.string.dismiss)
            }
        } catch (e: Exception) {
            // Any exception thrown while building the image dialog is reported to Crashlytics and
            // logged, then a plain message dialog is shown in its place.
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.e(e)

            MaterialDialog(requireContext()).show {
                message(text = "There was an error loading the help image.")
            }
        }
    }

    //region OPTIONS MENU
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.unit_start_up_checklist_child_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.opt_unit_startup_checklist_child_reset -> {
                // Resets every child of the current parent, then forces a rebuild from the last
                // captured list before offering undo.
                viewModel.setChildItemsForParentIncomplete(parentId = args.parentChecklistId)
                requireView().startupChecklistChildRecyclerView.requestModelBuild()
                snackUndoReset.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //region SNACK CALLBACK
    /**
     * Prepares the Snackbar with undo option that is shown when the user resets the checklist with the "reset" button.
     */
    private fun setupUndoResetSnackbar(view: View) {
        snackUndoReset =
            Snackbar.make(view, "This checklist has been reset.", Snackbar.LENGTH_LONG)
        // Undo asks the view model to reverse the last reset and rebuilds the list. It only makes
        // sense after the reset in onOptionsItemSelected, which is the only place this snackbar is
        // shown.
        snackUndoReset.setAction("Undo") {
            viewModel.undoSetAllIncomplete()
            requireView().startupChecklistChildRecyclerView.requestModelBuild()
        }
    }
    //endregion
}

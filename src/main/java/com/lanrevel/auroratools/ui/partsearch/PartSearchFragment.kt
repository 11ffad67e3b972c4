/*
 * Shows a parts list driven by PartSearchViewModel: each emitted search state picks which Epoxy
 * rows fill the recycler, and the view model's category list fills a drop-down filter. Picking a
 * category goes back to the view model as a filter, and the leading catch-all entry maps to null.
 * The category spinner is hidden on every state change and shown again only after a successful
 * list has been drawn. onViewCreated sets up the recycler, then the state observer, then the
 * spinner.
 */
package com.lanrevel.auroratools.ui.partsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.unit.PartModel
import com.lanrevel.auroratools.epoxymodels.genericErrorRetryEpoxyHolder
import com.lanrevel.auroratools.fragments.BaseFragment
import org.angmarch.views.NiceSpinner
import splitties.init.appCtx

class PartSearchFragment: BaseFragment() {
    private val viewModel: PartSearchViewModel by viewModels()
    /**
     * Label for the first spinner entry; selecting it clears the category filter instead of
     * matching a category of this name.
     */
    private val defaultCategory = "- All Categories -"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View
            = inflater.inflate(R.layout.fragment_part_search,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setupPartSearchStateObserver()
        setupCategorySpinner()
    }

    /**
     * Each state first hides the spinner, so no filter is offered during Loading or either error
     * state; Loading also leaves the recycler's current rows in place.
     */
    private fun setupPartSearchStateObserver() {
        viewModel.partSearchState.observe(viewLifecycleOwner, Observer { state ->

            // hide spinner when loading or showing error
            requireView()
                .findViewById<NiceSpinner>(R.id.partSearchComponentSpinner)
                .visibility = View.GONE

            when (state) {
                is PartSearchState.Loading -> {}
                is PartSearchState.ErrorNoModelNumber -> showErrorNoModelNumberView()

                is PartSearchState.ErrorNoPartsFound ->
                    showErrorNoPartsListFoundView(state.modelNumber)

                is PartSearchState.Success -> {
                    showPartsList(state.partsList)

                    // show spinner after part list displayed
                    requireView()
                        .findViewById<NiceSpinner>(R.id.partSearchComponentSpinner)
                        .visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Wires the spinner both ways: selections go to the view model, and the view model's category
     * list rebuilds the spinner entries.
     */
    private fun setupCategorySpinner(
    ) {
        val spinner = requireView().findViewById<NiceSpinner>(R.id.partSearchComponentSpinner)

        // setup category spinner listener
        spinner.setOnSpinnerItemSelectedListener { parent, _, position, _ ->
            // get selected category
            val category = parent.getItemAtPosition(position) as String

            // update search query with category
            if (category.contains(defaultCategory)) {
                // Null means no category filter; the test uses contains, so any entry whose text
                // includes the label also clears the filter.
                viewModel.updateCategory(null)
            } else {
                viewModel.updateCategory(category)
            }
        }

        // setup category list observer
        viewModel.categoryList.observe(viewLifecycleOwner, Observer<List<String>> { categories ->
            // update category spinner
            updateCategorySpinner(categories)
        })
    }

    /**
     * Rebuilds the entries with the catch-all label always at position 0, followed by the given
     * categories in order; an empty list leaves only the catch-all entry.
     */
    private fun updateCategorySpinner(
            items: List<String>
    ) {
        val categoryList = mutableListOf<String>(defaultCategory)
        categoryList.addAll(items)

        requireView()
                .findViewById<NiceSpinner>(R.id.partSearchComponentSpinner)
                .attachDataSource(categoryList)
    }

    /**
     * Prepares the recycler for this view: visibility tracking, a vertical divider, and an empty
     * model build so nothing shows before the first state arrives.
     */
    private fun initRecyclerView() {
        // track recycler visibility for Epoxy
        EpoxyVisibilityTracker().attach(requireView().findViewById(R.id.partSearchRecyclerView))

        // give recycler a divider
        requireView().findViewById<EpoxyRecyclerView>(R.id.partSearchRecyclerView).apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // init with empty list
        requireView()
            .findViewById<EpoxyRecyclerView>(R.id.partSearchRecyclerView)
            .withModels {  }
    }

    /**
     * Each call replaces the whole model set; rows are keyed by part id so Epoxy can match them
     * across rebuilds.
     */
    private fun showPartsList(partsList: List<PartModel>) {
        requireView()
            .findViewById<EpoxyRecyclerView>(R.id.partSearchRecyclerView)
            .withModels {
                partsList.forEach { partModel ->
                    partItemEpoxyHolder {
                        id(partModel.partId.toString())
                        partData(partModel)
                    }
                }
            }
    }

    /**
     * Shows one row keyed "error" whose button opens the status dialog destination, so the user
     * can set the unit before searching again.
     */
    private fun showErrorNoModelNumberView() {
        requireView()
            .findViewById<EpoxyRecyclerView>(R.id.partSearchRecyclerView)
            .withModels {
                genericErrorRetryEpoxyHolder {
                    id("error")
                    errorMessage(appCtx.resources.getString(R.string.parts_search_model_number_not_found))
                    retryButtonText(appCtx.resources.getString(R.string.set_unit))
                    retryButtonListener{ findNavController().navigate(R.id.status_dialog_dest) }
                }
            }
    }

    /**
     * Same single-row layout as the missing-model view, with the model number formatted into the
     * message.
     */
    private fun showErrorNoPartsListFoundView(modelNumber: String) {
        requireView()
            .findViewById<EpoxyRecyclerView>(R.id.partSearchRecyclerView)
            .withModels {
                genericErrorRetryEpoxyHolder {
                    id("error")
                    errorMessage(appCtx.resources.getString(R.string.parts_search_parts_list_not_found_sub, modelNumber))
                    retryButtonText(appCtx.resources.getString(R.string.set_unit))
                    retryButtonListener{ findNavController().navigate(R.id.status_dialog_dest) }
                }
            }
    }
}

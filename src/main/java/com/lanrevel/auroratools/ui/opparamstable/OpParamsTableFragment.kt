/*
 * Shows a full-screen dialog holding a table of operating parameters for the column and water flow
 * passed in as navigation arguments. onCreateView inflates the layout and binds the table and
 * button, then builds the adapter before observing the view model, so the observer always finds
 * the adapter created. Each non-null table the view model's LiveData emits replaces the headers
 * and rows, and the dismiss button closes the dialog.
 */
package com.lanrevel.auroratools.ui.opparamstable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.evrencoskun.tableview.TableView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.opparamstable.models.OpParamsTable
import com.lanrevel.auroratools.ui.opparamstable.tableview.OpParamsTableViewAdapter
import com.lanrevel.auroratools.ui.opparamstable.tableview.OpParamsTableViewListener

class OpParamsTableFragment : DialogFragment() {
    /**
     * Scoped to this fragment, so it outlives configuration changes of the dialog but not the
     * fragment's removal.
     */
    private val viewModel: OpParamsTableViewModel by viewModels()

    val args: OpParamsTableFragmentArgs by navArgs()

    private lateinit var opParamsTableView: TableView
    private lateinit var dismissButton: Button

    private lateinit var opParamsTableAdapter : OpParamsTableViewAdapter




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.WfiFullScreenDialogStyle)
    }

    //makes the dialog window fill the entire screen
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            it.window?.setWindowAnimations(
                R.style.WfiDialogAnimationFade
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_op_params_table, container, false).apply {

            opParamsTableView = findViewById(R.id.dialogOpParamsTableView)
            dismissButton = findViewById(R.id.dialogOpParamsDismissButton)

            setupOpParamsTable()
            setupDataObserver()

            setupDismissButton()
        }
    }

    private fun setupDataObserver(){
        // The float flow argument is widened to Double for the view model, and tying the observer
        // to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.getOpParamsTableDataLiveData(args.displayColumn, args.waterFlowGpmPerTon.toDouble()).observe(viewLifecycleOwner, Observer { opParamsTable ->
            //skip null values
            opParamsTable?.let {
                populateOpParamsTable(it)
            }
        })
    }

    private fun setupOpParamsTable(){
        opParamsTableAdapter = OpParamsTableViewAdapter()
        opParamsTableView.apply {
            setAdapter(opParamsTableAdapter)

            //hide the row header
            rowHeaderWidth = 0

            //disable item animations
            cellRecyclerView.itemAnimator = null
            columnHeaderRecyclerView.itemAnimator = null
            rowHeaderRecyclerView.itemAnimator = null

            setTableViewListener(OpParamsTableViewListener())
        }
    }

    private fun populateOpParamsTable(opParamsTable: OpParamsTable){
        //column headers
        opParamsTableAdapter.setColumnHeaderItems(opParamsTable.headers)

        //row data
        try {
            // Removes the rows left by a previous emission before the new ones are added. The
            // range is sized from the new table, and any exception from the removal is swallowed
            // so the new rows are still added.
            opParamsTableAdapter.removeRowRange(0, opParamsTable.rowData.size)
        } catch (exception: Exception) {
            //ignore
        }
        // The row index is both the insert position and the id given to getCellsWithId, and the
        // row header is null because its width was set to zero.
        opParamsTable.rowData.forEachIndexed { index, opParamRow ->
            opParamsTableAdapter.addRow(index, null, opParamRow.getCellsWithId(index))
        }
    }

    private fun setupDismissButton(){
        dismissButton.setOnClickListener {
            dialog?.dismiss()
        }
    }
}

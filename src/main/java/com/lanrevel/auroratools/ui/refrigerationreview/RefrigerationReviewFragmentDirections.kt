/*
 * Builds the navigation directions used to leave the refrigeration review screen. The
 * operating-parameters table action is defined here: it carries a column and a water-flow value in
 * a Bundle. The trough-shoot flow and barcode scan actions are passed on to
 * MainAuroraNavigationDirections. Because the constructor and the data class are private, callers
 * reach every action only through the companion functions, as plain NavDirections.
 */
package com.lanrevel.auroratools.ui.refrigerationreview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction
import com.lanrevel.auroratools.ui.opparamstable.OpParamColumn
import java.io.Serializable

class RefrigerationReviewFragmentDirections private constructor() {

    private data class ActionOpenOpParamsTable(
        val displayColumn: OpParamColumn,
        val waterFlowGpmPerTon: Float
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_open_op_params_table

        override fun getArguments(): Bundle = Bundle().apply {
            // The check is made on the OpParamColumn class, not on the value, so every call takes
            // the same branch; if the class implements neither interface, getArguments throws on
            // each call.
            if (Parcelable::class.java.isAssignableFrom(OpParamColumn::class.java)) {
                this.putParcelable("display_column", this@ActionOpenOpParamsTable.displayColumn as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OpParamColumn::class.java)) {
                this.putSerializable("display_column", this@ActionOpenOpParamsTable.displayColumn as Serializable)
            } else {
                throw UnsupportedOperationException(OpParamColumn::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The flow value is stored as a Float under its own key, next to display_column.
            this.putFloat("water_flow_gpm_per_ton",
                this@ActionOpenOpParamsTable.waterFlowGpmPerTon)
        }
    }

    companion object {
        /**
         * Returns the interface type, so callers never see the data class, though two results
         * built from equal arguments still compare equal.
         */
        fun actionOpenOpParamsTable(
            displayColumn: OpParamColumn,
            waterFlowGpmPerTon: Float
        ): NavDirections = ActionOpenOpParamsTable(displayColumn, waterFlowGpmPerTon)

        fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
            MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

        fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
            MainAuroraNavigationDirections.barcodeScan(scanAction)
    }
}

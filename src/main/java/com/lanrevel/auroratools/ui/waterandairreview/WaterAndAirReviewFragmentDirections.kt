/*
 * Builds the navigation actions that lead away from the water and air review screen. Two factories
 * pass straight through to MainAuroraNavigationDirections. The third returns a private data class
 * that packs a column and a flow value into a Bundle under fixed keys.
 */
package com.lanrevel.auroratools.ui.waterandairreview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction
import com.lanrevel.auroratools.ui.opparamstable.OpParamColumn
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get these actions.
 */
class WaterAndAirReviewFragmentDirections private constructor() {
  private data class ActionOpenOpParamsTable(
    val displayColumn: OpParamColumn,
    val waterFlowGpmPerTon: Float
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_open_op_params_table

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The column is stored as a Parcelable if its class implements it, and otherwise as a
        // Serializable. A class that implements neither throws UnsupportedOperationException when
        // the arguments are read.
        if (Parcelable::class.java.isAssignableFrom(OpParamColumn::class.java)) {
          result.putParcelable("display_column", this.displayColumn as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpParamColumn::class.java)) {
          result.putSerializable("display_column", this.displayColumn as Serializable)
        } else {
          throw UnsupportedOperationException(OpParamColumn::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putFloat("water_flow_gpm_per_ton", this.waterFlowGpmPerTon)
        return result
      }
  }

  companion object {
    fun actionNavToTshootFlow(tshootScreenResId: Int): NavDirections =
        MainAuroraNavigationDirections.actionNavToTshootFlow(tshootScreenResId)

    fun barcodeScan(scanAction: BarcodeScanAction): NavDirections =
        MainAuroraNavigationDirections.barcodeScan(scanAction)

    /**
     * Returns the private type, so callers only ever see NavDirections.
     */
    fun actionOpenOpParamsTable(displayColumn: OpParamColumn, waterFlowGpmPerTon: Float):
        NavDirections = ActionOpenOpParamsTable(displayColumn = displayColumn,
        waterFlowGpmPerTon = waterFlowGpmPerTon)
  }
}

/*
 * Finds the troubleshooting flow model for a screen resource id by searching every flow data set
 * together. getData flattens the ten screen lists into one list and returns the one screen whose
 * resId matches. Any other outcome throws IllegalArgumentException with a message that tells a
 * duplicate id from an unknown one.
 */
package com.lanrevel.auroratools.ui.tshootflow

import com.lanrevel.auroratools.tshootflow.models.TShootFlowModel
import com.lanrevel.auroratools.ui.tshootflow.data.CommTStatTroubleshooting
import com.lanrevel.auroratools.ui.tshootflow.data.CompressorWillNotStart
import com.lanrevel.auroratools.ui.tshootflow.data.E19Troubleshooting
import com.lanrevel.auroratools.ui.tshootflow.data.EcmBlowerWillNotStart
import com.lanrevel.auroratools.ui.tshootflow.data.EevTroubleshooting
import com.lanrevel.auroratools.ui.tshootflow.data.LoopPumpWillNotStartFixedSpeed
import com.lanrevel.auroratools.ui.tshootflow.data.LoopPumpWillNotStartVs
import com.lanrevel.auroratools.ui.tshootflow.data.TShootCommonScreens
import com.lanrevel.auroratools.ui.tshootflow.data.TShootNoPowerToControls
import com.lanrevel.auroratools.ui.tshootflow.data.TxvTroubleshooting

object TShootFlowScreensData {
    fun getData(screenResId: Int): TShootFlowModel {
        // singleOrNull returns null both when nothing matches and when several screens match, so
        // the count tells the two cases apart. For example, two screens sharing id 42 in different
        // sets give "Duplicate screen resource ID: '42'.", and an id with no screen gives "is not
        // defined". Ids must therefore be unique across all the sets, not just within one.
        listOf(
            TShootCommonScreens.screens,
            TShootNoPowerToControls.screens,
            CompressorWillNotStart.screens,
            EcmBlowerWillNotStart.screens,
            LoopPumpWillNotStartFixedSpeed.screens,
            LoopPumpWillNotStartVs.screens,
            EevTroubleshooting.screens,
            TxvTroubleshooting.screens,
            E19Troubleshooting.screens,
            CommTStatTroubleshooting.screens,
        ).flatten().let { screens ->
            screens.singleOrNull { it.resId == screenResId }?.let { return it }
            "TShoot Flow - " + if (screens.count { it.resId == screenResId } > 1) {
                "Duplicate screen resource ID: '$screenResId'."
            } else {
                "Screen resource ID '$screenResId' is not defined."
            }.let { error -> throw IllegalArgumentException(error) }
        }
    }
}

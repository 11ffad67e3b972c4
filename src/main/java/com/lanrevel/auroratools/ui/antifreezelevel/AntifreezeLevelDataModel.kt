/*
 * Bundles the inputs, the matched result (or null) and the chart records, and serves the chart
 * records as series keyed by whole loop temperature.
 */
package com.lanrevel.auroratools.ui.antifreezelevel

import com.lanrevel.auroratools.data.AntifreezeCalcModel

data class AntifreezeLevelDataModel(
    val inputParams: AntifreezeLevelInputParamsModel,
    val results: AntifreezeCalcModel?,
    val chartData: List<AntifreezeCalcModel>
) {
    /**
     * Recomputed on every access; toInt truncates, so 32.9 falls in series 32.
     */
    private val chartDataGroupedByLoopTemp: Map<Int, List<AntifreezeCalcModel>>
        get() = chartData.groupBy { it.loopTempF.toInt() }

    fun getChartSeriesData(loopTemp: Int): List<AntifreezeCalcModel>? {
        return chartDataGroupedByLoopTemp[loopTemp]
    }
}

/*
 * Row of a heat-of-extraction and heat-of-rejection table, with nullable readings per temperature
 * column.
 */
package com.lanrevel.auroratools.data.unit

data class HeHrModel(
    val id: Int,
    val heHrTableId: Int,
    val load: String,
    val heGpm: Double?,
    val heTemp30F: Double?,
    val heTemp50F: Double?,
    val heTemp70F: Double?,
    val heTemp90F: Double?,
    val hrGpm: Double?,
    val hrTemp30F: Double?,
    val hrTemp50F: Double?,
    val hrTemp70F: Double?,
    val hrTemp90F: Double?,
    val hrTemp110F: Double?
) {
    /**
     * Nulls become empty strings, so the list always has six cells: load, gpm, then 30–90°F.
     */
    val heData = listOf(load, heGpm?.toString() ?: "", heTemp30F?.toString() ?: "", heTemp50F?.toString()?: "",
        heTemp70F?.toString() ?: "", heTemp90F?.toString() ?: "")

    /**
     * Has seven cells, one more than `heData`, because of the extra 110°F column.
     */
    val hrData = listOf(load, hrGpm?.toString() ?: "", hrTemp30F?.toString() ?: "", hrTemp50F?.toString() ?: "",
        hrTemp70F?.toString() ?: "", hrTemp90F?.toString() ?: "", hrTemp110F?.toString() ?: "")
}

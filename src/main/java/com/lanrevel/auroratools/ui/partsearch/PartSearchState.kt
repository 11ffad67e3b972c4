/*
 * Lists the fixed outcomes of a part search, so a when over this type can cover every case.
 */
package com.lanrevel.auroratools.ui.partsearch

import com.lanrevel.auroratools.data.unit.PartModel

sealed class PartSearchState {
    object ErrorNoModelNumber : PartSearchState()
    object Loading : PartSearchState()
    /**
     * Carries the model number that returned no parts.
     */
    data class ErrorNoPartsFound (val modelNumber: String) : PartSearchState()
    data class Success(val partsList: List<PartModel>) : PartSearchState()
}

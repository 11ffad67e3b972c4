package com.lanrevel.auroratools.ui.partsearch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.data.unit.PartRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.zhuinden.livedatacombinetuplekt.combineTuple
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PartSearchViewModel(application: Application) : AndroidViewModel(application) {

    private val db = AuroraToolsDb.getInstance(application)

    private val globalUnitInfoRepository = GlobalUnitInfoRepository(db.globalUnitInfoDao())
    internal val partRepository = PartRepository(db.partDao())

    /**
     * Null is the starting category and is passed unchanged to the repository as the category
     * filter; updateCategory and each unit change write to this field.
     */
    internal val _activeCategory = MutableLiveData<String>().apply { value = null }

    /**
     * Each new unit info first clears the category, then emits the unit, so a newly selected unit
     * is never searched under the previous unit's category.
     */
    private val unitLiveData =
        globalUnitInfoRepository.globalUnitInfoDistinct.switchMap { unit ->
            liveData {
                _activeCategory.value = null
                emit(unit)
            }
        }

    /**
     * Emits the latest unit and category as a pair whenever either source changes, so a unit
     * change may trigger more than one search.
     */
    private val unitAndCategoryLiveData = combineTuple(unitLiveData, _activeCategory)

    val partSearchState = unitAndCategoryLiveData.switchMap { (unit, activeCategory) ->
        liveData {
            val modelNumber = unit?.modelNumber

            // The delayed Loading emission is cancelled below; a lookup finishing in 200 ms emits
            // only its result, while one taking 800 ms shows Loading first.
            val loadingJob = viewModelScope.launch {
                // Only trigger the loading spinner if the lookup takes longer than 0.5 seconds
                delay(500)
                emit(PartSearchState.Loading)
            }

            val newState = when {
                // Unit info not yet available keeps the screen in its loading state instead of
                // reporting an error.
                unit == null -> PartSearchState.Loading
                modelNumber == null -> PartSearchState.ErrorNoModelNumber
                else -> {
                    val partsList =
                        partRepository.getPartsListByModelNumber(modelNumber, activeCategory)

                    // An empty parts list is logged to analytics and reported with the model
                    // number it searched for.
                    if (partsList.isNotEmpty()) {
                        PartSearchState.Success(partsList)
                    } else {
                        logPartsListNotFound(modelNumber)
                        PartSearchState.ErrorNoPartsFound(modelNumber)
                    }
                }
            }

            loadingJob.cancel()
            emit(newState)
        }
    }

    fun updateCategory(category: String?) {
        // postValue applies the category later on the main thread, and if several posts arrive
        // before then, only the last one is kept.
        this._activeCategory.postValue(category)
    }

    val categoryList = globalUnitInfoRepository.globalUnitInfoDistinct
        .switchMap<GlobalUnitInfoModel, List<String>> { globalUnit ->
            // Only fetch categories if there is a modelNumber
            liveData { globalUnit.modelNumber?.also { emit(partRepository.getPartCategoriesByModelNumber(it)) } }
        }

    /**
     * Logs a parts_list_not_found event to Firebase analytics
     */
    internal fun logPartsListNotFound(modelNumber: String?) {
        val firebaseAnalytics = AuroraToolsApplication.firebaseAnalytics
        val bundle = Bundle()

        // The event records the model number as the item id, with a fixed content type marking it
        // as one.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, modelNumber)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "model_number")

        firebaseAnalytics.logEvent("parts_list_not_found", bundle)
    }
}

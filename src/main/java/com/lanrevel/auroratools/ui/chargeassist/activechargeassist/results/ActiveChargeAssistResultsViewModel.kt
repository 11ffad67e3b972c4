package com.lanrevel.auroratools.ui.chargeassist.activechargeassist.results

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.lanrevel.auroratools.data.ChargeAssistStatusModel
import com.lanrevel.auroratools.db.AuroraToolsDb

class ActiveChargeAssistResultsViewModel(application: Application) : AndroidViewModel(application) {

    private val db = AuroraToolsDb.getInstance(application)

    /**
     * The status records that hold a step's sampled data, one for each step run, updated as new
     * ones are stored.
     */
    val stepSummaryLiveData: LiveData<List<ChargeAssistStatusModel>> = db.chargeAssistStatusDao().getStepsSummary()
}

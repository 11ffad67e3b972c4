/*
 * Backs the fault and lockout troubleshooting screen with two independent streams. One maps
 * responses for the lockout-status and last-lockout registers into a current/last lockout model,
 * yielding null on network failure or missing data. The other holds the fault the user is looking
 * up. It starts with fault code 1 and is replaced through updateDisplayedFault, which adds unit
 * info parsed from the stored model number on a background coroutine.
 */
package com.lanrevel.auroratools.ui.faultlockouttroubleshooting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AidLinkResponse
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.common.nomenclatureparser.NomenclatureData
import com.lanrevel.auroratools.common.nomenclatureparser.unittypes.BaseUnit
import com.lanrevel.auroratools.data.AuroraRegisterLiveData
import com.lanrevel.auroratools.data.Faults
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FaultLockoutTroubleshootingViewModel(application: Application) : AndroidViewModel(application) {
    private val db = AuroraToolsDb.getInstance(application)
    private val globalUnitInfoRepository = GlobalUnitInfoRepository(db.globalUnitInfoDao())

    private val regModel = AbcRegisters()

    /**
     * These two registers are the ones requested together; getUnitFaultData reads exactly these,
     * so reading a new one needs a change there too.
     */
    private val registers = mutableListOf<RegGeneric>(
        regModel.LockoutStatus(),
        regModel.LastLockout(),
    )

    private val auroraRegisterLiveData = AuroraRegisterLiveData(registers, ReqSrcTag.FaultLockoutTs)
    /**
     * Observers must treat null as "no reading", since it is emitted whenever a response has a
     * network exception or no register data.
     */
    val unitFaultData: LiveData<FaultLockoutTsCurrentLastLockoutModel?> = Transformations.map(auroraRegisterLiveData) { auroraResponse: AidLinkResponse ->
        if (auroraResponse.networkException != null || auroraResponse.registerData == null) null
        else getUnitFaultData(auroraResponse.registerData!!)
    }

    // Starts out showing the fault with code 1 and no unit info
    private val _displayedFault = MutableLiveData(FaultLockoutTsFaultLookupResultModel(Faults.getFaultByCode(1), null))
    val displayedFault: LiveData<FaultLockoutTsFaultLookupResultModel> = _displayedFault

    /**
     * Builds each lockout from the response's register set, with the fault code as an Int and the
     * lockout flag as a Boolean.
     */
    private fun getUnitFaultData(regData: AbcRegisters) = FaultLockoutTsCurrentLastLockoutModel(
        currentLockout = regData.LockoutStatus().run { AuroraFault(FaultCode().value().toInt(), LockoutFlag().toBoolean()) },
        lastLockout = regData.LastLockout().run { AuroraFault(FaultCode().value().toInt(), LockoutFlag().toBoolean()) }
    )

    /**
     * Uses the IO dispatcher for the database lookup, so postValue is required because setValue
     * may only be called on the main thread.
     */
    fun updateDisplayedFault(fault: Faults.Fault) {
        viewModelScope.launch(Dispatchers.IO) {
            // With no stored unit info or no model number, unit stays null.
            val unit: BaseUnit? = globalUnitInfoRepository.fetchGlobalUnitInfo()?.modelNumber?.let { modelNumber ->
                NomenclatureData(modelNumber).unit
            }
            _displayedFault.postValue(
                FaultLockoutTsFaultLookupResultModel(
                    faultInfo = fault,
                    unitInfo = unit
                )
            )
        }
    }
}

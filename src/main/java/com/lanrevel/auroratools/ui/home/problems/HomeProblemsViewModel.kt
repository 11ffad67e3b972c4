package com.lanrevel.auroratools.ui.home.problems

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.data.AuroraRegisterLiveData
import com.lanrevel.auroratools.unitinfo.GlobalUnitInfo

class HomeProblemsViewModel(application: Application) : AndroidViewModel(application)
{
  // Toast Message
  private val _toastMessage = LiveEvent<String>()
  val toastMessage: LiveData<String> = _toastMessage
  
  private val regModel = AbcRegisters()
  
  /**
   * Only LockoutStatus is polled, so getActiveFault can read only fields of this register. Reading
   * any other register there needs it added here.
   */
  private val registers: MutableList<RegGeneric> = mutableListOf(
    regModel.LockoutStatus()
  )
  
  /**
   * Emits null when the read fails or returns no register data, and an empty list when the unit
   * reports no problems, so observers can tell an error from "no problems".
   */
  val problemsData: LiveData<List<HomeProblem>?> = Transformations.map(AuroraRegisterLiveData(registers, ReqSrcTag.Problems)) { response ->
    if (response.networkException == null)
    {
      response.registerData?.let { getProblemsData(it) }
    }
    else
    {
      null
    }
  }
  
  /**
   * Order sets display order: active fault, model number, serial number, AXB, then SCC features.
   * Each check adds at most one item.
   */
  private fun getProblemsData(
    regData: AbcRegisters
  ): List<HomeProblem>
  {
    val problems = mutableListOf<HomeProblem>()
    
    // Add the active fault.
    val activeFault = getActiveFault(regData)
    if (activeFault != null)
      problems.add(activeFault)
    
    // Add any unit ID problems (ex: missing model or serial number).
    val modelNumberProblem = getModelNumberProblem()
    if (modelNumberProblem != null)
      problems.add(modelNumberProblem)
    val serialNumberProblem = getSerialNumberProblem()
    if (serialNumberProblem != null)
      problems.add(serialNumberProblem)
    
    // Add any unit description issues, such as lack of configured AXB.
    val axbProblem = get7SeriesNoAxbProblem()
    if (axbProblem != null)
      problems.add(axbProblem)
    val fullFeaturesProblem = getSccFullFeaturesProblem()
    if (fullFeaturesProblem != null)
      problems.add(fullFeaturesProblem)
    
    return problems
  }
  
  private fun getActiveFault(
    regData: AbcRegisters
  ): HomeProblem.ActiveFault?
  {
    // Get the current fault code.
    val faultCode = regData.LockoutStatus().FaultCode().value()
    val lockoutActive = regData.LockoutStatus().LockoutFlag().toBoolean()
    
    // Return null if 0. That is the default for none active.
    return if (faultCode == 0u)
      null
    else
      HomeProblem.ActiveFault(faultCode.toInt(), lockoutActive)
  }
  
  private fun getModelNumberProblem(): HomeProblem.UnitIdIssue?
  {
    // A recognized unit has no model number problem.
    val unitInfo = GlobalUnitInfo.getUnitInfo()
    // A unit recognized by GlobalUnitInfo never gets a model number issue. Otherwise an issue is
    // always returned.
    if (unitInfo != null)
      return null
    
    // Check connected ABC model number.
    val abc = ConnectedUnitInfo.connectedAbc
    // With no ABC connected the model number is null and is reported as missing.
    val modelNumber = abc?.modelNumber
    
    // Determine if the model number is missing.
    return if (modelNumber?.trim().isNullOrBlank())
    {
      HomeProblem.UnitIdIssue(
        "Model Number Is Missing",
        "The connected unit does not have a Model Number saved in the ABC. Please scan the unit's barcodes to write the Model Number."
      )
    }
    else
    {
      // The model number is present but wasn't recognized.
      HomeProblem.UnitIdIssue(
        "Model Number Not Recognized",
        "The connected unit's Model Number ($modelNumber) in the ABC is either not supported or is incorrect. This may be fixed by scanning the unit bar codes to re-write the Model Number."
      )
    }
  }
  
  /**
   * Unlike the model number check, no connected ABC yields no serial number issue.
   */
  private fun getSerialNumberProblem(): HomeProblem.UnitIdIssue?
  {
    // Get the connected abc.
    val abc = ConnectedUnitInfo.connectedAbc ?: return null  // Get out if null
    
    // Check serial number.
    val serialNumber = ConnectedUnitInfo.connectedAbc?.serialNumber
    
    // Determine if the serial number is missing.
    return if (serialNumber.isNullOrBlank())
    {
      HomeProblem.UnitIdIssue(
        "Missing Serial Number",
        "The connected unit's Serial Number is missing in the ABC. This may be fixed by scanning the unit barcodes to re-write the Serial Number."
      )
    }
    else
    {
      null
    }
  }
  
  private fun get7SeriesNoAxbProblem(): HomeProblem.GenericIssue?
  {
    // Check if the current connected unit is a 7-series without an AXB configured.
    val abc = ConnectedUnitInfo.connectedAbc
    // The null check short-circuits, so no ABC connected means no AXB issue.
    return if (abc != null && abc.is7SeriesUnit && !abc.devices.axb1.isConnected)
    {
      HomeProblem.GenericIssue(
        "No AXB Detected",
        "An AXB is required on a 7-Series unit. Install or configure an AXB to resolve this issue.")
    }
    else
    {
      null
    }
  }
  
  private fun getSccFullFeaturesProblem(): HomeProblem.GenericIssue?
  {
    // Return a problem if the connected unit doesn't support full SCC features. This is generally a version
    // issue which can be addressed by updating the ABC so it makes sense to display.
    val abc = ConnectedUnitInfo.connectedAbc ?: return null
    // Only reported for a connected ABC, with its firmware version shown in the text.
    return if (!abc.supportsFullSccFeatures)
    {
      HomeProblem.GenericIssue(
        "SCC Features Limited",
        "The connected unit ABC firmware version (${abc.abcVersionDisplay}) does not support all features of the SCC app. This may be corrected by updating the ABC to the latest version.")
    }
    else
    {
      null
    }
  }
}

/*
 * Reads a register set chosen by the connected unit's type, turns each response into label/value
 * rows for the home overview screen, and also handles the unit's test mode. Unit info goes through
 * distinctUntilChanged and switchMap into a register read, and overviewData maps each response.
 * VsOverview builds the rows for 7-series units and AbcOverview builds them for all other units.
 * Test mode state is published as a side effect of that mapping. toggleTestMode writes the test
 * mode register on an IO coroutine and reports failures through testModeError.
 */
package com.lanrevel.auroratools.ui.home.overview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AidLinkRegisterSetException
import com.lanrevel.auroratools.awlcomm.AidLinkResponse
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.RegisterWriteRequest
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.ReqSrcTagMutableList
import com.lanrevel.auroratools.awlcomm.registers.RegAuroraInputs
import com.lanrevel.auroratools.awlcomm.registers.RegDipSwitch
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.common.PrefUtils
import com.lanrevel.auroratools.data.AuroraRegisterLiveData
import com.lanrevel.auroratools.data.Faults
import com.lanrevel.auroratools.data.UnitInfoLiveData
import com.lanrevel.auroratools.extensions.degFToDegC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeOverviewViewModel(application: Application) : AndroidViewModel(application) {

  /**
   * This is posted only from inside the overviewData mapping, so it updates only while
   * overviewData has an active observer.
   */
  private val _testModeInfo = MutableLiveData<TestModeModel>()
  val testModeInfo: LiveData<TestModeModel> = _testModeInfo

  /**
   * LiveEvent sends each posted message to observers as a one-off event, so an old error is not
   * replayed the way a plain LiveData would replay it.
   */
  private val _testModeError = LiveEvent<String>()
  val testModeError: LiveData<String> = _testModeError

  /**
   * Only used as a factory for the register instances in the three read lists below; the values
   * shown on screen come from the AbcRegisters carried in each response.
   */
  private val regModel = AbcRegisters()

  /**
   * Read for units that are neither 5- nor 7-series; it holds the three blower speed registers and
   * the DIP switch registers that AbcOverview shows for these units.
   */
  private val legacyAbcRegisters = mutableListOf<RegGeneric>(
      regModel.CommandTestMode(),
      regModel.AuroraInputs(),
      regModel.LockoutStatus(),
      regModel.SoftwareConfigOptions(),
      regModel.AuroraOutputs(),
      regModel.PowerUpTimer(),
      regModel.CurrentAntiShortCycleDelayForCompressorLowSpeed(),
      regModel.DipSwitchSettings(),
      regModel.BlowerLowSpeed(),
      regModel.BlowerMediumSpeed(),
      regModel.BlowerHighSpeed(),
      regModel.DipSwitchOverride())

  /**
   * Read for 5-series units; compared with the legacy list it adds home automation, smart grid and
   * airflow level registers, which AbcOverview uses for status and ECM rows.
   */
  private val stagedUnitRegisters = mutableListOf<RegGeneric>(
      regModel.CommandTestMode(),
      regModel.HomeAutomationInputStatus(),
      regModel.AuroraInputs(),
      regModel.LockoutStatus(),
      regModel.SoftwareConfigOptions(),
      regModel.AuroraOutputs(),
      regModel.SmartGridAlarmAction(),
      regModel.PowerUpTimer(),
      regModel.CurrentAntiShortCycleDelayForCompressorLowSpeed(),
      regModel.DipSwitchSettings(),
      regModel.AirflowBlowerOnlySpeedLevel(),
      regModel.AirflowLowSpeedLevel(),
      regModel.AirflowHighSpeedLevel(),
      regModel.AirflowEhBlowerSpeedLevel(),
      regModel.DipSwitchOverride())

  /**
   * Read for 7-series units; it has all the registers VsOverview reads, plus CommandTestMode for
   * the test mode state, and no DIP switch registers because the variable speed rows show none.
   */
  private val variableSpeedRegisters = mutableListOf<RegGeneric>(
      regModel.CommandTestMode(),
      regModel.LockoutStatus(),
      regModel.Axb1CommStatus(),
      regModel.HomeAutomationInputStatus(),
      regModel.AuroraInputs(),
      regModel.SoftwareConfigOptions(),
      regModel.ActiveDhIsRunning(),
      regModel.SmartGridAlarmAction(),
      regModel.AuroraOutputs(),
      regModel.PowerUpTimer(),
      regModel.CurrentAntiShortCycleDelayForCompressorLowSpeed(),
      regModel.VspControlCompSpeedActual(),
      regModel.AirflowBlowerOnlySpeedLevel(),
      regModel.AirflowLowSpeedLevel(),
      regModel.AirflowHighSpeedLevel(),
      regModel.AirflowEhBlowerSpeedLevel(),
      regModel.AirflowCoolingModeAdjustment(),
      regModel.Iz2CommStatus(),
      regModel.Iz2CompressorRunLevel(),
      regModel.VspControlCompSpeedDesired(),
      regModel.Iz2BlowerRunLevel(),
      regModel.BlowerCurrentSpeed(),
      regModel.TStatActiveSetpoint(),
      regModel.TStatRoomTemp())

  // Reads the register set matching the connected unit type.
  private val auroraRegisterLiveData: LiveData<AidLinkResponse> = UnitInfoLiveData.distinctUntilChanged().switchMap {
    // switchMap drops the previous register source whenever the unit info changes, and
    // distinctUntilChanged keeps an equal unit info value from restarting the read.
    liveData {
      emitSource(AuroraRegisterLiveData(
          getRegistersToRead(it.abc),
          ReqSrcTag.Overview))
    }
  }

  /**
   * Emits null when the response has a network exception or no register data, or when no unit is
   * connected; otherwise it emits the rows for the current unit.
   */
  val overviewData = auroraRegisterLiveData.map {
    var ret: List<HomeOverviewModel>? = null
    // The global connected unit is read here rather than the unit info that picked the register
    // set, so the rows follow whatever unit is connected when the response arrives.
    val connectedAbc = ConnectedUnitInfo.connectedAbc
    if (it.networkException == null && connectedAbc != null && it.registerData != null) {
      val regData = it.registerData

      // Publish whether Test Mode is available and its current state.
      regData.CommandTestMode().let { testModeReg ->
        val is5Or7Series = connectedAbc.is5SeriesUnit || connectedAbc.is7SeriesUnit
        // Test mode is reported as supported only for 5- and 7-series units; postValue queues the
        // update for the main thread instead of setting it during the mapping.
        _testModeInfo.postValue(TestModeModel(isTestModeSupported = is5Or7Series,
                                              isTestModeOn = testModeReg.value(),
                                              buttonLabel = testModeReg.buttonLabel))
      }

      ret = getOverviewData(regData, connectedAbc)
    }
    ret
  }

  /**
   * Checks 7-series before 5-series, so a unit flagged as both gets variableSpeedRegisters; a null
   * unit gives a null list.
   */
  private fun getRegistersToRead(abc: Abc?): List<RegGeneric>? {
    return when {
      abc == null -> {
        null
      }
      abc.is7SeriesUnit -> {
        variableSpeedRegisters
      }
      abc.is5SeriesUnit -> {
        stagedUnitRegisters
      }
      else -> {
        legacyAbcRegisters
      }
    }
  }

  /**
   * The row order set here is the display order; the branch uses the global connected unit, while
   * inAbc is used for the IZ2 device check and is passed to AbcOverview.
   */
  private fun getOverviewData(regData: AbcRegisters,
                              inAbc: Abc): List<HomeOverviewModel> {
    val list = ArrayList<HomeOverviewModel>()

    // Variable Speed Overview data.
    val connectedAbc = ConnectedUnitInfo.connectedAbc
    if (connectedAbc != null && connectedAbc.is7SeriesUnit) {
      val overview = VsOverview(regData)

      list.add(overview.getStatus())
      list.add(overview.getMode())
      list.add(overview.getFault())

      list.add(overview.getEcmConfigG())
      list.add(overview.getEcmConfigLo())
      list.add(overview.getEcmConfigHi())
      list.add(overview.getEcmConfigEh())
      list.add(overview.getEcmConfigClg())

      list.add(overview.getCompressorSpeedDesired())
      list.add(overview.getCompressorSpeedActual())

      list.add(overview.getBlowerSpeedDesired())
      list.add(overview.getBlowerSpeedActual())

      // No room setpoint/temp on IZ2 communicating units.
      if (!inAbc.devices.iz2.isConnected) {
        // getRoomSetpoint and getRoomTemp also blank their rows when the Iz2CommStatus register
        // reads 1, so there are two separate checks: the device flag here and the register value
        // there.
        list.add(overview.getRoomSetpoint())
        list.add(overview.getRoomTemp())
      }
    }
    // Original and Staged Models.
    else {
      // For these units Fault comes before Mode, the opposite of the variable speed order, and
      // getDipSwitches adds eight rows at the end.
      val overview = AbcOverview(regData, inAbc)
      list.add(overview.getStatus())
      list.add(overview.getFault())
      list.add(overview.getMode())
      list.add(overview.getEcmConfig())
      list.add(overview.getDipSwitchOverride())
      list.addAll(overview.getDipSwitches())
    }

    return list.toList()
  }

  /**
   * Each call starts its own scope on the IO dispatcher and returns the Job so the caller can wait
   * for it or cancel it.
   */
  fun toggleTestMode(isOn: Boolean?): Job = CoroutineScope(Dispatchers.IO).launch {
    // A null state means the current test mode state is unknown, so nothing is written.
    if (isOn == null) {
      _testModeError.postValue("Error determining Test Mode state.")
      // Bail out.
      return@launch
    }

    // Passing true writes "0" and passing false writes "1". The write is retried up to three
    // times, 250 ms apart, and is tagged so that it can be told apart from the overview reads.
    val writeRequest = RegisterWriteRequest(
        mapOf(AbcRegisters().CommandTestMode() to if (isOn) "0" else "1"),
        retryAttempts = 3,
        retryDelayMs = 250L,
        abc = ConnectedUnitInfo.connectedAbc,
        srcList = ReqSrcTagMutableList(ReqSrcTag.OverviewTestMode))

    // A network exception is turned into false, so a thrown error and a rejected write both show
    // the same message.
    val success = try {
      AwlComm.setRegisters(writeRequest)
    }
    // Catch network level errors.
    catch (e: AidLinkRegisterSetException) {
      false
    }

    // User alertable notice.
    if (!success) {
      _testModeError.postValue("Unable to update Test Mode. Please try again.")
    }
  }

  /**
   * Builds the variable speed rows from one response; the unit preference is read once here, and a
   * new instance is made for each response, so a changed preference shows on the next response.
   */
  class VsOverview(private val regData: AbcRegisters) {
    private val useImperialUnits = PrefUtils.getUseImperialUnits()

    fun getStatus(): HomeOverviewModel {
      val faultCode = regData.LockoutStatus().FaultCode().value().toInt()
      val axb1Active = regData.Axb1CommStatus().value().toInt() == 1
      val smartGridOn = regData.HomeAutomationInputStatus().SmartGridStatus().toBoolean()
      val emergencyShutdown = (regData.AuroraInputs() as RegAuroraInputs).EsEmergencyShutdown().toBoolean()
      val loadShed = (regData.AuroraInputs() as RegAuroraInputs).LsLoadShed().toBoolean()
      val lockout = regData.LockoutStatus().LockoutFlag().toBoolean()
      // Fault codes 41 to 46 count as derate.
      val derate = faultCode in 41..46
      // Safe mode codes are 47 to 49, 72, 74, 76 and 78.
      val safeMode = listOf<IntRange>(47..49,72..72,74..74,76..76,78..78).flatten().contains(faultCode)
      val testMode = regData.SoftwareConfigOptions().TestMode().toBoolean()
      val dehumidifying = regData.ActiveDhIsRunning().value()

      // The first true case wins, so the order sets priority. For example, fault 43 with the
      // lockout flag set shows "Lockout", and fault 43 alone shows "Derate". The smart grid status
      // needs the Axb1CommStatus register to read 1.
      val automationStatus = when {
        // The smart grid alarm action value is added as a whole number, e.g. "On Peak Smart Grid
        // 2".
        axb1Active && smartGridOn -> "On Peak Smart Grid ${regData.SmartGridAlarmAction().value().toInt()}"
        emergencyShutdown -> "Emergency Shutdown"
        loadShed -> "Load Shed"
        lockout -> "Lockout"
        derate -> "Derate"
        safeMode -> "Safe Mode"
        testMode -> "Test"
        dehumidifying -> "Active Dehumidification"
        else -> "Normal"
      }

      return HomeOverviewModel(paramLabel = "Status", paramValue = automationStatus)
    }

    fun getMode(): HomeOverviewModel {
      val dehumidifying: Boolean
      val autoModuleCode: String
      val outputReg = regData.AuroraOutputs()

      // The random start delay and the anti-short-cycle delay both print their raw register values
      // in the mode text.
      val randomStartDelay = regData.PowerUpTimer().value()
      val lockout = regData.LockoutStatus().LockoutFlag().toBoolean()
      val antiShortCycleDelay =  regData.CurrentAntiShortCycleDelayForCompressorLowSpeed().value()
      val vsActualSpeed = regData.VspControlCompSpeedActual().value()
      val antiShortCycleDelayCheck =  regData.CurrentAntiShortCycleDelayForCompressorLowSpeed().value()
      dehumidifying = regData.ActiveDhIsRunning().value()
      val eh1 = outputReg.Eh1ElectricHeat1().toBoolean()
      val fanOn = outputReg.FPscFanBlower().toBoolean()
      val rvOn = outputReg.RvReversingValve().toBoolean()

      var twoStage = ""
      if (eh1) {
        twoStage = "/Aux"
      }

      // Priority goes random start, then running compressor, then emergency heat, lockout, blower
      // only, waiting, standby. For example, a timer of 0, actual speed 5, reversing valve on, no
      // dehumidification and EH1 on gives "Cooling/Aux". With reversing valve off it gives
      // "Heating/Aux".
      autoModuleCode = when {
        randomStartDelay > 0 -> "Random Start $randomStartDelay"
        vsActualSpeed > 0 -> {
          if (rvOn) {
            when (dehumidifying) {
              true -> "Active Dehumidification$twoStage"
              else -> "Cooling$twoStage"
            }
          } else {
            "Heating$twoStage"
          }
        }
        eh1 -> "Emergency"
        lockout -> "Lockout"
        fanOn && vsActualSpeed <= 0 -> "Blower Only"
        // The checked value and the shown value come from the same anti-short-cycle register.
        antiShortCycleDelayCheck > 0 -> "Waiting $antiShortCycleDelay"
        else -> {
          "Standby"
        }
      }

      return HomeOverviewModel(paramLabel = "Mode", paramValue = autoModuleCode)
    }

    /**
     * Any code above zero is shown with its name from Faults, e.g. "E47 - " followed by that name;
     * zero or below shows "None".
     */
    fun getFault(): HomeOverviewModel {
      val faultCode = regData.LockoutStatus().FaultCode().value().toInt()
      return if (faultCode > 0) {
        val fault = Faults.getFaultByCode(faultCode)
        HomeOverviewModel(paramLabel = "Fault", paramValue = "E$faultCode - ${fault.name}")
      } else {
        HomeOverviewModel(paramLabel = "Fault", paramValue = "None")
      }
    }

    fun getEcmConfigG(): HomeOverviewModel {
      // The G, Lo and Hi levels are shown as whole numbers after toInt().
      return HomeOverviewModel(paramLabel = "ECM G", paramValue = regData.AirflowBlowerOnlySpeedLevel().value().toInt().toString())
    }

    fun getEcmConfigLo(): HomeOverviewModel {
      return HomeOverviewModel(paramLabel = "ECM Lo", paramValue = regData.AirflowLowSpeedLevel().value().toInt().toString())
    }

    fun getEcmConfigHi(): HomeOverviewModel {
      return HomeOverviewModel(paramLabel = "ECM Hi", paramValue = regData.AirflowHighSpeedLevel().value().toInt().toString())
    }

    fun getEcmConfigEh(): HomeOverviewModel {
      // Formats the register object itself through toString, while the rows around it format
      // value().
      return HomeOverviewModel(paramLabel = "ECM EH", paramValue = regData.AirflowEhBlowerSpeedLevel().toString())
    }

    fun getEcmConfigClg(): HomeOverviewModel {
      return HomeOverviewModel(paramLabel = "ECM Clg", paramValue = "${regData.AirflowCoolingModeAdjustment().value().toDouble().toInt()}%")
    }

    fun getCompressorSpeedDesired(): HomeOverviewModel {
      // When the Iz2CommStatus register reads 1, the zoning run level is shown under an IZ2 label;
      // otherwise the variable speed desired speed is shown.
      val ret = if (regData.Iz2CommStatus().value().toInt() == 1) {
        HomeOverviewModel(paramLabel = "IZ2 Comp Spd Des", paramValue = regData.Iz2CompressorRunLevel().toText())
      }
      else {
        HomeOverviewModel(paramLabel = "Comp Spd Des", paramValue = regData.VspControlCompSpeedDesired().toText())
      }
      return ret
    }

    fun getCompressorSpeedActual(): HomeOverviewModel {
      return HomeOverviewModel(paramLabel = "Comp Spd Act", paramValue = regData.VspControlCompSpeedActual().toText())
    }

    /**
     * When IZ2 is communicating, run levels 0 to 6 become percentages: 3 shows "55%". Any other
     * level shows its raw number, e.g. 9 shows "9%". Without IZ2 the row has an empty label and
     * value.
     */
    fun getBlowerSpeedDesired(): HomeOverviewModel {
      // IZ2 only value.
      return if (regData.Iz2CommStatus().value().toInt() == 1) {
        val blowerValue = regData.Iz2BlowerRunLevel().value().toInt()
        val blower = when (blowerValue) {
          0 -> "0"
          1 -> "25"
          2 -> "40"
          3 -> "55"
          4 -> "70"
          5 -> "85"
          6 -> "100"
          else -> blowerValue.toString()
        }
        HomeOverviewModel(paramLabel = "IZ2 Blower % Des", paramValue = "$blower%")
      } else {
        HomeOverviewModel("","")
      }
    }

    fun getBlowerSpeedActual(): HomeOverviewModel {
      return HomeOverviewModel(paramLabel = "Blower Spd Act", paramValue = regData.BlowerCurrentSpeed().toText())
    }

    fun getRoomSetpoint(): HomeOverviewModel {
      val ret: HomeOverviewModel
      if (regData.Iz2CommStatus().value().toInt() != 1) {
        // Always fetched in DegF.
        val setpointDegF = regData.TStatActiveSetpoint().value().toDouble()
        // A setpoint of 72.0 shows as "72.0 °F" when imperial units are chosen, or otherwise goes
        // through degFToDegC; String.format uses the default locale, so the decimal separator can
        // be a comma.
        val value: String = when {
          useImperialUnits -> {
            String.format("%.1f °F", setpointDegF)
          }
          else -> {
            val setpointDegC = degFToDegC(setpointDegF)
            String.format("%.1f °C", setpointDegC)

          }
        }
        ret = HomeOverviewModel(paramLabel = "Room Setpoint", paramValue = value)
      } else {
        ret = HomeOverviewModel("","")
      }
      return ret
    }

    fun getRoomTemp(): HomeOverviewModel {
      val ret: HomeOverviewModel
      if (regData.Iz2CommStatus().value().toInt() != 1) {
        // Always fetched in DegF.
        val tempDegF = regData.TStatRoomTemp().value().toDouble()
        // Formatted the same way as the setpoint: one decimal place, with Fahrenheit or the
        // degFToDegC result.
        val value: String = when {
          useImperialUnits -> {
            String.format("%.1f °F", tempDegF)
          }
          else -> {
            val tempDegC = degFToDegC(tempDegF)
            String.format("%.1f °C", tempDegC)

          }
        }
        ret = HomeOverviewModel(paramLabel = "Room Temp", paramValue = value)
      } else {
        ret = HomeOverviewModel("","")
      }
      return ret
    }
  }

  /**
   * Builds the rows for legacy and 5-series units, using both the response registers and the
   * unit's device info.
   */
  class AbcOverview(private val regData: AbcRegisters,
                    private val abc: Abc) {

    private val is5Or7Series = abc.is5SeriesUnit || abc.is7SeriesUnit

    fun getStatus(): HomeOverviewModel {
      // The AXB1 link state comes from the unit's device info here, while VsOverview reads it from
      // a register.
      val commStatus = abc.devices.axb1.commStatus
      val axb1Active = commStatus == 1
      // The smart grid register is read only when AXB1 is communicating; otherwise smart grid
      // counts as off.
      val smartGridOn = if (axb1Active) regData.HomeAutomationInputStatus().SmartGridStatus().toBoolean() else false
      val emergencyShutdown = (regData.AuroraInputs() as RegAuroraInputs).EsEmergencyShutdown().toBoolean()
      val loadShed = (regData.AuroraInputs() as RegAuroraInputs).LsLoadShed().toBoolean()
      val lockout = regData.LockoutStatus().LockoutFlag().toBoolean()
      val testMode = regData.SoftwareConfigOptions().TestMode().toBoolean()
      // Dehumidification is inferred only when the G fan input, the compressor contactor output
      // and the reversing valve output are all on.
      val dehumidifying = listOf<Boolean>(
          (regData.AuroraInputs() as RegAuroraInputs).GFan().toBoolean(),
          regData.AuroraOutputs().CcCompressorContactorEnable().toBoolean(),
          regData.AuroraOutputs().RvReversingValve().toBoolean()).all { it }

      val automationStatus = when {
        axb1Active && smartGridOn -> "On Peak Smart Grid ${regData.SmartGridAlarmAction().value().toInt()}"
        emergencyShutdown -> "Emergency Shutdown"
        loadShed -> "Load Shed"
        lockout -> "Lockout"
        testMode -> "Test"
        dehumidifying -> "Dehumidification"
        else -> "Normal"
      }

      return HomeOverviewModel(paramLabel = "Status", paramValue = automationStatus)
    }

    fun getFault(): HomeOverviewModel {
      val faultCode = regData.LockoutStatus().FaultCode().value().toInt()
      return if (faultCode > 0) {
        val fault = Faults.getFaultByCode(faultCode)
        HomeOverviewModel(paramLabel = "Fault", paramValue = "E$faultCode - ${fault.name}")
      } else {
        HomeOverviewModel(paramLabel = "Fault", paramValue = "None")
      }
    }

    fun getMode(): HomeOverviewModel {
      val outputReg = regData.AuroraOutputs()
      val inputReg = regData.AuroraInputs()

      val randomStartDelay = regData.PowerUpTimer().value()
      val lockout = regData.LockoutStatus().LockoutFlag().toBoolean()
      val antiShortCycleDelay =  regData.CurrentAntiShortCycleDelayForCompressorLowSpeed().value()

      val reheatVal = regData.DipSwitchSettings().Sw2_8Reheat()
      val reheatSw = reheatVal.toBoolean()
      val ccMotor = outputReg.CcCompressorContactorEnable().toBoolean()
      val fsCompressorSpeed = outputReg.Cc2CompressorSpeedOutput().toBoolean()

      val y1 = (inputReg as RegAuroraInputs).Y1HeatCoolStage1().toBoolean()
      val y2 = (inputReg as RegAuroraInputs).Y2HeatCoolStage2().toBoolean()
      val dh = (inputReg as RegAuroraInputs).DhDehumidification().toBoolean()

      val eh1 = outputReg.Eh1ElectricHeat1().toBoolean()
      val fanOn = outputReg.FPscFanBlower().toBoolean()
      val rvOn = outputReg.RvReversingValve().toBoolean()

      // "2" when the second-stage compressor output is on, else "1"; "/Aux" is added when EH1 is
      // on.
      val twoStage = if (fsCompressorSpeed) "2" else "1"
      var twoStage2 = ""
      if (eh1) {
        twoStage2 = "/Aux"
      }

      // For example, a timer of 0, contactor on, second stage on, reversing valve on, DH input on
      // and reheat switch on gives "Dehumidification 2". With DH off and EH1 on it gives "Cooling
      // 2/Aux".
      val autoModuleCode = when {
        randomStartDelay > 0 -> "Random Start $randomStartDelay"
        // This branch is entered only when both compressor outputs are off.
        !ccMotor && !fsCompressorSpeed -> {
          when {
            eh1 -> "Emergency"
            lockout -> "Lockout"
            // && binds tighter than ||, so this reads (fanOn && !y1) || y2 || (dh && !reheatSw).
            fanOn && !y1 || y2 || dh && !reheatSw -> "Blower Only"
            // This groups as (antiShortCycleDelay > 0 && y1) || y2 || (dh && !reheatSw &&
            // (!ccMotor || eh1)).
            antiShortCycleDelay > 0 && y1 || y2 || dh && !reheatSw && (!ccMotor || eh1) -> "Waiting $antiShortCycleDelay"
            else -> "Standby"
          }
        }
        rvOn -> {
          when {
            // DH with the reheat switch off and no Y1 call shows reheat; DH with the switch on
            // shows dehumidification.
            dh && !reheatSw && !y1 -> "Reheat $twoStage$twoStage2"
            dh && reheatSw -> "Dehumidification $twoStage$twoStage2"
            else -> "Cooling $twoStage$twoStage2"
          }
        }
        else -> "Heating $twoStage$twoStage2"
      }

      return HomeOverviewModel(paramLabel = "Mode", paramValue = autoModuleCode)
    }

    /**
     * 5- and 7-series units list G, Lo and Hi airflow levels, and 5-series units also list EH;
     * other units list low, medium and high blower speeds. joinToString joins them with ", ", e.g.
     * "3, 5, 7".
     */
    fun getEcmConfig(): HomeOverviewModel {
      val ret: HomeOverviewModel
      if (!abc.isWaterToWaterUnit) {
        val ecmValues = mutableListOf<String>()
        if (is5Or7Series) {
          ecmValues.add(regData.AirflowBlowerOnlySpeedLevel().toText())
          ecmValues.add(regData.AirflowLowSpeedLevel().toText())
          ecmValues.add(regData.AirflowHighSpeedLevel().toText())
          if (abc.is5SeriesUnit) {
            ecmValues.add(regData.AirflowEhBlowerSpeedLevel().toString())
          }
        } else {
          ecmValues.add(regData.BlowerLowSpeed().toText())
          ecmValues.add(regData.BlowerMediumSpeed().toText())
          ecmValues.add(regData.BlowerHighSpeed().toText())
        }
        ret = HomeOverviewModel(paramLabel = "Conf ECM", paramValue = ecmValues.joinToString())
      }
      // No ECM values on water-to-water units.
      else {
        // True blank.
        ret = HomeOverviewModel("","")
      }
      return ret
    }

    fun getDipSwitchOverride(): HomeOverviewModel {
      // An active override register shows "Overridden"; otherwise the switches are reported as
      // "Manual".
      val value = if (regData.DipSwitchOverride().isActive()) "Overridden" else "Manual"
      return HomeOverviewModel(paramLabel = "DIP Switches", paramValue = value)
    }

    /**
     * Returns eight rows for DIP switches 1 to 8. Switches 4 and 5 share one two-part accessory
     * label taken from accValue: value 1 gives "Slow Opening" on the AR row and "Water Valve" on
     * the "-" row. Each of those two rows keeps its own switch state.
     */
    fun getDipSwitches(): List<HomeOverviewModel> {
      // On/Off text for ACC DipSwitch position values.
      val accOnOff = mutableMapOf(
          0 to listOf("Cycle with", "Compressor"),
          1 to listOf("Slow Opening", "Water Valve"),
          2 to if (is5Or7Series) listOf("Cycle With", "T-Stat Humidification") else listOf("Future Use", ""),
          3 to listOf("Cycle With", "Blower"))

      // Puts a switch's text, on/off state and switch number into one row.
      fun dipSwitch(name: String, number: String, inSw: RegDipSwitch): HomeOverviewModel {
        return HomeOverviewModel(
            paramLabel = name,
            paramValue = inSw.toText(),
            paramVal = inSw.toBoolean(),
            controlNum = number
        )
      }

      val ret = mutableListOf<HomeOverviewModel>()
      regData.DipSwitchSettings().let {
        ret.add(dipSwitch("FP1", "1", it.Sw2_1Fp1FreezeDetection()))
        ret.add(dipSwitch("FP2", "2", it.Sw2_2Fp2FreezeDetection()))
        ret.add(dipSwitch("RV", "3", it.Sw2_3ReversingValve()))

        // An accessory value with no entry in the map shows "Unknown" on both rows instead of
        // failing.
        val accOnOffText = accOnOff[it.accValue] ?: listOf("Unknown", "Unknown")
        ret.add(HomeOverviewModel(paramLabel = "AR", paramValue = accOnOffText[0], paramVal = it.Sw2_4Accessory1().toBoolean(), controlNum = "4"))
        ret.add(HomeOverviewModel(paramLabel = "-", paramValue = accOnOffText[1], paramVal = it.Sw2_5Accessory2().toBoolean(), controlNum = "5"))

        ret.add(dipSwitch("CC", "6", it.Sw2_6CcOperation()))
        ret.add(dipSwitch("LO", "7", it.Sw2_7LockoutAndAlarmOutputs()))
        ret.add(dipSwitch("RH", "8", it.Sw2_8Reheat()))
      }
      return ret.toList()
    }
  }
}

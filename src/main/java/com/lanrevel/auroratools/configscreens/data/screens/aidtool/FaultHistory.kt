/*
 * Builds the Fault History screen as a list of components that is filled once, when the object is
 * constructed. When abc is non-null, the list starts with one video component. It then holds one
 * ConfigFaultHistoryComponent per fault counter, each pairing an Int with a reg counter. Units
 * flagged as 5 or 7 series get 99 counters numbered 1 to 99, and every other unit gets seven
 * legacy counters. When abc is null, the list stays empty. The title, reqSrcTag and readTimeoutMs
 * overrides supply the screen-level values that ConfigScreenModel declares.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigFaultHistoryComponent
import com.lanrevel.auroratools.configscreens.components.ConfigVideoComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel
import com.lanrevel.auroratools.data.videos.TechTipVideosData

/**
 * The components initializer runs once, during construction, so whatever abc and reg hold at that
 * moment decides the list; this initializer does not run again if they change later.
 */
class FaultHistory : ConfigScreenModel() {
    override val title = "Fault History"
    /**
     * Each screen in this package overrides its own ReqSrcTag entry; this one uses
     * AdTlFaultHistory, while HomeAutomationSetup uses AdTlHomeAutomationSetup.
     */
    override val reqSrcTag = ReqSrcTag.AdTlFaultHistory
    /**
     * The value is in milliseconds as a Long, so 5000 means five seconds; HomeAutomationSetup has
     * no such override and keeps whatever ConfigScreenModel declares.
     */
    override val readTimeoutMs: Long = 5000

    /**
     * apply runs the block on the new list and returns that same list, so the order of the add
     * calls below is exactly the order of the entries in components.
     */
    override val components = mutableListOf<ConfigComponent>().apply {
        // A null abc skips every add, including the video, so the screen gets an empty list
        // instead of failing.
        if (abc != null) {
            // video link
            add(ConfigVideoComponent("", TechTipVideosData.getVideoByWfiId("0109")))

            // fault history component
            if (abc.is5SeriesUnit || abc.is7SeriesUnit) {
                // The Int passed first rises by one with each add, from 1 to 99; where a counter
                // name carries a number, the two match, as with FaultCounterE17 at 17 and
                // FaultCounterE20 at 20, so reordering lines must keep each number with its reg
                // call.
                add(ConfigFaultHistoryComponent(1, reg.FaultCounterInputFault()))
                add(ConfigFaultHistoryComponent(2, reg.FaultCounterHighPressure()))
                add(ConfigFaultHistoryComponent(3, reg.FaultCounterLowPressure()))
                add(ConfigFaultHistoryComponent(4, reg.FaultCounterFP2()))
                add(ConfigFaultHistoryComponent(5, reg.FaultCounterFP1()))
                add(ConfigFaultHistoryComponent(6, reg.FaultCounterRSVD()))
                add(ConfigFaultHistoryComponent(7, reg.FaultCounterCondensate()))
                add(ConfigFaultHistoryComponent(8, reg.FaultCounterOUVoltage()))
                add(ConfigFaultHistoryComponent(9, reg.FaultCounterAirflowRPM()))
                add(ConfigFaultHistoryComponent(10, reg.FaultCounterCompMonitor()))
                add(ConfigFaultHistoryComponent(11, reg.FaultCounterFPSensorError()))
                add(ConfigFaultHistoryComponent(12, reg.FaultCounterRefrigPerformnc()))
                add(ConfigFaultHistoryComponent(13, reg.FaultCounterNCritAxbSnrErr()))
                add(ConfigFaultHistoryComponent(14, reg.FaultCounterCritAxbSnrErr()))
                add(ConfigFaultHistoryComponent(15, reg.FaultCounterHotWaterLimit()))
                add(ConfigFaultHistoryComponent(16, reg.FaultCounterVarSpdPumpErr()))
                // Counters named only by a number, such as this one, are still added, so the 5/7
                // series list has no gaps anywhere between 1 and 99.
                add(ConfigFaultHistoryComponent(17, reg.FaultCounterE17()))
                add(ConfigFaultHistoryComponent(18, reg.FaultCounterNCritCommFault()))
                add(ConfigFaultHistoryComponent(19, reg.FaultCounterCritCommFault()))
                add(ConfigFaultHistoryComponent(20, reg.FaultCounterE20()))
                add(ConfigFaultHistoryComponent(21, reg.FaultCounterLowLoopPress()))
                add(ConfigFaultHistoryComponent(22, reg.FaultCounterCommECMError()))
                add(ConfigFaultHistoryComponent(23, reg.FaultCounterHomeAutomation1()))
                add(ConfigFaultHistoryComponent(24, reg.FaultCounterHomeAutomation2()))
                add(ConfigFaultHistoryComponent(25, reg.FaultCounterAxbEevErr()))
                add(ConfigFaultHistoryComponent(26, reg.FaultCounterEntSrcLowLimAlm()))
                add(ConfigFaultHistoryComponent(27, reg.FaultCounterEntSrcHiLimAlm()))
                add(ConfigFaultHistoryComponent(28, reg.FaultCounterLvgSrcLowLimAlm()))
                add(ConfigFaultHistoryComponent(29, reg.FaultCounterLvgSrcHiLimAlm()))
                add(ConfigFaultHistoryComponent(30, reg.FaultCounterE30()))
                add(ConfigFaultHistoryComponent(31, reg.FaultCounterSrcFlowFault()))
                add(ConfigFaultHistoryComponent(32, reg.FaultCounterLoadFlowFault()))
                add(ConfigFaultHistoryComponent(33, reg.FaultCounterE33()))
                add(ConfigFaultHistoryComponent(34, reg.FaultCounterE34()))
                add(ConfigFaultHistoryComponent(35, reg.FaultCounterE35()))
                add(ConfigFaultHistoryComponent(36, reg.FaultCounterE36()))
                add(ConfigFaultHistoryComponent(37, reg.FaultCounterE37()))
                add(ConfigFaultHistoryComponent(38, reg.FaultCounterE38()))
                add(ConfigFaultHistoryComponent(39, reg.FaultCounterE39()))
                add(ConfigFaultHistoryComponent(40, reg.FaultCounterE40()))
                add(ConfigFaultHistoryComponent(41, reg.FaultCounterHiDriveTemp()))
                add(ConfigFaultHistoryComponent(42, reg.FaultCounterHiDischrgTemp()))
                add(ConfigFaultHistoryComponent(43, reg.FaultCounterLoSuctPress()))
                add(ConfigFaultHistoryComponent(44, reg.FaultCounterLoCondPress()))
                add(ConfigFaultHistoryComponent(45, reg.FaultCounterHiCondPress()))
                add(ConfigFaultHistoryComponent(46, reg.FaultCounterOutputPwrLmt()))
                add(ConfigFaultHistoryComponent(47, reg.FaultCounterEevIdCommErr()))
                add(ConfigFaultHistoryComponent(48, reg.FaultCounterEevOdCommErr()))
                add(ConfigFaultHistoryComponent(49, reg.FaultCounterCabinetTmpSnr()))
                add(ConfigFaultHistoryComponent(50, reg.FaultCounterE50()))
                add(ConfigFaultHistoryComponent(51, reg.FaultCounterDischrgTmpSnr()))
                add(ConfigFaultHistoryComponent(52, reg.FaultCounterSuctPressSnr()))
                add(ConfigFaultHistoryComponent(53, reg.FaultCounterCondPressSnr()))
                add(ConfigFaultHistoryComponent(54, reg.FaultCounterLoSupplyVolt()))
                add(ConfigFaultHistoryComponent(55, reg.FaultCounterOutOfEnvelope()))
                add(ConfigFaultHistoryComponent(56, reg.FaultCounterDrvOverCurrent()))
                add(ConfigFaultHistoryComponent(57, reg.FaultCounterDriveOUVolt()))
                // FaultCounterHiDriveTemp2 is a separate reg call from FaultCounterHiDriveTemp at
                // 41, and it gets its own number.
                add(ConfigFaultHistoryComponent(58, reg.FaultCounterHiDriveTemp2()))
                add(ConfigFaultHistoryComponent(59, reg.FaultCounterIntDriveErr()))
                add(ConfigFaultHistoryComponent(60, reg.FaultCounterE60()))
                add(ConfigFaultHistoryComponent(61, reg.FaultCounterMultipleSafeMd()))
                add(ConfigFaultHistoryComponent(62, reg.FaultCounterLowTemp()))
                add(ConfigFaultHistoryComponent(63, reg.FaultCounterFaultLimit()))
                add(ConfigFaultHistoryComponent(64, reg.FaultCounterEVCIntrnlFlt()))
                add(ConfigFaultHistoryComponent(65, reg.FaultCounterSoftStartFail()))
                add(ConfigFaultHistoryComponent(66, reg.FaultCounterPowerFault()))
                add(ConfigFaultHistoryComponent(67, reg.FaultCounterEVCInternlFlt2()))
                add(ConfigFaultHistoryComponent(68, reg.FaultCounterE68()))
                add(ConfigFaultHistoryComponent(69, reg.FaultCounterInvalidCompId()))
                add(ConfigFaultHistoryComponent(70, reg.FaultCounterE70()))
                add(ConfigFaultHistoryComponent(71, reg.FaultCounterLossOfCharge()))
                add(ConfigFaultHistoryComponent(72, reg.FaultCounterSuctTempSnr()))
                add(ConfigFaultHistoryComponent(73, reg.FaultCounterLvgAirTempSnr()))
                add(ConfigFaultHistoryComponent(74, reg.FaultCounterMaxOpPressure()))
                // Entries 75 to 78 repeat the names of 71 to 74 with a 2 suffix; each one is a
                // distinct reg call under its own number, so the two groups are not merged.
                add(ConfigFaultHistoryComponent(75, reg.FaultCounterLossOfCharge2()))
                add(ConfigFaultHistoryComponent(76, reg.FaultCounterSuctTempSnr2()))
                add(ConfigFaultHistoryComponent(77, reg.FaultCounterLvgAirTempSnr2()))
                add(ConfigFaultHistoryComponent(78, reg.FaultCounterMaxOpPressure2()))
                add(ConfigFaultHistoryComponent(79, reg.FaultCounterE79()))
                add(ConfigFaultHistoryComponent(80, reg.FaultCounterE80()))
                add(ConfigFaultHistoryComponent(81, reg.FaultCounterE81()))
                add(ConfigFaultHistoryComponent(82, reg.FaultCounterE82()))
                add(ConfigFaultHistoryComponent(83, reg.FaultCounterE83()))
                add(ConfigFaultHistoryComponent(84, reg.FaultCounterE84()))
                add(ConfigFaultHistoryComponent(85, reg.FaultCounterE85()))
                add(ConfigFaultHistoryComponent(86, reg.FaultCounterE86()))
                add(ConfigFaultHistoryComponent(87, reg.FaultCounterE87()))
                add(ConfigFaultHistoryComponent(88, reg.FaultCounterE88()))
                add(ConfigFaultHistoryComponent(89, reg.FaultCounterE89()))
                add(ConfigFaultHistoryComponent(90, reg.FaultCounterE90()))
                add(ConfigFaultHistoryComponent(91, reg.FaultCounterE91()))
                add(ConfigFaultHistoryComponent(92, reg.FaultCounterE92()))
                add(ConfigFaultHistoryComponent(93, reg.FaultCounterE93()))
                add(ConfigFaultHistoryComponent(94, reg.FaultCounterE94()))
                add(ConfigFaultHistoryComponent(95, reg.FaultCounterE95()))
                add(ConfigFaultHistoryComponent(96, reg.FaultCounterE96()))
                add(ConfigFaultHistoryComponent(97, reg.FaultCounterE97()))
                add(ConfigFaultHistoryComponent(98, reg.FaultCounterE98()))
                // Number 99 ends the range; any new counter needs an unused number and its own reg
                // call, and it lands wherever its add line sits in this list.
                add(ConfigFaultHistoryComponent(99, reg.FaultCounterSystemReset()))
            } else {
                // Any unit where neither is5SeriesUnit nor is7SeriesUnit is true lands here and
                // reads the Legacy register set. The numbers it uses are the same ones the
                // matching 5/7 series names have above, e.g. high pressure at 2 and condensate at
                // 7.
                add(ConfigFaultHistoryComponent(1, reg.InvalidInputFaultCounterLegacy()))
                add(ConfigFaultHistoryComponent(2, reg.HighPressureSwitchFaultCounterLegacy()))
                add(ConfigFaultHistoryComponent(3, reg.LowPressureSwitchFaultCounterLegacy()))
                add(ConfigFaultHistoryComponent(4, reg.FreezeDetection2FaultCounterLegacy()))
                add(ConfigFaultHistoryComponent(5, reg.FreezeDetection1FaultCounterLegacy()))
                // Number 6 is not added in this branch, so the legacy list jumps from 5 to 7 and
                // holds seven entries; 6 appears only in the 5/7 series list, as FaultCounterRSVD.
                add(ConfigFaultHistoryComponent(7, reg.CondensateFaultCounterLegacy()))
                add(ConfigFaultHistoryComponent(8, reg.VoltageFaultCounterLegacy()))
            }
        }
    }
}

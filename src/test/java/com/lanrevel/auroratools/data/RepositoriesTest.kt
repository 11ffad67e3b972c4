package com.lanrevel.auroratools.data

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.data.unit.HeHrCalculationRepository
import com.lanrevel.auroratools.data.unit.HeHrRepository
import com.lanrevel.auroratools.data.unit.OperatingLimitsRepository
import com.lanrevel.auroratools.data.unit.OperatingParametersRepository
import com.lanrevel.auroratools.data.unit.PartRepository
import com.lanrevel.auroratools.data.unit.WetBulbHrCorrectionFactorRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.db.OTHER_MODEL
import com.lanrevel.auroratools.db.STAND_IN_MODEL
import com.lanrevel.auroratools.db.UNKNOWN_MODEL
import com.lanrevel.auroratools.ui.antifreezelevel.AntifreezeLevelCalcType
import com.lanrevel.auroratools.ui.antifreezelevel.AntifreezeLevelInputParamsModel
import com.lanrevel.auroratools.ui.autodiagnosis.AutoSymptomDiagnosisInputModel
import com.lanrevel.auroratools.ui.autodiagnosis.AutoSymptomDiagnosisRepository
import com.lanrevel.auroratools.ui.pressuretransducercalculator.PressureTransducerCalcInputType
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistTypeRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repositories over the bundled asset's rows, for the stand-in device's model and another. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private lateinit var app: AuroraToolsApplication
    private lateinit var db: AuroraToolsDb

    @Before
    fun setUp() {
        app = TestHost.start()
        // Every repository in these tests is built on a DAO of this one database.
        db = AuroraToolsDb.getInstance(app)
    }

    @After
    fun tearDown() = DbTestSupport.close(app)

    @Test
    fun perUnitTablesGiveTheModelsRows() = runBlocking {
        val opParams = OperatingParametersRepository(db.operatingParametersDao())
        assertEquals(84, opParams.getOpParamsForUnit(STAND_IN_MODEL).size)
        assertEquals(28, opParams.getOpParamsForUnit(OTHER_MODEL).size)
        // Nearest EWT for the exact speed, mode and flow per ton.
        assertEquals(58, opParams.getOpParamForUnitEwt(STAND_IN_MODEL, 9, "cooling", 72.0)!!.opParamsId)
        // Passing 1.5 as the flow per ton selects among the other model's rows for that speed and
        // mode.
        assertEquals(95, opParams.getOpParamForUnitEwt(OTHER_MODEL, 1, "heating", 48.0, 1.5)!!.opParamsId)
        // A model with no rows gives null here, while the parts list for such a model is empty.
        assertNull(opParams.getOpParamForUnitEwt(UNKNOWN_MODEL, 1, "heating", 50.0))

        val parts = PartRepository(db.partDao())
        assertEquals(17, parts.getPartsListByModelNumber(STAND_IN_MODEL).size)
        assertEquals(listOf("VS compressor drive"), parts.getPartsListByModelNumber(STAND_IN_MODEL, "controls").filter { "VS" in it.name }.map { it.name })
        // The categories are compared as a list, so their order matters as well as their names.
        assertEquals(listOf("Controls", "Electrical", "Refrigeration", "Blower", "Water Circuit", "Filters"),
            parts.getPartCategoriesByModelNumber(OTHER_MODEL))
        assertTrue(parts.getPartsListByModelNumber(UNKNOWN_MODEL).isEmpty())

        val heHr = HeHrRepository(db.heHrDao())
        // The first row's heData is a list of texts: a "Full" label followed by five numbers as
        // text.
        assertEquals(listOf("Full", "9.0", "28.5", "40.0", "51.6", "60.5"), heHr.getHeHrForUnitLiveData(STAND_IN_MODEL)!!.first().heData)
        assertEquals(6, heHr.getHeHrForUnitLiveData(OTHER_MODEL)!!.size)
        // For an unknown model the result is null, not an empty list.
        assertNull(heHr.getHeHrForUnitLiveData(UNKNOWN_MODEL))

        val heHrCalc = HeHrCalculationRepository(db.heHrCalculationDao())
        // The row found is not at the flow asked for: 14.0 gives the row at 15.0 gpm, and 6.5
        // gives the row at 7.0.
        val he = heHrCalc.getHeCoefficientsForUnit(14.0, STAND_IN_MODEL)!!
        assertEquals("he" to 15.0, he.heHr to he.gpm)
        val hr = heHrCalc.getHrCoefficientsForUnit(6.5, OTHER_MODEL)!!
        assertEquals("hr" to 7.0, hr.heHr to hr.gpm)
        assertNull(heHrCalc.getHeCoefficientsForUnit(14.0, UNKNOWN_MODEL))

        val scSh = ChargeAssistScShParamsRepository(db.chargeAssistScShParamsDao())
        // Asking at 72.0 °F gives the row for 70.0, and asking at 55.0 for the other model gives
        // the row for 50.0.
        val goal = scSh.getGoalData(STAND_IN_MODEL, "cooling", 72.0)!!
        assertEquals(listOf(70.0, 8.0, 14.0, -10.0), listOf(goal.enteringWaterTempF, goal.shMin, goal.shMax, goal.scTarget))
        assertEquals(50.0, scSh.getGoalData(OTHER_MODEL, "heating", 55.0)!!.enteringWaterTempF, 0.0)
        assertNull(scSh.getGoalData(UNKNOWN_MODEL, "cooling", 70.0))

        // Keyed by the capacity digits of the model number and whether it is a VS unit.
        val lineSets = LineSetSizesRepository(db.lineSetSizesDao())
        // substring(3, 6) takes the three characters from index 3 of the model number as the key,
        // together with the VS flag.
        assertEquals("SAH060", lineSets.getRecord(STAND_IN_MODEL.substring(3, 6), true).airHandler)
        assertEquals(94.0, lineSets.getRecord(OTHER_MODEL.substring(3, 6), false).chargeAmtWithMatchedAirHandlerOz, 0.0)
    }

    @Test
    fun sharedTablesGiveTheirRows() = runBlocking {
        val limits = OperatingLimitsRepository(db.operatingLimitsDao())
        assertEquals(120.0, limits.getOperatingLimitsForMode("cooling")!!.enteringWaterMaxTempF, 0.0)
        // A null mode and a mode with no row, such as "standby", both give null.
        assertNull(limits.getOperatingLimitsForMode(null))
        assertNull(limits.getOperatingLimitsForMode("standby"))

        val wetBulb = WetBulbHrCorrectionFactorRepository(db.wetBulbHrCorrectionFactorDao())
        // 66.8 °F gives a factor of 1.0, and 95.0 °F a factor of 1.101.
        assertEquals(1.0, wetBulb.getByWbTempF(66.8).hrCorrectionFactor, 0.0)
        assertEquals(1.101, wetBulb.getByWbTempF(95.0).hrCorrectionFactor, 0.0)

        val antifreeze = AntifreezeCalcRepository(db.antifreezeCalcDao())
        // The hydrometer lookup gets a reading and no freeze point, and the freeze-point lookup
        // gets a freeze point and no reading. Both give back the matching solution percentage by
        // volume.
        val byHydrometer = antifreeze.getRecord(AntifreezeLevelInputParamsModel(
            AntifreezeLevelCalcType.HYDROMETER, "Propylene Glycol", 31.0, 1.0201, null))
        assertEquals(20.0, byHydrometer.solutionByVolPercent, 0.0)
        val byFreezePoint = antifreeze.getRecord(AntifreezeLevelInputParamsModel(
            AntifreezeLevelCalcType.FREEZE_POINT, "Methanol", 30.0, null, 17.0))
        assertEquals(15.0, byFreezePoint.solutionByVolPercent, 0.0)
        assertEquals(35, antifreeze.getRecordsForAntifreezeType("Ethanol").size)

        val transducers = PressureTransducerConversionRepository(db.pressureTransducerConversionDao())
        // "danfoss" in lower case finds the same manufacturer as "Danfoss". The input type decides
        // whether the value given is a voltage, which returns a suction pressure, or a pressure,
        // which returns a voltage.
        assertEquals(72.3, transducers.getConversionRecord("danfoss", 2.05, PressureTransducerCalcInputType.VDC)!!.suctionPressure, 0.0)
        assertEquals(2.5, transducers.getConversionRecord("Danfoss", 340.0, PressureTransducerCalcInputType.DISCHARGE_PRESSURE)!!.vdc, 0.0)
        assertEquals(2.0, transducers.getConversionRecord("Danfoss", 70.0, PressureTransducerCalcInputType.SUCTION_PRESSURE)!!.vdc, 0.0)
        // An unknown manufacturer gives null.
        assertNull(transducers.getConversionRecord("Unknown", 2.0, PressureTransducerCalcInputType.VDC))

        val diagnosis = AutoSymptomDiagnosisRepository(db.autoDiagnosisDao())
        // The symptoms are given in mixed case, "HIGH" and "low", and match two items. An input
        // with no symptoms set filters nothing out and gives all 20 items.
        assertEquals(listOf("Refrigerant overcharge (heating)", "Refrigerant overcharge (cooling)"),
            diagnosis.getDiagnosisItemsFiltered(AutoSymptomDiagnosisInputModel(headPressure = "HIGH", superheat = "low")))
        assertEquals(20, diagnosis.getDiagnosisItemsFiltered(AutoSymptomDiagnosisInputModel()).size)

        val checklistTypes = StartupChecklistTypeRepository(db.checklistTypeDao())
        assertEquals(listOf(1, 2), checklistTypes.getChecklistTypes().map { it.checklistTypeId })
    }

    @Test
    fun writableTablesReadBackWhatIsWritten() = runBlocking {
        val unitInfo = GlobalUnitInfoRepository(db.globalUnitInfoDao())
        // The table already holds a row before anything is written, and that row has no model
        // number.
        val row = unitInfo.fetchGlobalUnitInfo()!!
        assertNull(row.modelNumber)
        unitInfo.update(row.copy(modelNumber = STAND_IN_MODEL, serialNumber = "12345678"))
        unitInfo.setIsAwlConnected(true)
        unitInfo.setIsAbcConnected(true)
        unitInfo.setIsUnitOverride(true)
        val updated = unitInfo.fetchGlobalUnitInfo()!!
        assertEquals(STAND_IN_MODEL, updated.modelNumber)
        // isUnitConnected is true once both the AWL and the ABC flags have been set.
        assertTrue(updated.isUnitConnected() && updated.isOverride)

        val status = ChargeAssistStatusRepository(db.chargeAssistStatusDao())
        // With no records, getCurrent gives null.
        assertNull(status.getCurrent())
        // Two records go in, for steps 1 and 2, at 1000 and 2000 ms; 68.0 + step gives 69.0 and
        // 70.0.
        for (step in 1..2) {
            status.insert(ChargeAssistStatusModel(1000L * step, 1000L * step + 600, step, "running", false, true,
                STAND_IN_MODEL, "12345678", true, "cooling", 68.0 + step, 10.0, 9.0, "cooling",
                null, null, null, null, null, null, null))
        }
        // getCurrent gives step 2's record, while getDeterminedEwt gives 69.0, the step 1 value,
        // and the evaluation record for step 1 carries its timestamp of 1000.
        assertEquals(2, status.getCurrent()!!.stepNumber)
        assertEquals(69.0, status.getDeterminedEwt()!!, 0.0)
        assertEquals(1000L, status.getCurrentEvaluationRecord(1)!!.timestamp)
        assertEquals(listOf(1, 2), status.fetchAllStatusRecords().map { it.stepNumber })
        // deleteAll removes every record, so the list read back is empty.
        status.deleteAll()
        assertTrue(status.fetchAllStatusRecords().isEmpty())
    }
}

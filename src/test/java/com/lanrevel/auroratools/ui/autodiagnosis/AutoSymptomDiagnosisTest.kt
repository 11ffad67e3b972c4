package com.lanrevel.auroratools.ui.autodiagnosis

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.TestHost
import com.lanrevel.auroratools.db.DbTestSupport
import com.lanrevel.auroratools.ui.AppOnStandIn.Companion.texts
import com.lanrevel.auroratools.ui.FragmentHost
import com.lanrevel.auroratools.workLanded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Symptom diagnosis over the database's auto_diagnosis rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AutoSymptomDiagnosisTest {
    private lateinit var app: AuroraToolsApplication
    private lateinit var host: FragmentHost

    @Before
    fun setUp() {
        app = TestHost.start()
        host = FragmentHost(R.id.auto_symptom_diagnosis_dest)
    }

    @After
    fun tearDown() {
        host.close()
        DbTestSupport.close(app)
    }

    private val view: View get() = host.fragment.requireView()

    private fun results(): List<List<String>> {
        val list = view.findViewById<RecyclerView>(R.id.autoDiagnosisRecyclerView)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Taps each chip and waits for the causes of the selection it makes: each tap starts a query
     * of its own, and the screen shows the one that ends last, so each tap's query ends and lands
     * (a tap may leave the selection as it was) before the next tap.
     */
    private fun check(vararg chips: Pair<Int, AutoSymptomDiagnosisInputModel.() -> Unit>) {
        val viewModel = ViewModelProvider(host.fragment)[AutoSymptomDiagnosisViewModel::class.java]
        val selection = viewModel.resultLiveData.value?.input?.copy() ?: AutoSymptomDiagnosisInputModel()
        for ((chip, select) in chips) {
            selection.select()
            view.findViewById<View>(chip).performClick()
            host.waitFor {
                viewModel.workLanded() &&
                    viewModel.resultLiveData.value?.input == selection
            }
        }
    }

    @Test
    fun twoOrMoreSymptomsListTheMatchingCauses() {
        host.waitFor { results().isNotEmpty() }
        assertEquals(listOf(listOf("No Possible Causes Found", "There must be two or more non-normal parameters.")), results())

        check(R.id.autoDiagHeadPressureLowChip to { headPressure = "low" },
            R.id.autoDiagSuctionPressureLowChip to { suctionPressure = "low" },
            R.id.autoDiagSuperheatHighChip to { superheat = "high" })
        host.waitFor { results().size > 1 }
        assertEquals(listOf(
            listOf("Refrigerant undercharge (heating)"),
            listOf("Low water flow or air in the loop (heating)"),
            listOf("Refrigerant undercharge (cooling)"),
            listOf("Restricted metering device or filter drier (cooling)")), results())
    }

    @Test
    fun aNormalReadingDoesNotCountAndAnUnmatchedSetHasNoCauses() {
        host.waitFor { results().isNotEmpty() }
        check(R.id.autoDiagHeadPressureHighChip to { headPressure = "high" },
            R.id.autoDiagSuctionPressureNormalChip to { suctionPressure = null })
        host.waitFor { results() == listOf(listOf("No Possible Causes Found", "There must be two or more non-normal parameters.")) }

        // High head pressure, low suction pressure, low subcooling and a high water delta: no row has all four.
        check(R.id.autoDiagSuctionPressureLowChip to { suctionPressure = "low" },
            R.id.autoDiagSubcoolingLowChip to { subcooling = "low" },
            R.id.autoDiagWaterTempDifferentialHighChip to { waterTempDifferential = "high" })
        host.waitFor { results() == listOf(listOf("No Possible Causes Found", "")) }
    }
}

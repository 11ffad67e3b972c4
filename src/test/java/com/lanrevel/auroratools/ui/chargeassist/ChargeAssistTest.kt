package com.lanrevel.auroratools.ui.chargeassist

import android.view.View
import android.widget.EditText
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.chip.Chip
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.MainActivity
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.api.onelink.OAuthToken
import com.lanrevel.auroratools.api.onelink.OneLinkApiFactory
import com.lanrevel.auroratools.api.onelink.OneLinkRepository
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.ui.chargeassist.chargecalculator.ChargeCalculatorFragment
import com.lanrevel.auroratools.ui.chargeassist.manualcharge.ManualChargeFragment
import com.lanrevel.auroratools.uicomponents.UnitConvertibleTextView
import com.lanrevel.auroratools.waitFor
import com.lanrevel.auroratools.workLanded
import kotlin.math.roundToInt
import org.angmarch.views.NiceSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Charge assist's calculator and manual charge tabs on the device stand-in's unit
 * (NVV0601101CTL0KN: line-set row 060 / VS, air handler SAH060, factory charge 112 oz, matched
 * charge 162 oz), opened from the drawer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ChargeAssistTest {

    @get:Rule
    val standIn = PairedStandIn()

    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        OneLinkRepository(OneLinkApiFactory.oneLinkApi).persistOAuthToken(OAuthToken("access", "Bearer", "refresh"))
    }

    @After
    fun closeApp() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        ConnectedUnitInfo.connectedAbc = null
    }

    private fun openChargeAssist(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor("home") { navHost.navController.currentDestination?.id == R.id.home_dest }
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.charge_assist_dest, 0)
        waitFor("charge assist") { navHost.navController.currentDestination?.id == R.id.charge_assist_dest }
        return activity
    }

    private inline fun <reified F : Fragment> MainActivity.tab(): F {
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val chargeAssist = navHost.childFragmentManager.primaryNavigationFragment as ChargeAssistFragment
        return chargeAssist.childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Picks the refrigerant, liquid line diameter and the vertical and horizontal lengths as taps
     * do. Each tap starts a calculation of its own on a worker thread, and one tap's result may be
     * the one already shown, so each tap waits for the view model's calculations to end and land
     * before it waits for its result on screen ([manual] shows the line set charge).
     */
    private fun ChargeCalculatorFragment.pick(manual: View, diameter: String, vertical: Int, horizontal: Int) {
        val view = requireView()
        fun spinner(id: Int) = view.findViewById<NiceSpinner>(id)
        val calculations = ViewModelProvider(requireActivity())[ChargeAssistViewModel::class.java]
        fun landed() = calculations.workLanded()
        // Calculations that opening the screen started (the units chip's first value) land first.
        waitFor("the screen to settle") { landed() }
        listOf(
            R.id.chargeCalculatorRefrigerantTypeSpinner to 0,
            R.id.chargeCalculatorLiquidLineDiameterSpinner to listOf("3/8", "1/2").indexOf(diameter),
            R.id.chargeCalculatorLiquidLineLengthVerticalSpinner to vertical,
            R.id.chargeCalculatorLiquidLineLengthHorizontalSpinner to horizontal
        ).forEach { (id, position) ->
            spinner(id).selectItem(position)
            waitFor("the calculation") { landed() }
            val length = listOf(R.id.chargeCalculatorLiquidLineLengthVerticalSpinner, R.id.chargeCalculatorLiquidLineLengthHorizontalSpinner)
                .sumOf { spinner(it).selectedItem.toString().toInt() }
            val ozPerFoot = if (spinner(R.id.chargeCalculatorLiquidLineDiameterSpinner).selectedItem == "3/8") 0.5 else 1.0
            waitFor("$length ft", detail = { ", shown: " + view.text(R.id.chargeCalculatorTotalLineSetLengthOutput) + " / " + manual.text(R.id.manualChargeLinesetChargeOutput) }) {
                view.text(R.id.chargeCalculatorTotalLineSetLengthOutput) == "$length ft" &&
                    manual.text(R.id.manualChargeLinesetChargeOutput) == "${(ozPerFoot * length).roundToInt()} oz"
            }
        }
    }

    /** Split ship, line set, air handler, total and additional charge as the manual charge tab shows them. */
    private fun charges(manual: View) = listOf(
        R.id.manualChargeSplitShipChargeOutput, R.id.manualChargeLinesetChargeOutput, R.id.manualChargeAhChargeOutput,
        R.id.manualChargeTotalChargeOutput, R.id.manualChargeAdditionalChargeOutput
    ).map { manual.text(it) }

    @Test
    fun theCalculatorGivesTheChargeForTheUnitsLineSetAndTwoLineLengths() {
        val activity = openChargeAssist()
        val calculator = activity.tab<ChargeCalculatorFragment>()
        val manual = activity.tab<ManualChargeFragment>().requireView()
        waitFor("the spinners") { calculator.areSpinnersSetUp }
        // A 7 Series unit allows 25 ft of vertical line.
        val vertical = calculator.requireView().findViewById<NiceSpinner>(R.id.chargeCalculatorLiquidLineLengthVerticalSpinner)
        assertEquals("25", vertical.getItemAtPosition(25))
        assertTrue(runCatching { vertical.getItemAtPosition(26) }.isFailure)

        // 3/8 in liquid line, 10 + 30 = 40 ft: 0.5 oz/ft -> 20 oz on top of the matched 162 oz.
        calculator.pick(manual, "3/8", 10, 30)
        assertEquals(listOf("112 oz", "20 oz", "50 oz", "182 oz", "70 oz"), charges(manual))
        assertEquals("SAH060...", calculator.requireView().findViewById<TextInputEditText>(R.id.chargeCalculatorAirHandlerModelInput).text.toString())
        assertEquals(View.GONE, calculator.requireView().findViewById<View>(R.id.chargeCalculatorMaxLineSetLengthMessageTextView).visibility)

        // 1/2 in liquid line, 20 + 40 = 60 ft: 1 oz/ft -> 60 oz.
        calculator.pick(manual, "1/2", 20, 40)
        assertEquals("60 ft", calculator.requireView().text(R.id.chargeCalculatorTotalLineSetLengthOutput))
        assertEquals(listOf("112 oz", "60 oz", "50 oz", "222 oz", "110 oz"), charges(manual))

        // The lbs chip converts each figure to one decimal before it is summed (162 oz = 10.1 lbs,
        // + 3.8 lbs = 13.9 lbs).
        manual.findViewById<Chip>(R.id.charge_assist_units_chip_lbs).performClick()
        waitFor("pounds") { charges(manual)[0].endsWith("lbs") }
        assertEquals(listOf("7.0 lbs", "3.8 lbs", "3.1 lbs", "13.9 lbs", "6.9 lbs"), charges(manual))

        // Continue goes to Active Charge Assist, which this unit supports.
        calculator.requireView().findViewById<View>(R.id.chargeCalculatorContinueButton).performClick()
        waitFor("the ACA tab") { activity.findViewById<ViewPager>(R.id.chargeAssistViewPager).currentItem == 2 }
    }

    @Test
    fun aLineSetOver80FeetShowsTheLengthMessage() {
        val activity = openChargeAssist()
        val calculator = activity.tab<ChargeCalculatorFragment>()
        val view = calculator.requireView()
        waitFor("the spinners") { calculator.areSpinnersSetUp }

        calculator.pick(activity.tab<ManualChargeFragment>().requireView(), "1/2", 25, 60)
        val message = view.findViewById<TextView>(R.id.chargeCalculatorMaxLineSetLengthMessageTextView)
        waitFor("the message") { message.visibility == View.VISIBLE }
        assertEquals("Total Line Set Length should not exceed 80 feet for this unit", message.text.toString())
        waitFor("85 ft") { view.text(R.id.chargeCalculatorTotalLineSetLengthOutput) == "85 ft" }
        val length = view.findViewById<EditText>(R.id.chargeCalculatorTotalLineSetLengthOutput)
        assertEquals(activity.getColor(R.color.colorError), length.currentTextColor)

        // Back to 80 ft, the limit itself: no message.
        view.findViewById<NiceSpinner>(R.id.chargeCalculatorLiquidLineLengthHorizontalSpinner).selectItem(55)
        waitFor("the message to go") { message.visibility == View.GONE }
        waitFor("80 ft") { view.text(R.id.chargeCalculatorTotalLineSetLengthOutput) == "80 ft" }
        assertEquals(activity.getColor(R.color.wfi_dim_grey), length.currentTextColor)
    }

    @Test
    fun manualChargeShowsTheLiveReadingsAgainstTheTargetsOrWhyNot() {
        val activity = openChargeAssist()
        val manual = activity.tab<ManualChargeFragment>().requireView()
        activity.findViewById<ViewPager>(R.id.chargeAssistViewPager).currentItem = 1
        val messageRow = manual.findViewById<TableRow>(R.id.chargeCalcTargetMessageTableRow)
        fun shown(id: Int) = manual.findViewById<UnitConvertibleTextView>(id).text.toString()

        // The stand-in's unit heats at compressor speed 6: too slow to judge the charge.
        waitFor("the speed message") { messageRow.visibility == View.VISIBLE }
        assertEquals("Compressor is not running at speed 9 or higher.", manual.text(R.id.chargeCalcTargetMessageText))

        // Heating stage 2 at speed 12: the heating targets for NVV060 at 50 F EWT (SH 6-13 F,
        // SC 8-15 F, which the app shows negated). Superheat 9.0 and subcooling 15.0 are read live.
        standIn.device.setRegister(35, 6)
        standIn.device.setRegister(3027, 12)
        waitFor("the targets") { messageRow.visibility == View.GONE && shown(R.id.chargeCalcSuperheatTargetMin).isNotEmpty() }
        assertEquals(listOf("6", "13", "-8", "-15"), listOf(
            R.id.chargeCalcSuperheatTargetMin, R.id.chargeCalcSuperheatTargetMax,
            R.id.chargeCalcSubcoolingTargetMin, R.id.chargeCalcSubcoolingTargetMax).map { shown(it).substringBefore(" ") })
        assertEquals("9.0", shown(R.id.chargeCalcSuperheatActual).substringBefore(" "))
        assertEquals("15.0", shown(R.id.chargeCalcSubcoolingActual).substringBefore(" "))

        // The superheat climbs to 16.5 F, out of the 6-13 F range: the new reading is shown
        // beside the same targets.
        standIn.device.setRegister(903, 165)
        waitFor("16.5") { shown(R.id.chargeCalcSuperheatActual).startsWith("16.5") }
        assertEquals("13", shown(R.id.chargeCalcSuperheatTargetMax).substringBefore(" "))

        // Standby: no mode to take targets for.
        standIn.device.setRegister(35, 0)
        waitFor("the mode message") { messageRow.visibility == View.VISIBLE }
        assertEquals("Mode of Operation is not Heating or Cooling.", manual.text(R.id.chargeCalcTargetMessageText))
    }
}

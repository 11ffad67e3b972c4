/*
 * Tests UnitInfoLiveData and AuroraRegisterLiveData against the device that the PairedStandIn rule
 * serves. Each test reads one value through nextValue, which registers an observer, runs the main
 * looper until a value arrives that the LiveData did not already hold, and then removes the
 * observer again. Register reads need ConnectedUnitInfo.connectedAbc to be set first. The After
 * step clears it, so a unit fetched by one test is not seen by the next.
 */
package com.lanrevel.auroratools.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The polling LiveData of the connected unit and of live registers, against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class UnitLiveDataTest {

    /**
     * The rule sets up the paired Wi-Fi and device for each test and takes them down afterwards;
     * joinWifi and device reach into it.
     */
    @get:Rule
    val standIn = PairedStandIn()

    @After
    fun forgetUnit() {
        // ConnectedUnitInfo is process-wide, so it would otherwise keep the unit that
        // registerLiveDataPostsTheStandInsValues fetched.
        ConnectedUnitInfo.connectedAbc = null
    }

    /** Observes until a value newer than the one held at the start arrives (posted values need the main looper). */
    private fun <T> LiveData<T>.nextValue(): T {
        val seen = mutableListOf<T>()
        val observer = Observer<T> { seen += it }
        // LiveData hands a held value to a new active observer when it registers, so seen may
        // already hold one item here. Counting it in held makes the wait skip it: with one held
        // value, held is 1, and the wait ends once seen reaches 2 and returns seen[1].
        observeForever(observer)
        val held = seen.size
        try {
            waitFor("a posted value", stepMs = 0) { seen.size > held }
            return seen[held]
        } finally {
            // This runs in finally, so the observer is removed even when waitFor throws on
            // timeout. A leftover observer would keep the LiveData active for later code.
            removeObserver(observer)
        }
    }

    @Test
    fun unitInfoReportsTheConnectedUnit() {
        val info = UnitInfoLiveData.nextValue()
        assertTrue(info.isAwlConnected)
        assertTrue(info.isAbcConnected)
        assertEquals("NVV0601101CTL0KN", info.abc?.modelNumber)
    }

    @Test
    fun unitInfoReportsNotConnectedOnAnotherAccessPoint() {
        // Joining a BSSID other than the paired one means neither the AWL link nor the ABC counts
        // as connected.
        standIn.joinWifi("02:00:00:10:20:01")
        assertEquals(UnitInfoData(isAwlConnected = false, isAbcConnected = false), UnitInfoLiveData.nextValue())
    }

    @Test
    fun unitInfoReportsTheLinkWithoutAUnitWhenNoAbcAnswers() {
        // With AWL register 401 set to 2, the test expects the link to report connected while no
        // ABC is reported.
        standIn.device.setAwlRegister(401, 2)
        assertEquals(UnitInfoData(isAwlConnected = true, isAbcConnected = false), UnitInfoLiveData.nextValue())
    }

    @Test
    fun registerLiveDataPostsTheStandInsValues() {
        // connectedAbc is filled before the LiveData is built. The last test shows that without it
        // no register is requested.
        ConnectedUnitInfo.connectedAbc = runBlocking { AwlComm.fetchAbcInfo() }
        val regs = AbcRegisters()
        val response = AuroraRegisterLiveData(listOf(regs.EnteringWaterTemp(), regs.LeavingWaterTemp())).nextValue()
        assertNull(response.networkException)
        // The doubles are compared with a 1e-9 tolerance, so only rounding noise is allowed.
        assertEquals(50.0, response.registerData!!.EnteringWaterTemp().value(), 1e-9)
        assertEquals(44.0, response.registerData!!.LeavingWaterTemp().value(), 1e-9)
    }

    @Test
    fun registerLiveDataReadsNothingBeforeTheUnitIsKnown() {
        // The device's request count is taken before observing. Since the count did not grow by
        // the time a value posted, the null registerData came without any read.
        val before = standIn.device.requestCount()
        val response = AuroraRegisterLiveData(listOf(AbcRegisters().EnteringWaterTemp())).nextValue()
        assertNull(response.registerData)
        assertFalse(standIn.device.requestCount() > before)
    }
}

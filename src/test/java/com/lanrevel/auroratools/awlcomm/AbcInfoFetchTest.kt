package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.AbcBaseType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connected-unit read (AwlComm.fetchAbcInfo) against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class AbcInfoFetchTest {

    @get:Rule
    val standIn = PairedStandIn()

    @Test
    fun identityAndFeaturesComeFromTheStandInsRegisters() = runBlocking {
        // The !! makes the test fail at once if no unit is returned.
        val abc = AwlComm.fetchAbcInfo()!!
        assertEquals("NVV0601101CTL0KN", abc.modelNumber)
        assertEquals("2406K12345", abc.serialNumber)
        assertEquals(305, abc.abcFirmwareVersion)
        assertEquals("3.05", abc.abcVersionDisplay)
        assertEquals("ABCVSP", abc.abcPartNumber)
        assertEquals(Abc.Type.ABCVSP, abc.abcBoardType)
        assertEquals(AbcBaseType.VARIABLE_SPEED, abc.abcBaseType)
        assertTrue(abc.is7SeriesUnit)
        assertTrue(abc.supportsActiveChargeAssist)
        assertFalse(abc.isAbcB)
        assertEquals(112, abc.axbFirmwareVersion)
        // The requests went out on sockets bound to the ACC's Wi-Fi network.
        assertTrue(shadowOf(standIn.wifi).boundSocketCount() > 0)
    }

    @Test
    fun connectedDevicesComeFromTheirCommStatusAndVersionRegisters() = runBlocking {
        val devices = AwlComm.fetchAbcInfo()!!.devices
        assertTrue(devices.tst.isConnected)
        assertEquals("2.10", devices.tst.version?.versionDisplay)
        assertTrue(devices.axb1.isConnected)
        assertEquals("AXB", devices.axb1.partNumber)
        assertEquals("1.12", devices.axb1.version?.versionDisplay)
        assertTrue(devices.vsd.isConnected && devices.moc.isConnected && devices.eev2.isConnected)
        assertEquals("2.05", devices.awl.version?.versionDisplay)
        assertFalse(devices.iz2.isConnected)
        assertFalse(devices.ahb.isSupported)
    }

    @Test
    fun noUnitWhenTheLinkReportsNoAbc() = runBlocking {
        standIn.device.setAwlRegister(401, 2)
        assertFalse(AwlComm.fetchIsAbcCommunicating())
    }

    @Test
    fun noUnitWhenThePhoneIsOnAnotherAccessPoint() = runBlocking {
        standIn.joinWifi("02:00:00:10:20:01")
        // Counting requests before the fetch lets the test show that the null result came without
        // contacting the device.
        val before = standIn.device.requestCount()
        assertNull(AwlComm.fetchAbcInfo())
        // An unchanged count means fetchAbcInfo gave up before sending any request.
        assertEquals(before, standIn.device.requestCount())
    }
}

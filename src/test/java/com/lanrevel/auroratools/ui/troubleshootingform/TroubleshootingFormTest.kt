/*
 * Checks the troubleshooting form screen, which draws a form bitmap from the registers of the unit
 * reached through PairedStandIn. Native graphics mode lets real pixels be read. Each test opens
 * the destination with AppOnStandIn and waits until the fragment's private cachedTsFormBitmap,
 * read by reflection, is set. It then checks the drawn pixels, a redraw that arrives after the
 * user has left, or saving and sharing through the shadow ContentResolver and media scanner.
 * tearDown closes the app after every test.
 */
package com.lanrevel.auroratools.ui.troubleshootingform

import android.Manifest
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.PairedStandIn
import com.lanrevel.auroratools.ui.AppOnStandIn
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast

/**
 * The troubleshooting form filled from the stand-in's unit (a 7 Series water-to-air heat pump in
 * heating at speed 6), on the plain placeholder form images.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TroubleshootingFormTest {
    /**
     * The JUnit rule wraps each test and exposes device, whose registers the tests change with
     * setRegister.
     */
    @get:Rule
    val standIn = PairedStandIn()

    private val app = AppOnStandIn()

    @After
    fun tearDown() = app.close()

    /**
     * Reads the private field by reflection; it stays null until a poll has drawn the form.
     */
    private fun TroubleshootingFormFragment.form(): Bitmap? =
        TroubleshootingFormFragment::class.java.getDeclaredField("cachedTsFormBitmap")
            .apply { isAccessible = true }.get(this) as Bitmap?

    private fun Bitmap.isDarkIn(left: Int, top: Int, right: Int, bottom: Int) =
        (left until right).any { x -> (top until bottom).any { y -> Color.red(getPixel(x, y)) < 100 } }

    @Test
    fun theFormIsDrawnFromTheUnitsRegisters() {
        val fragment = app.open(R.id.troubleshooting_form_dest) as TroubleshootingFormFragment
        app.waitFor("the form") { fragment.form() != null }
        val form = fragment.form()!!
        // The water-to-air heating form, 1000 x 660 dp.
        assertEquals(1000, form.width)
        assertEquals(660, form.height)
        // The pixel at (600, 30) takes the form's header colour, which differs between the heating
        // and cooling forms; the cooling wait below reads the same pixel.
        assertEquals(Color.rgb(255, 205, 190), form.getPixel(600, 30))
        // The mode ("Heat Spd 6") is written at (451, 165), the model number at (16, 28).
        assertTrue(form.isDarkIn(451, 150, 540, 166))
        assertTrue(form.isDarkIn(16, 10, 200, 29))
        val photoView = fragment.requireView().findViewById<SubsamplingScaleImageView>(R.id.troubleshootingFormPhotoView)
        // The photo view loads the bitmap separately, so it is waited for before its source width
        // is read.
        app.waitFor("the form in the photo view") { photoView.isImageLoaded }
        assertEquals(1000, photoView.sWidth)

        // Mode 2, cooling stage 1: the next poll draws the cooling form.
        standIn.device.setRegister(35, 2)
        app.waitFor("the cooling form") { fragment.form()!!.getPixel(600, 30) == Color.rgb(190, 220, 255) }
    }

    @Test
    fun aRedrawThatLandsAfterTheFormIsLeftIsDropped() {
        val fragment = app.open(R.id.troubleshooting_form_dest) as TroubleshootingFormFragment
        app.waitFor("the form") { fragment.form() != null }
        // The registers the view model last posted are reused to draw once more by hand.
        val registers = ViewModelProvider(fragment)[TroubleshootingFormViewModel::class.java].tsLiveData.value!!
        // A poll's redraw is drawn; its image waits on the main looper while the user goes back.
        runBlocking { fragment.updateTroubleshootingFormImage(registers) }
        // Back is pressed and the transaction forced, so the fragment's view is gone before the
        // queued image is delivered.
        app.activity.onBackPressedDispatcher.onBackPressed()
        fragment.parentFragmentManager.executePendingTransactions()
        assertNull(fragment.view)
        // Running the looper delivers the queued image to a fragment with no view; the test passes
        // if this throws nothing.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun saveAndShareWriteTheFormToTheGallery() {
        // Write permission is granted first, so saving goes ahead without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val fragment = app.open(R.id.troubleshooting_form_dest) as TroubleshootingFormFragment
        app.waitFor("the form") { fragment.form() != null }

        // The gallery's new entries get ids 1 and 2; what is written to them is kept here.
        val resolver = shadowOf(app.activity.contentResolver)
        // Inserts get ids from 1, so save's row ends in /1 and share's in /2, matching the two
        // streams registered below.
        resolver.setNextDatabaseIdForInserts(1)
        val images = (1L..2L).map { id ->
            ByteArrayOutputStream().also { resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), it) }
        }

        shadowOf(app.activity).clickMenuItem(R.id.ts_form_menu_save)
        assertEquals("Troubleshooting Form saved.", ShadowToast.getTextOfLatestToast())
        // single fails if saving inserted anything other than exactly one row.
        val saved = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        val name = saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        // Only the end of the display name is checked, so whatever comes before the suffix may
        // vary between runs.
        assertTrue(name, name.endsWith("_NVV0601101CTL0KN_2406K12345"))
        // A JPEG of the form.
        val jpeg = images[0].toByteArray()
        // FF D8 is the JPEG start-of-image marker; masking with 0xFF turns the signed bytes into 0
        // to 255.
        assertEquals(listOf(0xFF, 0xD8), jpeg.take(2).map { it.toInt() and 0xFF })
        // Decoding the bytes back shows the whole 1000-pixel-wide form was written.
        assertEquals(1000, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).width)

        fragment.requireView().findViewById<android.view.View>(R.id.troubleshootingFormShareFab).performClick()
        // Sharing inserts a second row instead of reusing the saved one.
        assertEquals(2, resolver.insertStatements.size)
        // The second copy is handed to the media scanner, whose callback shares it.
        assertEquals(listOf("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/2"), ShadowMediaScannerConnection.getSavedPaths().toList())
        // The second row's stream received the image data.
        assertTrue(images[1].size() > 0)
    }
}

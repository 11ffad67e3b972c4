package com.lanrevel.auroratools.ui.barcodescan

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.hadilq.liveevent.LiveEvent
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.RegisterWriteRequest
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.ReqSrcTagMutableList
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.db.AuroraToolsDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splitties.init.appCtx
import java.util.Locale

class BarcodeScannerViewModel(application: Application) : AndroidViewModel(application) {

    private var job: Job? = null
    private var barcodesBeingProcessed = false

    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appCtx)
    private val db: AuroraToolsDb = AuroraToolsDb.getInstance(application)
    private val globalUnitInfoRepository = GlobalUnitInfoRepository(db.globalUnitInfoDao())

    /**
     * After "ID: " come six hex pairs, each of the first five followed by a colon, hyphen or
     * whitespace.
     */
    private val accIdBarcodeRegex = Regex("^ID: ([0-9A-Fa-f]{2}[:\\-\\s]){5}([0-9A-Fa-f]{2})$")
    private val accIdManualRegex = Regex("^[0-9a-f]{12}$")
    private val modelNumberRegex = Regex("^\\D{3}.*?$")
    private val serialNumberRegex = Regex("^\\d{4}.*?$")
    private val alphanumericRegex = Regex("^[a-zA-Z0-9]*$")
    private val _errorDialogLiveEvent = LiveEvent<String>()
    val errorDialogLiveEvent: LiveData<String> = _errorDialogLiveEvent
    private val _scanSuccess = LiveEvent<Boolean>()
    val scanSuccess: LiveData<Boolean> = _scanSuccess

    fun processAccId(barcodes: List<FirebaseVisionBarcode>) {
        // A new batch is ignored while the previous job is still running, or once any batch has
        // been accepted. Camera frames keep arriving, so this stops a second value from being
        // stored.
        if (job != null && (job!!.isActive || barcodesBeingProcessed)) return

        job = viewModelScope.launch(Dispatchers.IO) {
            // Frames with several barcodes are skipped entirely rather than searched.
            if (barcodes.size != 1) return@launch // there should only be one barcode

            barcodes[0].rawValue?.let { rawValue ->
                if (accIdBarcodeRegex.matches(rawValue)) {
                    barcodesBeingProcessed = true // prevents assigning multiple values
                    // convert ID: AA BB CC DD EE FF to aabbccddeeff
                    sharedPreferences.edit {
                        putString(
                            "awl_aid_tool_bssid",
                            convertAccIdBarcodeToBssidFormat(rawValue)
                        )
                    }
                    // postValue is used because this runs on the IO dispatcher rather than the
                    // main thread.
                    _scanSuccess.postValue(true)
                }
            }
        }
    }

    fun processGlobalUnit(barcodes: List<FirebaseVisionBarcode>) {
        if (job != null && (job!!.isActive || barcodesBeingProcessed)) return

        job = viewModelScope.launch(Dispatchers.IO) {
            // Unlike the ABC write, extra barcodes are tolerated here, as long as exactly one
            // matches each pattern.
            if (barcodes.isEmpty()) return@launch

            val modelNo = getModelNumberOrNull(barcodes) ?: return@launch
            val serialNo = getSerialNumberOrNull(barcodes) ?: return@launch
            barcodesBeingProcessed = true // prevents assigning multiple values
            val globalUnitInfoModel = GlobalUnitInfoModel(
                0,
                modelNo,
                serialNo,
                false,
                false,
                true
            )
            globalUnitInfoRepository.update(globalUnitInfoModel)
            _scanSuccess.postValue(true)
        }
    }

    fun processAbcModelSerialWrite(barcodes: List<FirebaseVisionBarcode>) {
        if (job != null && (job!!.isActive || barcodesBeingProcessed)) return

        job = viewModelScope.launch(Dispatchers.IO) {
            // Exactly two barcodes are required, since one must match the model pattern and the
            // other the serial pattern.
            if (barcodes.size != 2) return@launch

            val modelNo = getModelNumberOrNull(barcodes) ?: return@launch
            val serialNo = getSerialNumberOrNull(barcodes) ?: return@launch
            barcodesBeingProcessed = true // prevents assigning multiple values

            if (writeUnitModelSerialNumberToAbc(modelNo, serialNo)) _scanSuccess.postValue(true)
        }
    }

    /**
     * Returns the raw value of the only barcode that looks like a model number, or null if there
     * is none or more than one.
     */
    private fun getModelNumberOrNull(barcodes: List<FirebaseVisionBarcode>): String? {
        // singleOrNull gives null when two barcodes match, so an ambiguous scan is rejected rather
        // than picking one. The value must start with three non-digits and contain only letters
        // and digits.
        return barcodes.singleOrNull {
            it.rawValue != null && modelNumberRegex.matches(it.rawValue!!) && alphanumericRegex.matches(
                it.rawValue!!
            )
        }?.rawValue
    }

    /**
     * Returns the raw value of the only barcode that looks like a serial number, or null if there
     * is none or more than one.
     */
    private fun getSerialNumberOrNull(barcodes: List<FirebaseVisionBarcode>): String? {
        // The value must start with four digits and be letters and digits only. Any space or dash
        // rejects the barcode.
        return barcodes.singleOrNull {
            it.rawValue != null && serialNumberRegex.matches(it.rawValue!!) && alphanumericRegex.matches(
                it.rawValue!!
            )
        }?.rawValue
    }

    /**
     * Formats an ID barcode like ID: AA BB CC DD EE FF into its BSSID format aabbccddeeff.
     * @param scannedAccId scanned accessory barcode
     */
    private fun convertAccIdBarcodeToBssidFormat(scannedAccId: String) =
        scannedAccId.removeRange(0, 4).replace("[:\\-\\s]+".toRegex(), "").lowercase(Locale.ROOT)

    /**
     * Writes the scanned model number and serial number to the connected ABC. Posts an error
     * dialog message if either write fails.
     * @param modelNumber the new model number to write to the ABC
     * @param serialNumber the new serial number to write to the ABC
     */
    suspend fun writeUnitModelSerialNumberToAbc(modelNumber: String, serialNumber: String): Boolean {
        val abcRegisters = AbcRegisters()
        return try {
            // The model number is written first, then there is a 300 ms pause before the serial
            // write. The serial is written even if the model write returned false. The result is
            // true only when both writes succeed.
            val modelNumberWriteSuccess =
                writeModelNumber(modelNumber); delay(300); val serialNumberWriteSuccess =
                writeSerialNumber(serialNumber)
            if (modelNumberWriteSuccess && serialNumberWriteSuccess) true else {
                val errorMessage = appCtx.resources.getString(R.string.model_serial_number_abc_write_error)
                _errorDialogLiveEvent.postValue(errorMessage)
                false
            }
        } catch (e: Exception) {
            val errorMessage = appCtx.resources.getString(R.string.model_serial_number_abc_write_error)
            _errorDialogLiveEvent.postValue(errorMessage)
            false
        }
    }

    suspend fun writeModelNumber(modelNumber: String): Boolean {
        val registerWriteRequest = RegisterWriteRequest(
            mapOf(AbcRegisters().ModelNumber() to modelNumber),
            srcList = ReqSrcTagMutableList(ReqSrcTag.BarcodeModel),
            abc = ConnectedUnitInfo.connectedAbc
        )
        return AwlComm.setRegisters(registerWriteRequest)
    }

    suspend fun writeSerialNumber(serialNumber: String): Boolean {
        val registerWriteRequest = RegisterWriteRequest(
            mapOf(AbcRegisters().SerialNumber() to serialNumber),
            srcList = ReqSrcTagMutableList(ReqSrcTag.BarcodeSerial),
            abc = ConnectedUnitInfo.connectedAbc
        )
        return AwlComm.setRegisters(registerWriteRequest)
    }

    /**
     * Validates manually input data for Access ID.
     * @param accIdInput user input for Access ID
     * @return null if invalid, cleaned formatted string if valid
     */
    fun validateAccIdManualInput(accIdInput: String): String? {
        // Lowercasing must happen before matching because the manual pattern accepts only
        // lowercase. For example, "AA BB CC DD EE FF" becomes "aabbccddeeff" and passes.
        val cleanInput = accIdInput.replace("\\s+".toRegex(), "").lowercase(Locale.ROOT)
        return if (cleanInput.matches(accIdManualRegex)) cleanInput else null
    }

    /**
     * Saves manually input data for Access ID.
     * @param accIdInput data input from user for Access ID. Must be valid
     */
    fun saveAccIdManualInput(accIdInput: String) {
        sharedPreferences.edit().putString(
            "awl_aid_tool_bssid", validateAccIdManualInput(accIdInput)
        ).apply()
        // apply() saves asynchronously, so success is posted without waiting for the write to
        // reach disk.
        _scanSuccess.postValue(true)
    }
}

package com.lanrevel.auroratools.ui.barcodescan

/**
 * What a barcode scan is for. The ordinals match the `barcodeScanAction` Int extra of
 * BarcodeScannerActivity: 0 pairs an ACC, 1 sets the global unit, 2 writes model and serial
 * number to the ABC.
 */
enum class BarcodeScanAction {
    ACC_ID,
    GLOBAL_UNIT,
    ABC_MODEL_SERIAL_WRITE
}

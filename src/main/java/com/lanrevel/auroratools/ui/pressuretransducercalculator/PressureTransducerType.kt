/*
 * Holds a suction pair and a discharge pair of coefficients for each transducer type.
 */
package com.lanrevel.auroratools.ui.pressuretransducercalculator

enum class PressureTransducerType(
    val suctionM: Double,
    val suctionB: Double,
    val dischargeM: Double,
    val dischargeB: Double
) {
    DANFOSS(
        suctionM = 58.015,
        suctionB = -43.703,
        dischargeM = 181.297,
        dischargeB = -105.345
    ),
    /**
     * This constant and the next carry identical values, and all three constants share the same
     * dischargeM.
     */
    SAGINOMIYA(
        suctionM = 72.519,
        suctionB = -36.259,
        dischargeM = 181.297,
        dischargeB = -90.649
    ),
    SANHUA(
        suctionM = 72.519,
        suctionB = -36.259,
        dischargeM = 181.297,
        dischargeB = -90.649
    )
}

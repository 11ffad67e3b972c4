/*
 * Groups one review's nine refrigeration readings, each starting with no text and an UNKNOWN
 * evaluation, so its label reads N/A.
 */
package com.lanrevel.auroratools.ui.refrigerationreview

/**
 * Each constructor call builds fresh default items, but copy() shares the same mutable items
 * between copies.
 */
data class RefrigerationReviewData (
    var mode: RefrigReviewItem = RefrigReviewItem(),
    var suctionTemp: RefrigReviewItem = RefrigReviewItem(),
    var suctionPressure: RefrigReviewItem = RefrigReviewItem(),
    var saturatedEvaporator: RefrigReviewItem = RefrigReviewItem(),
    var superheat: RefrigReviewItem = RefrigReviewItem(),
    var dischargePressure: RefrigReviewItem = RefrigReviewItem(),
    var saturatedCondenser: RefrigReviewItem = RefrigReviewItem(),
    var liquidLineTemp: RefrigReviewItem = RefrigReviewItem(),
    var subcooling: RefrigReviewItem = RefrigReviewItem()
)

/*
 * Holds the state for the water and air review screen: a cooling-mode flag and one
 * WaterAirReviewItem per reading, each a mutable var that defaults to its own fresh item.
 */
package com.lanrevel.auroratools.ui.waterandairreview

data class WaterAndAirReviewModel(
  var isCoolingMode: Boolean = false,
  var ewt: WaterAirReviewItem = WaterAirReviewItem(),
  var lwt: WaterAirReviewItem = WaterAirReviewItem(),
  var dtWater: WaterAirReviewItem = WaterAirReviewItem(),
  var heHr: WaterAirReviewItem = WaterAirReviewItem(),
  var waterFlowRate: WaterAirReviewItem = WaterAirReviewItem(),
  var tStatEat: WaterAirReviewItem = WaterAirReviewItem(),
  var tStatRelHumid: WaterAirReviewItem = WaterAirReviewItem(),
  var lat: WaterAirReviewItem = WaterAirReviewItem(),
  var dtAir: WaterAirReviewItem = WaterAirReviewItem()
)

package com.lanrevel.auroratools.ui.home.overview

/*
* This class is used primarily for the display of overview data
* */
data class HomeOverviewModel (
    val title: String,
    val dataValue: String,
    val isDipSwitchOn: Boolean? = null,
    val dipSwitchNumber: String? = null
)

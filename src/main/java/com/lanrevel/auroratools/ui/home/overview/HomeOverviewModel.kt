package com.lanrevel.auroratools.ui.home.overview

/*
* This class is used primarily for the display of overview data
* */
data class HomeOverviewModel (
    val paramLabel: String,
    val paramValue: String,
    val paramVal: Boolean? = null,
    val controlNum: String? = null
)

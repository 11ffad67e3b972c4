package com.lanrevel.auroratools.ui.dealerinfooverviewdialog

/** Data model to provide the model to the dealer info screen. */
data class DealerInfoScreenModel (
    val tStatData: DealerInfoModel,
    val appSettingsData: DealerInfoModel
)

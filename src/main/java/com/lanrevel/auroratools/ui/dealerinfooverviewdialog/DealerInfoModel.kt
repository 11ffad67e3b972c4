package com.lanrevel.auroratools.ui.dealerinfooverviewdialog

/** Data model to provide the model to the dealer info screen. */
data class DealerInfoModel(
    var name: String? = null,
    var phone: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var email: String? = null,
    var website: String? = null
)

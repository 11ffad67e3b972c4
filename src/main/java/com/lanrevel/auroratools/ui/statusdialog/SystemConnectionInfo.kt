/*
 * Title and connection state of a system, plus optional, mutable unit info.
 */
package com.lanrevel.auroratools.ui.statusdialog

import com.lanrevel.auroratools.data.GlobalUnitInfoModel

data class SystemConnectionInfo(
        val title: String,
        val state: SystemConnectionState,
        var globalUnitInfo: GlobalUnitInfoModel? = null)

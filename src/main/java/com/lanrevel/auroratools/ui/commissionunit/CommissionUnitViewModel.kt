package com.lanrevel.auroratools.ui.commissionunit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.lanrevel.auroratools.data.GlobalUnitInfoModel
import com.lanrevel.auroratools.data.GlobalUnitInfoRepository
import com.lanrevel.auroratools.db.AuroraToolsDb

class CommissionUnitViewModel(application: Application) : AndroidViewModel(application) {

    private val db = AuroraToolsDb.getInstance(application)
    private val globalUnitInfoRepository = GlobalUnitInfoRepository(db.globalUnitInfoDao())

    /**
     * The unit being commissioned: its model and serial number, and whether its ABC is connected.
     */
    val globalUnitInfo: LiveData<GlobalUnitInfoModel> = globalUnitInfoRepository.globalUnitInfoDistinct
}

package com.lanrevel.auroratools.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.lanrevel.auroratools.data.MainActivityViewModel
import com.zhuinden.livedatacombinetuplekt.combineTuple

/**
 * Base of the app's screens.
 */
abstract class BaseFragment : Fragment() {

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Keeps [overlay] up to date with the global unit info and the connected unit while this
     * screen's view lives. Call it from onViewCreated.
     */
    fun setScreenDisabledOverlay(overlay: ScreenDisabledOverlay) {
        combineTuple(mainActivityViewModel.globalUnitInfo, mainActivityViewModel.unitInfoLiveData)
            .observe(viewLifecycleOwner) { (globalUnitInfo, unitInfo) ->
                if (globalUnitInfo == null) return@observe
                overlay.update(globalUnitInfo, unitInfo?.abc)
            }
    }
}

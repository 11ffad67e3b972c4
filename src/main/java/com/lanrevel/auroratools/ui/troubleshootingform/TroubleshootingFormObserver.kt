package com.lanrevel.auroratools.ui.troubleshootingform

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import kotlinx.coroutines.launch

/**
 * Redraws the troubleshooting form of [fragment] from each new set of register values. The drawing
 * runs in the fragment's view lifecycle scope, so it is cancelled when the view is destroyed.
 */
class TroubleshootingFormObserver(private val fragment: TroubleshootingFormFragment) : Observer<AbcRegisters> {
    override fun onChanged(registers: AbcRegisters) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.updateTroubleshootingFormImage(registers)
        }
    }
}

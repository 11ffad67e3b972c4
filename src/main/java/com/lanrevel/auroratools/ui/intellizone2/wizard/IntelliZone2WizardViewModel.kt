package com.lanrevel.auroratools.ui.intellizone2.wizard

import androidx.lifecycle.ViewModel

/**
 * View model of the IntelliZone2 wizard, which holds no state yet.
 */
class IntelliZone2WizardViewModel : ViewModel()

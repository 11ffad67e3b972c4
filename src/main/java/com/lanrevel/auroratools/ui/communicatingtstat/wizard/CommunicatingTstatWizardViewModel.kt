package com.lanrevel.auroratools.ui.communicatingtstat.wizard

import androidx.lifecycle.ViewModel

/**
 * View model of the communicating thermostat wizard, which holds no state yet.
 */
class CommunicatingTstatWizardViewModel : ViewModel()

package com.lanrevel.auroratools.ui.dealerinfooverviewdialog

// Defines the sealed class to provide states for the DealerInfoOverviewScreen
sealed class DealerInfoScreenState {
    /**
     * A single shared instance with no data, so it can be matched by type.
     */
    object Loading: DealerInfoScreenState()

    data class Error(
        val errorMessage: String
    ): DealerInfoScreenState()

    data class Success(
        val dealerInfo: DealerInfoScreenModel
    ): DealerInfoScreenState()
}

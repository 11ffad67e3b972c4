/*
 * States a config screen passes through: loading, error, or success and update, each carrying its
 * screen model.
 */
package com.lanrevel.auroratools.configscreens.models

sealed class ConfigScreenState {
    object Loading : ConfigScreenState()
    object Error : ConfigScreenState()
    data class Success(val data: ConfigScreenModel) : ConfigScreenState()
    data class Update(val data: ConfigScreenModel) : ConfigScreenState()
}

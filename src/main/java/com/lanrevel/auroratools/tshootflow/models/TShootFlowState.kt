/*
 * Closed set of flow states: Success and Update carry a TShootFlowModel, while Loading, Error and
 * NotConnected are singletons.
 */
package com.lanrevel.auroratools.tshootflow.models

sealed class TShootFlowState {
    object Loading: TShootFlowState()
    data class Success(val data: TShootFlowModel): TShootFlowState()
    object Error: TShootFlowState()
    object NotConnected: TShootFlowState()
    data class Update(val data: TShootFlowModel): TShootFlowState()
}

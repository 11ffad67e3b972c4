package com.lanrevel.auroratools.tshootflow.models

/**
 * Where a flow screen's button leads: the id of the next screen, the button's label, and whether
 * the button ends the flow instead of loading [destId].
 */
interface TShootFlowNextDest {
    var destId: Int
    var buttonText: String?
    var isRestart: Boolean
}

/*
 * Next destination for a positive answer; without buttonText, the label is read from R.string.yes
 * at construction.
 */
package com.lanrevel.auroratools.tshootflow.models

import com.lanrevel.auroratools.R

import splitties.init.appCtx

data class NextDestPositive (
    override var destId: Int,
    override var buttonText: String? = appCtx.resources.getString(R.string.yes),
    override var isRestart: Boolean = false
): TShootFlowNextDest

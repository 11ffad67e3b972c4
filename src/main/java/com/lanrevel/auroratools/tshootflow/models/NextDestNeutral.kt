/*
 * Next destination for a neutral choice; without buttonText, the label is read from
 * R.string.do_continue at construction.
 */
package com.lanrevel.auroratools.tshootflow.models

import com.lanrevel.auroratools.R

import splitties.init.appCtx

data class NextDestNeutral (
    override var destId: Int,
    override var buttonText: String? = appCtx.resources.getString(R.string.do_continue),
    override var isRestart: Boolean = false
): TShootFlowNextDest

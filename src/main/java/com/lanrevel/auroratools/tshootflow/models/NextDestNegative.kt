/*
 * Next destination for a negative answer; without buttonText, the label is read from R.string.no
 * at construction.
 */
package com.lanrevel.auroratools.tshootflow.models

import com.lanrevel.auroratools.R

import splitties.init.appCtx

data class NextDestNegative (
  override var destId: Int,
  override var buttonText: String? = appCtx.resources.getString(R.string.no),
  override var isRestart: Boolean = false
): TShootFlowNextDest

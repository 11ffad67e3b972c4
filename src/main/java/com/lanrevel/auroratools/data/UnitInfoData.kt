/*
 * Connection snapshot posted by the live data; abc stays null unless details were fetched.
 */
package com.lanrevel.auroratools.data

import com.lanrevel.auroratools.awlcomm.Abc

data class UnitInfoData(
    val isAwlConnected: Boolean,
    val isAbcConnected: Boolean,
    val abc: Abc? = null,
)

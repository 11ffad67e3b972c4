/*
 * Holds one firmware row's text and connection code, where only commStatusInt 1 means connected.
 */
package com.lanrevel.auroratools.ui.home.firmware

data class HomeFirmwareModel(
    val name: String,
    val description: String?,
    val inUnit: String,
    val commStatusInt: Int
) {
    fun isDeviceConnected(): Boolean = commStatusInt == 1
}

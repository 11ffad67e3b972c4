package com.lanrevel.auroratools.extensions

/**
 * Device SSIDs are the device prefix and the last three BSSID octets in upper case (see
 * WifiUtils.buildSsidFromBssid), e.g. "AWL-DD-EE-FF". WifiInfo.getSSID() wraps the name in double
 * quotes, so those are accepted too.
 */
private val awlSsidRegex = """^"?AWL-[0-9A-F]{2}-[0-9A-F]{2}-[0-9A-F]{2}"?$""".toRegex()
private val accSsidRegex = """^"?ACC-[0-9A-F]{2}-[0-9A-F]{2}-[0-9A-F]{2}"?$""".toRegex()

/**
 * True for an Aurora WebLink access point name, "AWL-XX-XX-XX".
 */
fun String.matchesAwlSsid(): Boolean = awlSsidRegex.matches(this)

/**
 * True for an Aurora Contractor Connect access point name, "ACC-XX-XX-XX".
 */
fun String.matchesAccSsid(): Boolean = accSsidRegex.matches(this)

fun String.matchesAccOrAwlSsid(): Boolean = matchesAccSsid() || matchesAwlSsid()

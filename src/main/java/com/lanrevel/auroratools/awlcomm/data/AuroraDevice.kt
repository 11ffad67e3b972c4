package com.lanrevel.auroratools.awlcomm.data

/**
 * A device that answers register requests. [address] is sent as the addr parameter of
 * request.cgi.
 */
enum class AuroraDevice(val address: Int) {
    ABC(1),
    AWL(2)
}

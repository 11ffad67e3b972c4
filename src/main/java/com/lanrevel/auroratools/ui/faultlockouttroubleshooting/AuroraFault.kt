/*
 * Wraps a fault code and its lockout flag, deriving an E-prefixed label, a type name, and whether
 * the code is nonzero.
 */
package com.lanrevel.auroratools.ui.faultlockouttroubleshooting

data class AuroraFault(
    val code: Int,
    val isLockout: Boolean
) {
    val eCode: String
        get() = "E$code"

    val faultTypeName: String
        get() = if (isLockout) "Lockout" else "Fault"

    val isActive: Boolean
        get() = code != 0
}

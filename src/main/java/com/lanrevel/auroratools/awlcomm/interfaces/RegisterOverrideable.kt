package com.lanrevel.auroratools.awlcomm.interfaces

/**
 * If a register or field can be overridden by writing to a different register,
 * it should implement this interface.
 */
interface RegisterOverrideable {
	/**
	 * The register which should be written to override this register.
	 */
	val writeRegisterNumber: Int
}

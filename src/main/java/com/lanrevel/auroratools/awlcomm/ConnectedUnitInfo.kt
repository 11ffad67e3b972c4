/*
 * Holds the connected unit process-wide, with getter and setter synchronized on this object.
 */
package com.lanrevel.auroratools.awlcomm

object ConnectedUnitInfo {
	@get:Synchronized
	@set:Synchronized
	var connectedAbc: Abc? = null
}

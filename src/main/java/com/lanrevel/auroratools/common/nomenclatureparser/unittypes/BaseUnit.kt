/*
 * Base class for unit types decoded from a model number. A caller assigns modelNumber, then
 * getFeatures lets each subclass slice that string into labelled UnitFeature entries, while the
 * boolean checks classify the unit by its concrete subclass.
 */
package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

abstract class BaseUnit(val name: String) {

    /**
     * Must be assigned before any feature getter runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modelNumber: String

    /**
     * Subclasses without a picture keep this null default.
     */
    open fun getUnitImage(): Int? = null

    fun is5Series() = this is Series5HighTempWaterToWater
            || this is Series5IndoorSplit
            || this is Series5OutdoorPackage
            || this is Series5OutdoorSplit
            || this is Series5WaterToAir
            || this is Series5WaterToWater
            || this is Series5WaterToWaterOptiHeat

    fun is7Series() = this is Series7WaterToAir
            || this is Series7IndoorSplit

    fun isWaterToWater() = this is Series5WaterToWaterOptiHeat
            || this is Series5WaterToWater

    fun isSplit() = this is Series5IndoorSplit
            || this is Series5OutdoorSplit
            || this is Series7IndoorSplit

    abstract fun getFeatures(): List<UnitFeature>
}

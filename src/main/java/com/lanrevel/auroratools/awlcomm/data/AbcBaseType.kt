package com.lanrevel.auroratools.awlcomm.data

/**
 * How the compressor of the unit runs, set by Abc.initAbcFeatures.
 */
enum class AbcBaseType {
    SINGLE_CAPACITY,
    DUAL_CAPACITY,
    VARIABLE_SPEED
}

package com.lanrevel.auroratools.ui.antifreezelevel

/**
 * Which reading the antifreeze level is looked up by: a hydrometer (specific density) reading or
 * a measured freeze point.
 */
enum class AntifreezeLevelCalcType {
    HYDROMETER,
    FREEZE_POINT
}

/*
 * Lists the operating-parameter table columns that can be chosen for display, with each constant
 * supplying its own label through the abstract displayName.
 */
package com.lanrevel.auroratools.ui.opparamstable

enum class OpParamColumn{
    SUCTION_PRESSURE{
        override fun displayName() = "Suction Pressure psig"
    },
    DISCHARGE_PRESSURE{
        override fun displayName() = "Discharge Pressure psig"
    },
    SUPERHEAT{
        override fun displayName() = "Superheat"
    },
    SUBCOOLING{
        override fun displayName() = "Subcooling"
    },
    WATER_TEMP_DELTA{
        override fun displayName() = "Water Temp Delta °F"
    },
    AIR_TEMP_DELTA{
        override fun displayName() = "Air Temp Delta °F"
    };

    /**
     * Every constant must override this; four of the labels carry units and two do not.
     */
    abstract fun displayName(): String
}

package com.lanrevel.auroratools.configscreens.models

import com.lanrevel.auroratools.awlcomm.Abc
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import com.lanrevel.auroratools.configscreens.components.ConfigAuroraSystemComponent

/**
 * One config screen: its entries, built for the unit connected when the model is made ([abc];
 * with none, a screen has no entries), the registers they read and the changes waiting to be
 * written.
 */
abstract class ConfigScreenModel {
    protected val abc: Abc? = ConnectedUnitInfo.connectedAbc
    protected val reg = AbcRegisters()

    abstract val title: String
    abstract val reqSrcTag: ReqSrcTag
    abstract val components: List<ConfigComponent>

    /** Read timeout of the screen's register reads; null uses the default. */
    open val readTimeoutMs: Long? = null

    /** While set, values are not refreshed, so the user's pending changes stay on screen. */
    var isEditing = false

    /** Called with all the registers read, after every entry has taken its values. */
    var onReadFromAuroraListener: (AbcRegisters) -> Unit = {}

    /** Checks the pending values before a write: null when they may be written, else the id of the error string. */
    var onValidateInputsListener: () -> Int? = { null }

    /** Called on save, with whether the inputs passed [onValidateInputsListener], before the changes are collected. */
    var onWriteToAuroraClickListener: (Boolean) -> Unit = {}

    val registerComponents: List<ConfigRegister>
        get() = components.filterIsInstance<ConfigRegister>()

    val settingsComponents: List<ConfigSetting>
        get() = components.filterIsInstance<ConfigSetting>()

    /** Every register the screen reads. */
    val registerComponentRegisters: List<RegGeneric>
        get() = registerComponents.flatMap { component ->
            listOf(component.register) + component.additionalRegisters +
                if (component is ConfigAuroraSystemComponent) listOfNotNull(component.commReg, component.betaReg) else listOf()
        }

    /** The changed settings with the registers they write alongside. */
    val changesToSave: Map<RegGeneric, String>
        get() = settingsComponents.filter { it.isValueChanged }.flatMap { setting ->
            listOf(setting.register to setting.currentValue!!) + setting.additionalWriteData.toList()
        }.toMap()
}

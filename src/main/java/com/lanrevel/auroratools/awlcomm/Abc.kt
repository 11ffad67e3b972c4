/*
 * Works out which features and connected devices a controller board supports, and which register
 * read/write commands to use with it, from register values read in several rounds. The caller
 * first reads the register listed by getRegistersBase and passes it to the constructor, which
 * fixes abcFirmwareVersion. It then reads the registers from getRegistersInitAbcFeatures and
 * passes them to initAbcFeatures, which sets the board type, feature flags, device support and
 * finally axbFeatures. Only after that do getRegistersConnectedDevices/initConnectedDevices and
 * getRegistersPostAwl/initPostAwlFeatures return or do anything, since they depend on the DevRegs
 * flags and isPostAwlAbcVersion set there. Each get method lists registers and its init method
 * reads the same ones back, so their firmware gates must stay in step.
 */
package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.AbcBaseType
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareBetaId
import com.lanrevel.auroratools.awlcomm.registers.RegFirmwareRevision
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric

/**
 * Capabilities of the connected ABC board, derived from the registers it reports.
 * @property [abcFirmwareVersion] ABC firmware version
 * @property [abcBetaVersion] ABC firmware beta ID
 * @property [abcFirmwareVersionDisplay] ABC firmware version as text
 * @property [abcBetaIdDisplay] ABC firmware beta ID as text
 * @property [axbFirmwareVersion] AXB firmware version
 * @property [axbBetaVersion] AXB firmware beta ID
 * @property [abcBaseType] Defines operating mechanics of the unit
 * @property [isAbcB] Dual ABC jumper set to "B"
 */
class Abc(regData: AbcRegisters) {
    // ABC board type, see [Type]
    var abcBoardType: Int = 0
    // Model number and serial number registers
    lateinit var modelNumber: String
    /**
     * Like modelNumber and abcPartNumber, this stays unassigned until initAbcFeatures runs;
     * reading any of the three earlier, including through equals or hashCode, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serialNumber: String
    // AbcPart Number register
    lateinit var abcPartNumber: String
    /**
     * Read once during construction, so the AbcRegisters passed in must already hold the register
     * that getRegistersBase lists. Every firmware threshold in this class compares against this
     * value.
     */
    val abcFirmwareVersion: Int = regData.AbcFirmwareRevision().value()
    /**
     * Stays 0 until initAbcFeatures copies in the beta ID register value.
     */
    var abcBetaVersion: Int = 0
    private var abcFirmwareVersionDisplay: String = regData.AbcFirmwareRevision().toText()
    /**
     * Stays empty until initAbcFeatures runs, so abcVersionDisplay shows only the firmware
     * revision text before then.
     */
    private var abcBetaIdDisplay: String = ""
    /**
     * Remains 0 when ABC firmware is below 200, because the AXB registers are then neither
     * requested nor read. That 0 makes initExtendedFeatures return early, leaving axbFeatures all
     * false.
     */
    var axbFirmwareVersion: Int = 0
    var axbBetaVersion: Int = 0
    /**
     * Set by initAbcFeatures when ABC firmware is 300 or more; getRegistersPostAwl and
     * initPostAwlFeatures do nothing while it is false.
     */
    var isPostAwlAbcVersion = false
    /**
     * Fixed at construction, like supportsVsPumpFaultLatch below, and never recomputed. For
     * example, firmware 299 gives false here but true for supportsVsPumpFaultLatch (threshold
     * 299).
     */
    var supportsFullSccFeatures = abcFirmwareVersion >= 300
    var is7SeriesUnit = false
    var is7SeriesSplit = false
    var is5SeriesUnit = false
    var isWaterToWaterUnit = false
    var isDemoUnit = false
    var isEvpUnit = false
    var hasDanfossCDS801 = false
    var supportsVsPumpFaultLatch = abcFirmwareVersion >= 299
    var supportsVsPumpOverride = false
    var supportsTestMode = false
    var supportsVsConfig = false
    /**
     * Set in two places: initAbcFeatures for several board types, and initExtendedFeatures for
     * ABCSTDU, ABCSTDUX and ABCRTU at firmware 304. For those three types it therefore also needs
     * AXB firmware 102 or more.
     */
    var supportsEHPowerMode = false
    var supportsExtendedFlowMeters = false
    var supportsDualABC = false
    var isNdwUnit = false
    /**
     * Chosen per board type by initAbcFeatures. Either V2 or V3 makes getSupportedDevices consider
     * the ten main devices; only V3 adds za1 and za2. With both false, the connected-device
     * methods return an empty list or do nothing.
     */
    var supportsDevRegsV2 = false
    var supportsDevRegsV3 = false
    /**
     * Assigned near the end of initAbcFeatures from is7SeriesUnit and the DIP switch, and read by
     * equals and hashCode.
     */
    lateinit var abcBaseType: AbcBaseType
    var isAbcB : Boolean = false
    /**
     * Replaced as a whole object by initExtendedFeatures, not edited in place.
     */
    var axbFeatures = AxbFeatures()
    var supportsActiveChargeAssist = false
    /**
     * The single Devices instance whose isSupported flags initAbcFeatures sets. Its Device entries
     * hold register objects taken from DeviceRegs, which are shared by every Devices instance.
     */
    val devices = Devices()

    /**
     * Extended AXB features, set from the ABC board type and firmware version.
     */
    data class AxbFeatures (
        var supports3Phase: Boolean = false,
        var supports3SpeedPumps: Boolean = false,
        var supportsPowerAdjustmentFactor: Boolean = false,
        var supportsCommercialEcms: Boolean = false,
        var supportsLoopPressureSensor: Boolean = false,
        var supportsVsPumpOutputRead: Boolean = false,
        var supportsRooftopBlowers: Boolean = false,
        var supportsCommercialBcs: Boolean = false,
        var supportsVsX2Pump: Boolean = false)

    /**
     * These codes are the values of abcBoardType, which the when blocks in initExtendedFeatures and
     * initAbcFeatures match on.
     */
    class Type {
        companion object {
            const val ABCUNDEFINED = 0
            const val ABCSTD = 1
            const val ABCRESERVED = 2
            const val ABCVSP = 3
            const val ABCWWC = 4
            const val ABCEVP = 5
            const val ABCWWB = 6
            const val ABCVSCS = 7
            const val ABCVSCL = 8
            const val ABCVSCRW = 9
            const val ABCVSWWB = 10
            const val ABCSTDU = 11
            const val ABCSTDUX = 12
            const val ABCVSPU = 13
            const val ABCSPL = 14
            const val ABCRTU = 15
            const val ABCDEM = 16
            const val ABCSPLVS = 17
            const val ABCFLEXAIR = 18
            const val ABCFLEXGEO = 19
            const val ABCVSCS2 = 20
            /**
             * Lies outside the consecutive 0..20 range. initAbcFeatures has no branch for it, so a
             * board reporting it gets the default 5-series feature set.
             */
            const val ABCUNKNOWN = 0xFFFF
            // Get board type string
            fun asString(typeValue:Int): String {
                // Returns the constant's name for each known code. Any other value, e.g. 21,
                // yields "Not Found", while 0xFFFF yields "ABCUNKNOWN".
                val result: String
                when (typeValue) {
                    ABCUNDEFINED -> result = "ABCUNDEFINED"
                    ABCSTD -> result = "ABCSTD"
                    ABCRESERVED-> result = "ABCRESERVED"
                    ABCVSP -> result = "ABCVSP"
                    ABCWWC -> result = "ABCWWC"
                    ABCEVP -> result = "ABCEVP"
                    ABCWWB -> result = "ABCWWB"
                    ABCVSCS -> result = "ABCVSCS"
                    ABCVSCL -> result = "ABCVSCL"
                    ABCVSCRW -> result = "ABCVSCRW"
                    ABCVSWWB -> result = "ABCVSWWB"
                    ABCSTDU -> result = "ABCSTDU"
                    ABCSTDUX -> result = "ABCSTDUX"
                    ABCVSPU -> result = "ABCVSPU"
                    ABCSPL -> result = "ABCSPL"
                    ABCRTU -> result = "ABCRTU"
                    ABCDEM -> result = "ABCDEM"
                    ABCSPLVS -> result = "ABCSPLVS"
                    ABCFLEXAIR -> result = "ABCFLEXAIR"
                    ABCFLEXGEO -> result = "ABCFLEXGEO"
                    ABCVSCS2 -> result = "ABCVSCS2"
                    ABCUNKNOWN -> result = "ABCUNKNOWN"
                    else -> result = "Not Found"
                }
                return result
            }
        }
    }

    /**
     * Runs only as the last step of initAbcFeatures, because it needs both abcBoardType and
     * axbFirmwareVersion already set there. It fills a fresh AxbFeatures per board type and
     * firmware level, then assigns it to axbFeatures.
     */
    private fun initExtendedFeatures(){
        // On this early return axbFeatures keeps whatever it held before (all false on a new
        // instance), and the supportsEHPowerMode assignments further down are skipped too.
        if (axbFirmwareVersion < 102) return // No extended AXB features below AXB firmware 102
        // A new object is built rather than the old one edited, so flags from an earlier call
        // cannot carry over into this one.
        val features = AxbFeatures()

        // Most branches unlock their base set at ABC firmware 299, but the supportsVsX2Pump
        // threshold differs by type. It is 300 for WWB/VSWWB/VSCRW, 301 for WWC, 303 for
        // STD/STDU/STDUX/VSP/SPL/SPLVS/VSPU, 304 for RTU/VSCS/VSCL and 305 for EVP. ABCDEM never
        // gets it. For example, ABCEVP at firmware 303 with AXB 110 gets the 299 set but no VsX2
        // pump.
        when (abcBoardType) {
            Type.ABCSTDU, Type.ABCSTDUX -> {
                if (abcFirmwareVersion >= 299) {
                    features.supports3Phase = true
                    features.supports3SpeedPumps = true
                    features.supportsPowerAdjustmentFactor = true
                    features.supportsCommercialEcms = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                }
                if (abcFirmwareVersion >= 303) {
                    features.supportsVsX2Pump = true
                }
                // EH Power Mode
                if (abcFirmwareVersion >= 304) {
                    // Set on the Abc itself rather than on features, so it stays set even when
                    // axbFeatures is later replaced.
                    supportsEHPowerMode = true
                }
            }
            Type.ABCVSP -> {
                if (abcFirmwareVersion >= 299) {
                    features.supports3SpeedPumps = true
                    features.supportsCommercialEcms = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                }
                if (abcFirmwareVersion >= 303) {
                    features.supportsVsX2Pump = true
                }
            }

            // Rooftop Unit
            Type.ABCRTU -> {
                // The only branch that enables supportsRooftopBlowers, and it puts VsX2 and EH
                // power mode behind firmware 304.
                if (abcFirmwareVersion >= 299) {
                    features.supports3Phase = true
                    features.supports3SpeedPumps = true
                    features.supportsPowerAdjustmentFactor = true
                    features.supportsCommercialEcms = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                    features.supportsRooftopBlowers = true
                }
                if (abcFirmwareVersion >= 304) {
                    features.supportsVsX2Pump = true
                    supportsEHPowerMode = true
                }
            }
            // Demo Unit
            Type.ABCDEM -> {
                if (abcFirmwareVersion >= 299) {
                    features.supports3Phase = true
                    features.supports3SpeedPumps = true
                    features.supportsPowerAdjustmentFactor = true
                    features.supportsCommercialEcms = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                }
            }
            // Split
            Type.ABCSPL -> {
                if (abcFirmwareVersion >= 299) {
                    features.supports3Phase = true
                    features.supports3SpeedPumps = true
                    features.supportsPowerAdjustmentFactor = true
                    features.supportsCommercialEcms = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                }
                if (abcFirmwareVersion >= 303) {
                    features.supportsVsX2Pump = true
                }
            }
            Type.ABCSPLVS, Type.ABCVSPU -> {
                if (abcFirmwareVersion >= 299) {
                    features.supports3SpeedPumps = true
                    features.supportsCommercialEcms = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                }
                if (abcFirmwareVersion >= 303) {
                    features.supportsVsX2Pump = true
                }
            }
            Type.ABCSTD -> {
                if (abcFirmwareVersion >= 299) {
                    features.supports3Phase = true
                    features.supports3SpeedPumps = true
                    features.supportsPowerAdjustmentFactor = true
                    features.supportsCommercialEcms = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                }
                if (abcFirmwareVersion >= 303) {
                    features.supportsVsX2Pump = true
                }
            }
            Type.ABCWWC -> {
                // The water-to-water and EVP branches (WWC, EVP, WWB, VSWWB, VSCRW) never set
                // supportsCommercialEcms.
                if (abcFirmwareVersion >= 299) {
                    features.supports3Phase = true
                    features.supports3SpeedPumps = true
                    features.supportsPowerAdjustmentFactor = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                }
                if (abcFirmwareVersion >= 301) {
                    features.supportsVsX2Pump = true
                }
            }
            Type.ABCEVP -> {
                if (abcFirmwareVersion >= 299) {
                    features.supports3Phase = true
                    features.supports3SpeedPumps = true
                    features.supportsPowerAdjustmentFactor = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                }
                if (abcFirmwareVersion >= 305) {
                    features.supportsVsX2Pump = true
                }
            }
            Type.ABCWWB -> {
                if (abcFirmwareVersion >= 299) {
                    features.supports3SpeedPumps = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                }
                if (abcFirmwareVersion >= 300) {
                    features.supportsVsX2Pump = true
                }
            }
            Type.ABCVSCS -> {
                if (abcFirmwareVersion >= 299) {
                    features.supports3SpeedPumps = true
                    features.supportsCommercialEcms = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                }
                if (abcFirmwareVersion >= 304) {
                    features.supportsVsX2Pump = true
                }
            }
            Type.ABCVSWWB, Type.ABCVSCRW -> {
                if (abcFirmwareVersion >= 299) {
                    features.supports3SpeedPumps = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                }
                if (abcFirmwareVersion >= 300) {
                    features.supportsVsX2Pump = true
                }
            }
            Type.ABCVSCL -> {
                // The only branch that enables supportsCommercialBcs.
                if (abcFirmwareVersion >= 299) {
                    features.supports3SpeedPumps = true
                    features.supportsLoopPressureSensor = true
                    features.supportsVsPumpOutputRead = true
                    features.supportsCommercialBcs = true
                }
                if (abcFirmwareVersion >= 304) {
                    features.supportsVsX2Pump = true
                }
            }

            else -> {
                /** INTENTIONALLY LEFT BLANK */
            }
        }

        // Assigned after the when, so board types with no branch, or firmware below 299, still get
        // an all-false AxbFeatures once AXB firmware is at least 102.
        axbFeatures = features
    }

    /**
     * A Kotlin object, created once on first use. It holds one AbcRegisters and one instance of
     * each device register. Every Devices instance, in every Abc, therefore points at the same
     * register objects, and each initConnectedDevices call rebinds them to the newest register
     * map.
     */
    private object DeviceRegs {
        val reg = AbcRegisters()
        val tStatRegs = DeviceRegisters(reg.TStatCommStatus(), reg.TStatFirmwareRevision(), reg.TStatFirmwareBetaId())
        val dataLoggerRegs = DeviceRegisters(reg.DataLoggerCommStatus())
        val axb1Regs = DeviceRegisters(reg.Axb1CommStatus(), reg.Axb1SoftwareRevision(), reg.Axb1SoftwareBetaId(), reg.Axb1DeviceName())
        val ahbRegs = DeviceRegisters(reg.Axb2CommStatus(), reg.Axb2SoftwareRevision(), reg.Axb2SoftwareBetaId(), reg.Axb2DeviceName())
        val iz2Regs = DeviceRegisters(reg.Iz2CommStatus(), reg.Iz2SoftwareRevision(), reg.Iz2SoftwareBetaId())
        val aocRegs = DeviceRegisters(reg.DanfossAocCommStatus(), reg.DanfossAocSoftwareVersion())
        val mocRegs = DeviceRegisters(reg.DanfossMocCommStatus(), reg.DanfossMocSoftwareVersion())
        val eev1Regs = DeviceRegisters(reg.DanfossEev1CommStatus(), reg.DanfossEev1SoftwareVersion())
        val eev2Regs = DeviceRegisters(reg.DanfossEev2CommStatus(), reg.DanfossEev2SoftwareVersion())
        val za1Regs = DeviceRegisters(reg.ZA1CommStatus(), reg.ZA1SoftwareRevision(), reg.ZA1FirmwareBetaId())
        val za2Regs = DeviceRegisters(reg.ZA2CommStatus(), reg.ZA2SoftwareRevision(), reg.ZA2FirmwareBetaId())
        val awlRegs = DeviceRegisters(reg.AWLCommStatus(), reg.AwlSoftwareRevision(), reg.AwlSoftwareBetaId())
    }

    /**
     * Devices that may be connected to the ABC; their support flags are set by initAbcFeatures.
     */
    data class Devices(
        // All supported regs
        var tst: Device = Device("TStat", DeviceRegs.tStatRegs),
        var log: Device = Device("LOG", DeviceRegs.dataLoggerRegs, isLoggingDevice = true),
        var axb1 : Device = Device("AXB",DeviceRegs.axb1Regs),
        var ahb: Device = Device("AHB",DeviceRegs.ahbRegs),
        var iz2 : Device = Device("IZ2",DeviceRegs.iz2Regs),
        var vsd: Device = Device("AOC", DeviceRegs.aocRegs),
        var moc: Device = Device("MOC", DeviceRegs.mocRegs),
        var eev1: Device = Device("EEV1", DeviceRegs.eev1Regs),
        var eev2: Device = Device("EEV2", DeviceRegs.eev2Regs),
        var awl: Device = Device("AWL", DeviceRegs.awlRegs),
        var za1: Device = Device("ZA1", DeviceRegs.za1Regs), // ZA version logic
        var za2: Device = Device("ZA2", DeviceRegs.za2Regs) // ZA version logic
    ) {
        /**
         * Returns the devices whose isSupported flag is set, chosen by the DevRegs generation
         * passed in. mutableSetOf keeps insertion order, so the result follows the listed order
         * and holds no duplicates.
         */
        fun getSupportedDevices(supportsV2: Boolean, supportsV3: Boolean): List<Device> {
            val list = mutableSetOf<Device>()

            // V3 is a superset of V2, so either flag admits the ten base devices. With both false
            // the result is empty.
            if (supportsV2 || supportsV3) {
                list.addAll(listOf(tst, log, axb1, ahb, iz2, vsd, moc, eev1, eev2, awl).filter { it.isSupported })
            }

            // The zone devices are reported only under V3. ABCVSCL and ABCRTU mark them supported,
            // and both of those also set V3.
            if (supportsV3) {
                list.addAll(listOf(za1, za2).filter { it.isSupported })
            }

            // Copies the set into a new list, so callers cannot change the set through it.
            return list.toList()
        }
    }

    /**
     * Get registers for devices configuration & information i.e. communication status, firmware revision, etc.
     */
    fun getRegistersConnectedDevices() : MutableList<RegGeneric> {
        // Flattens every supported device's registers in device order. The list is empty until
        // initAbcFeatures has set a DevRegs flag and device support.
        val regList = mutableListOf<RegGeneric>()

        devices.getSupportedDevices(supportsDevRegsV2, supportsDevRegsV3).forEach { device ->
            regList.addAll(device.registers.asList())
        }

        return regList
    }

    /**
     * Fills in the connected devices from the registers of getRegistersConnectedDevices.
     * @param regData Updated version of the currently stored registers instance
     */
    fun initConnectedDevices(regData: AbcRegisters) {
        // getSupportedDevices would return nothing here anyway; the early return also skips
        // defining the helper below.
        if (!(supportsDevRegsV2 || supportsDevRegsV3)) return // Connected devices regs NOT supported.

        // Binds the revision and beta registers to the new register map before reading them. The
        // display string is the revision register's string form followed by the beta register's,
        // or by nothing when the device has no beta register.
        fun Device.addVersion(version: RegFirmwareRevision?, betaId: RegFirmwareBetaId?) {
            version?.inRegisterMap = regData.registerDataMap
            betaId?.inRegisterMap = regData.registerDataMap
            val beta = betaId ?: ""
            // A device without a revision register keeps whatever version it already had.
            version?.let {
                this.version = DeviceVersion(it.value(), betaId?.value(), "$it${beta}")
            }
        }

        // Walks the same device set that getRegistersConnectedDevices listed, so each register
        // read here was requested there, provided the DevRegs flags have not changed between the
        // two calls.
        devices.getSupportedDevices(supportsDevRegsV2, supportsDevRegsV3).forEach {
            // Get communication status
            it.commStatus = it.registers.commStatus.let { commStatusReg ->
                commStatusReg.inRegisterMap = regData.registerDataMap
                // The shared register object must be pointed at regData's map before value() is
                // read; otherwise it would read the map from an earlier call.
                commStatusReg.value()
            }

            // Get part number
            it.partNumber = it.registers.partNumberReg?.let { partNumberReg ->
                partNumberReg.inRegisterMap = regData.registerDataMap
                partNumberReg.toText()
            }

            // Get version
            it.addVersion(it.registers.firmwareRevision, it.registers.firmwareBetaId)
        }
    }

    /**
     * Uses a fresh AbcRegisters only to name the registers to request. initAbcFeatures reads each
     * of them back from the AbcRegisters the caller fills.
     */
    fun getRegistersInitAbcFeatures(): List<RegGeneric> {
        val registers = AbcRegisters()
        val regList = mutableListOf<RegGeneric>()
        // System data
        regList.add(registers.ModelNumber())
        regList.add(registers.SerialNumber())
        regList.add(registers.AbcFirmwareBetaId())
        // ABC Part number
        regList.add(registers.AbcPartNumber())

        // AuroraSystemType register:
        regList.add(registers.AuroraSystemType())

        // DIP switch settings (Used to find Available Features)
        regList.add(registers.DipSwitchSettings().Sw2_6CcOperation())

        // The same firmware-200 gate guards the AXB reads in initAbcFeatures; change both
        // together, or initAbcFeatures will read registers that were never requested.
        if (abcFirmwareVersion >= 200) {
            regList.add(registers.Axb1SoftwareRevision())
            regList.add(registers.Axb1SoftwareBetaId())
        }

        return regList
    }

    // Reads the board identity and sets the feature flags from the registers of getRegistersInitAbcFeatures()
    fun initAbcFeatures(regData: AbcRegisters) {
        // Must run after the constructor, with regData holding the registers from
        // getRegistersInitAbcFeatures.
        val abcBetaReg = regData.AbcFirmwareBetaId()
        abcBetaVersion = abcBetaReg.value()
        abcBetaIdDisplay = abcBetaReg.toText()

        // AWL support is recorded here but is only reported when the board branch below also sets
        // V2 or V3; ABCSTD below firmware 200 sets neither.
        if (abcFirmwareVersion >= 300) {
            isPostAwlAbcVersion = true
            devices.awl.let {
                it.isSupported = true
            }
        }

        // Model and serial number registers
        modelNumber = regData.ModelNumber().value()
        serialNumber = regData.SerialNumber().value()
        // Get ABC Part Num as String
        abcPartNumber = regData.AbcPartNumber().toText()

        // Board type from the system type register, else from the part number
        abcBoardType = if (regData.AuroraSystemType().getBoardType() != Type.ABCUNDEFINED) regData.AuroraSystemType().getBoardType() else regData.AbcPartNumber().boardType

        // abcBoardType is now set. The system-type register is used unless it reports ABCUNDEFINED
        // (0), in which case the part number's board type is used; e.g. system type 0 with a part
        // number type of ABCVSP gives 3.
        if (abcFirmwareVersion >= 200) {
            axbFirmwareVersion = regData.Axb1SoftwareRevision().value()
            axbBetaVersion = regData.Axb1SoftwareBetaId().value()
        }

        // Set up bools (feature based checks)
        when (abcBoardType) {
            // Each branch only sets flags to true and marks devices supported; nothing here clears
            // a flag, so calling this again on the same instance can add flags but never remove
            // them.
            Type.ABCSTDU, Type.ABCSTDUX -> {
                is5SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV2 = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.iz2.isSupported = true
            }
            Type.ABCVSPU -> {
                if (abcFirmwareVersion >= 304) {
                    supportsEHPowerMode = true
                }

                supportsVsPumpOverride = true
                is7SeriesUnit = true
                supportsTestMode = true
                supportsDevRegsV2 = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.iz2.isSupported = true
                devices.vsd.isSupported = true
                devices.moc.isSupported = true
                devices.eev2.isSupported = true
            }
            Type.ABCSPL -> {
                if (abcFirmwareVersion >= 304) {
                    supportsEHPowerMode = true
                }

                is5SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV2 = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.ahb.isSupported = true
                devices.iz2.isSupported = true
            }
            Type.ABCVSP -> {
                if (abcFirmwareVersion >= 304) {
                    supportsEHPowerMode = true
                }

                is7SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV2 = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.iz2.isSupported = true
                devices.vsd.isSupported = true
                devices.moc.isSupported = true
                devices.eev2.isSupported = true
            }
            Type.ABCVSCS -> {
                if (abcFirmwareVersion >= 304) {
                    supportsEHPowerMode = true
                }

                is7SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV3 = true
                supportsVsConfig = true
                supportsExtendedFlowMeters = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.iz2.isSupported = true
                devices.vsd.isSupported = true
            }
            Type.ABCWWC -> {
                is5SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV2 = true
                isWaterToWaterUnit = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
            }
            // Below firmware 200 this branch sets nothing. Such a board has no DevRegs support and
            // no devices, and its base type comes from the DIP switch alone.
            Type.ABCSTD -> {
                // Gen 1 compatibility logic
                if (abcFirmwareVersion >= 200) {
                    is5SeriesUnit = true

                    if (abcFirmwareVersion >= 201) {
                        supportsVsPumpOverride = true
                    }

                    if (abcFirmwareVersion >= 304) {
                        supportsEHPowerMode = true
                    }

                    supportsTestMode = true
                    supportsDevRegsV2 = true

                    devices.tst.isSupported = true
                    devices.axb1.isSupported = true
                    devices.iz2.isSupported = true
                }
            }
            Type.ABCSPLVS -> {
                if (abcFirmwareVersion >= 304) {
                    supportsEHPowerMode = true
                }

                is7SeriesUnit = true
                is7SeriesSplit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV2 = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.iz2.isSupported = true
                devices.vsd.isSupported = true
                devices.moc.isSupported = true
                devices.eev1.isSupported = true
                devices.eev2.isSupported = true
                devices.ahb.isSupported = true
            }
            // Unlike the other variable-speed branches, EH power mode here has no firmware
            // threshold.
            Type.ABCVSCS2 -> {
                is7SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV3 = true
                supportsVsConfig = true
                supportsExtendedFlowMeters = true
                supportsEHPowerMode = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.iz2.isSupported = true
                devices.vsd.isSupported = true
            }
            Type.ABCVSCL -> {
                if (abcFirmwareVersion >= 304) {
                    supportsEHPowerMode = true
                }

                is7SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV3 = true
                supportsVsConfig = true
                supportsExtendedFlowMeters = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.iz2.isSupported = true
                devices.vsd.isSupported = true
                devices.za1.isSupported = true
            }
            // ABCVSWWB and ABCVSCRW do not mark the thermostat supported; only the AXB and drive
            // devices are reported.
            Type.ABCVSWWB -> {
                is7SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV3 = true
                supportsVsConfig = true
                supportsExtendedFlowMeters = true
                isWaterToWaterUnit = true
                supportsDualABC = true

                devices.axb1.isSupported = true
                devices.vsd.isSupported = true
            }
            Type.ABCVSCRW -> {
                is7SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV3 = true
                isWaterToWaterUnit = true
                supportsVsConfig = true

                devices.axb1.isSupported = true
                devices.vsd.isSupported = true
            }
            Type.ABCRTU -> {
                is5SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV3 = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.iz2.isSupported = true
                devices.za1.isSupported = true
                devices.za2.isSupported = true
            }
            Type.ABCDEM -> {
                isDemoUnit = true
                is5SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV2 = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.iz2.isSupported = true
            }
            Type.ABCEVP -> {
                is5SeriesUnit = true
                isEvpUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV2 = true
                isWaterToWaterUnit = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.iz2.isSupported = true
            }
            // The DevRegs generation depends on firmware: e.g. 302 gives V2, 303 gives V3. Under
            // V3 the zone devices are still excluded because they are not marked supported.
            Type.ABCWWB -> {
                is5SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                isWaterToWaterUnit = true
                supportsDualABC = true
                isNdwUnit = true

                if (abcFirmwareVersion >= 303) {
                    supportsDevRegsV3 = true
                } else {
                    supportsDevRegsV2 = true
                }

                supportsExtendedFlowMeters = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
            }
            else -> {
                // Reached by every code without its own branch, including ABCUNDEFINED,
                // ABCRESERVED, ABCFLEXAIR, ABCFLEXGEO, ABCUNKNOWN and any out-of-range value.
                is5SeriesUnit = true
                supportsVsPumpOverride = true
                supportsTestMode = true
                supportsDevRegsV2 = true

                devices.tst.isSupported = true
                devices.axb1.isSupported = true
                devices.iz2.isSupported = true
            }
        }

        // The DIP reading is inverted: a false switch means dual capacity.
        val isDualCapacity = !regData.DipSwitchSettings().Sw2_6CcOperation().toBoolean()
        // Variable speed takes precedence, so a 7-series board reports VARIABLE_SPEED whatever the
        // DIP switch says; only 5-series and other boards reach the capacity check.
        abcBaseType = if (is7SeriesUnit) {
            AbcBaseType.VARIABLE_SPEED
        } else if (isDualCapacity) {
            AbcBaseType.DUAL_CAPACITY
        } else {
            AbcBaseType.SINGLE_CAPACITY
        }
        // The dual-ABC jumper is read for every board type, not only those that set
        // supportsDualABC.
        isAbcB = regData.DipSwitchSettings().DualAbcJumper().isAbcB()

        // Must stay last, because it reads abcBoardType and axbFirmwareVersion set above.
        initExtendedFeatures()
    }

    /**
     * Returns an empty list until initAbcFeatures has set isPostAwlAbcVersion, that is, for ABC
     * firmware below 300.
     */
    fun getRegistersPostAwl() : MutableList<RegGeneric> {
        val registers = AbcRegisters()
        val regList = mutableListOf<RegGeneric>()

        if (isPostAwlAbcVersion) {
            regList.add(registers.EnteringWaterTemp())
            regList.add(registers.SuctionPressure())
        }

        return regList
    }

    /**
     * Expects regData holding the registers from getRegistersPostAwl. It does nothing under the
     * same condition that leaves that list empty.
     */
    fun initPostAwlFeatures(regData: AbcRegisters) {
        if (!isPostAwlAbcVersion) return

        // Both registers must report enabled; if either is disabled, the feature stays off.
        supportsActiveChargeAssist = regData.EnteringWaterTemp().isEnabled && regData.SuctionPressure().isEnabled
    }

    /**
     * Picks the command from the fixed firmware version. For example, firmware 250 reads with
     * readregsex but still writes with writeregs.
     */
    val regReadCommand: String
        get() = when {
            abcFirmwareVersion >= 200 -> CMD_READ_REGS_EX
            else -> CMD_READ_REGS
        }

    val regWriteCommand: String
        get() = when {
            // The extended write command needs firmware 300, a higher threshold than the extended
            // read command.
            abcFirmwareVersion >= 300 -> CMD_WRITE_REGS_EX
            else -> CMD_WRITE_REGS
        }

    /**
     * Only boards below firmware 200 get a limit of 5 writes per request; null means no limit is
     * set here.
     */
    val maxRegWritesPerRequest: Int?
        get() = when {
            abcFirmwareVersion < 200 -> 5
            else -> null
        }

    /**
     * Before initAbcFeatures the beta part is empty, so only the firmware revision text appears.
     */
    val abcVersionDisplay: String
    get() = "$abcFirmwareVersionDisplay$abcBetaIdDisplay"

    /**
     * Compares every piece of state, including axbFeatures and devices, which compare by value
     * because both are data classes. Both objects must have been through initAbcFeatures, since
     * the lateinit fields are read here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // After the javaClass check this cast cannot fail; it smart-casts other so its private
        // display fields can be read.
        other as Abc

        if (abcBaseType != other.abcBaseType) return false
        if (isAbcB != other.isAbcB) return false
        if (abcBoardType != other.abcBoardType) return false
        if (modelNumber != other.modelNumber) return false
        if (serialNumber != other.serialNumber) return false
        if (abcPartNumber != other.abcPartNumber) return false
        if (abcFirmwareVersion != other.abcFirmwareVersion) return false
        if (abcBetaVersion != other.abcBetaVersion) return false
        if (abcFirmwareVersionDisplay != other.abcFirmwareVersionDisplay) return false
        if (abcBetaIdDisplay != other.abcBetaIdDisplay) return false
        if (axbFirmwareVersion != other.axbFirmwareVersion) return false
        if (axbBetaVersion != other.axbBetaVersion) return false
        if (isPostAwlAbcVersion != other.isPostAwlAbcVersion) return false
        if (supportsFullSccFeatures != other.supportsFullSccFeatures) return false
        if (is7SeriesUnit != other.is7SeriesUnit) return false
        if (is7SeriesSplit != other.is7SeriesSplit) return false
        if (is5SeriesUnit != other.is5SeriesUnit) return false
        if (isWaterToWaterUnit != other.isWaterToWaterUnit) return false
        if (isDemoUnit != other.isDemoUnit) return false
        if (isEvpUnit != other.isEvpUnit) return false
        if (hasDanfossCDS801 != other.hasDanfossCDS801) return false
        if (supportsVsPumpFaultLatch != other.supportsVsPumpFaultLatch) return false
        if (supportsVsPumpOverride != other.supportsVsPumpOverride) return false
        if (supportsTestMode != other.supportsTestMode) return false
        if (supportsVsConfig != other.supportsVsConfig) return false
        if (supportsEHPowerMode != other.supportsEHPowerMode) return false
        if (supportsExtendedFlowMeters != other.supportsExtendedFlowMeters) return false
        if (supportsDualABC != other.supportsDualABC) return false
        if (isNdwUnit != other.isNdwUnit) return false
        if (supportsDevRegsV2 != other.supportsDevRegsV2) return false
        if (supportsDevRegsV3 != other.supportsDevRegsV3) return false
        if (axbFeatures != other.axbFeatures) return false
        if (supportsActiveChargeAssist != other.supportsActiveChargeAssist) return false
        if (devices != other.devices) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, in the usual multiply-by-31 chain, so
        // equal objects get equal hashes. Int fields are added directly, without calling hashCode.
        // Like equals, it throws if initAbcFeatures has not run.
        var result = abcBaseType.hashCode()
        result = 31 * result + isAbcB.hashCode()
        result = 31 * result + abcBoardType
        result = 31 * result + modelNumber.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + abcPartNumber.hashCode()
        result = 31 * result + abcFirmwareVersion
        result = 31 * result + abcBetaVersion
        result = 31 * result + abcFirmwareVersionDisplay.hashCode()
        result = 31 * result + abcBetaIdDisplay.hashCode()
        result = 31 * result + axbFirmwareVersion
        result = 31 * result + axbBetaVersion
        result = 31 * result + isPostAwlAbcVersion.hashCode()
        result = 31 * result + supportsFullSccFeatures.hashCode()
        result = 31 * result + is7SeriesUnit.hashCode()
        result = 31 * result + is7SeriesSplit.hashCode()
        result = 31 * result + is5SeriesUnit.hashCode()
        result = 31 * result + isWaterToWaterUnit.hashCode()
        result = 31 * result + isDemoUnit.hashCode()
        result = 31 * result + isEvpUnit.hashCode()
        result = 31 * result + hasDanfossCDS801.hashCode()
        result = 31 * result + supportsVsPumpFaultLatch.hashCode()
        result = 31 * result + supportsVsPumpOverride.hashCode()
        result = 31 * result + supportsTestMode.hashCode()
        result = 31 * result + supportsVsConfig.hashCode()
        result = 31 * result + supportsEHPowerMode.hashCode()
        result = 31 * result + supportsExtendedFlowMeters.hashCode()
        result = 31 * result + supportsDualABC.hashCode()
        result = 31 * result + isNdwUnit.hashCode()
        result = 31 * result + supportsDevRegsV2.hashCode()
        result = 31 * result + supportsDevRegsV3.hashCode()
        result = 31 * result + axbFeatures.hashCode()
        result = 31 * result + supportsActiveChargeAssist.hashCode()
        result = 31 * result + devices.hashCode()
        return result
    }

    companion object {
        const val CMD_READ_REGS = "readregs"
        const val CMD_READ_REGS_EX = "readregsex"
        const val CMD_READ_REGS_EX2 = "readregsex2"
        const val CMD_WRITE_REGS = "writeregs"
        const val CMD_WRITE_REGS_EX = "writeregsex"

        /**
         * Lists only the firmware revision register. It sits in the companion because the
         * constructor needs that value before any instance exists.
         */
        fun getRegistersBase() : MutableList<RegGeneric> {
            val registerList = mutableListOf<RegGeneric>()
            registerList.add(AbcRegisters().AbcFirmwareRevision())
            return  registerList
        }
    }
}

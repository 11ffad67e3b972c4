package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.data.AuroraDevice
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric

/**
 * Describes one read. The response must list values in ascending register order, because
 * parseAccResponse pairs them by index with the sorted register list.
 */
data class RegisterReadRequest
(
    private var registersToRead: List<RegGeneric>,
    var device: AuroraDevice = AuroraDevice.ABC,
    var doAbcInfoCheck: Boolean = true,
    var retryAttempts: Int = 0,
    var retryDelayMs: Long = 200,
    var readTimeoutMs: Long? = null,
    var abc: Abc? = null,
    var srcList: ReqSrcTagMutableList = emptyReqSrcTagList()
)
{
    //List of register numbers to read packaged as a distinct sorted list of normalized registers.
    private val regsToReadNormalized: MutableList<Int>

    init
    {
        // Registers shared by several RegGeneric entries are read once. Sorting puts consecutive
        // numbers next to each other so they can be grouped into blocks.
        regsToReadNormalized = registersToRead.map {regRead ->
            regRead.registers
        }.flatten().distinct().toMutableList()
        regsToReadNormalized.sort()
    }

    val regReadCommand: String get()
    {
        // With no abc, or no command from it, the plain readregs command is used.
        return abc?.regReadCommand ?: "readregs"
    }

    //Returns the read request strings, joined into one semicolon delimited string unless the command is readregs.
    val readRequestStringList: List<String> get() = run {
        if (regReadCommand != "readregs")
        {
            // Other commands send every block in one message, e.g. "10,3;20,1;" with a trailing
            // semicolon. readregs sends one string per block.
            listOf(readRequestStrings.joinToString(separator = ";", postfix = ";"))
        }
        else
        {
            readRequestStrings
        }
    }

    //Returns a list of readreg,block_size strings that are combined before sending.
    private val readRequestStrings: List<String> get() = run {

        //Consecutive register numbers are grouped into blocks of start register and count.
        var regCount = 1
        // Registers 10, 11, 12 and 20 give "10,3" and "20,1", and an empty list gives no strings.
        // LinkedHashMap keeps blocks in ascending order.
        val readRequests = LinkedHashMap<Int, Int>()

        var startReg = 0
        for ((i, reg) in regsToReadNormalized.withIndex())
        {
            if (regCount == 1)
            {
                // start a new block at this register
                readRequests[reg] = 1
                startReg = reg
            }

            // The last register has no successor, and its block count is already stored.
            if (regsToReadNormalized.size > i + 1)
            {
                val nextReg = regsToReadNormalized[i + 1]

                if (nextReg == reg + 1)
                {
                    // if nextReg is sequential, increase reg count
                    regCount += 1
                    readRequests[startReg] = regCount
                }
                else
                {
                    //Next register is not sequential so start new read with count back to 1.
                    regCount = 1
                }
            }
        }

        val accMsgs = readRequests.map {
            "${it.key},${it.value}"
        }

        accMsgs
    }

    /**
     * Takes a comma separated ACC response string as an input and returns an [AbcRegisters] object
     * holding the values paired in order with the sorted register numbers of this request.
     *
     * @see [AbcRegisters]
     *
     * @return An [AbcRegisters] object.
     * @throws AidLinkResponseParseException if the number of values does not match the number of registers.
     */
    fun parseAccResponse(accResponseString: String) : AbcRegisters
    {
        val respList = accResponseString.split(",")

        // Every register gets this one timestamp, taken when the response is parsed.
        val schedWallTime = System.currentTimeMillis()

        // An empty response splits into one empty value, so it matches only a one-register
        // request.
        if (regsToReadNormalized.size != respList.size)
        {
            val errMsg = "The size of register numbers and values returned by the ACC do not match."
            throw AidLinkResponseParseException(errMsg)
        }

        val regs = LinkedHashMap<Int, Register>()

        for ((i, num) in regsToReadNormalized.withIndex())
        {
            val reg = Register(num, respList[i], schedWallTime)
            regs[num] = reg
        }

        return AbcRegisters(regs)
    }

    /**
     * This map contains register to value mapping used as override values for tests.
     */
    val registerOverrideValuesForTest: Map<Int, String>

    init
    {
        val regValueMap = LinkedHashMap<Int, String>()

        val abcRegTest = AbcRegisters()

        // Single-value ranges always yield that number. The other ranges draw a new value each
        // time a request is built.
        regValueMap[abcRegTest.EnteringWaterTemp().registers[0]] = (630..630).random().toString()
        regValueMap[abcRegTest.LeavingWaterTemp().registers[0]] = (400..400).random().toString()
        regValueMap[abcRegTest.LeavingAirTemp().registers[0]] = (700..700).random().toString()
        regValueMap[abcRegTest.DischargePressure().registers[0]] = (0..8000).random().toString()
        regValueMap[abcRegTest.SuctionPressure().registers[0]] = (2600..2900).random().toString()
        regValueMap[abcRegTest.HeatOfRejection().registers[0]] = 0.toString()
        regValueMap[abcRegTest.HeatOfRejection().registers[1]] = 34000.toString()
        regValueMap[abcRegTest.HeatOfExtraction().registers[0]] = 0.toString()
        regValueMap[abcRegTest.HeatOfExtraction().registers[1]] = 34000.toString()
        regValueMap[abcRegTest.DischargeTemp().registers[0]] = 111.toString()
        regValueMap[abcRegTest.HeatingLiquidLineTemp().registers[0]] = 222.toString()
        regValueMap[abcRegTest.FreezeDetection1InputReading().registers[0]] = 333.toString()
        regValueMap[abcRegTest.ScHtgClgSubcooling().registers[0]] = 65409.toString()    // -127 as a signed 16 bit value
        regValueMap[abcRegTest.SuctionLineTemp().registers[0]] = 555.toString()
        regValueMap[abcRegTest.Superheat().registers[0]] = (70..160).random().toString()

        registerOverrideValuesForTest = regValueMap
    }
}

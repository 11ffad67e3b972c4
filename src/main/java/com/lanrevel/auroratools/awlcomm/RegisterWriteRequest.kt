package com.lanrevel.auroratools.awlcomm

import com.lanrevel.auroratools.awlcomm.registers.RegGeneric

/**
 * A register write request. Depending on the write command, the writes are sent
 * as one combined string or as legacy groups of consecutive registers.
 */
data class RegisterWriteRequest(

    /** What regs+values to write. */
    var dataToWrite: Map<RegGeneric, String>,

    /** Transformed version of [dataToWrite] to effectively collect the query strings. */
    var transformedDataToWrite: Map<RegGeneric, String>? = null,

    /** If failed, how many times to retry. */
    var retryAttempts: Int = 2,

    /** Delay between retries. */
    var retryDelayMs: Long = 500L,

    /** Request's timeout. Default if null. */
    var readTimeoutMs: Long? = null,

    /** Optional [Abc] whose commands override the defaults. */
    var abc: Abc? = null,

    /** A trace path from the object that requested a register write to this one. */
    var srcList: ReqSrcTagMutableList = emptyReqSrcTagList()
) {

    /** Uses the [Abc] command if it's present, else "writeregs". */
    fun getRegWriteCommand(): String = abc?.regWriteCommand ?: "writeregs"

    /** Uses the [Abc] command if it's present, else "readregs". */
    fun getRegReadCommand(): String = abc?.regReadCommand ?: "readregs"

/** Returns the write strings in the form the current write command expects. */
fun getAdaptiveRegisterWriteStringList(): List<String> {
    // Only "writeregsex" gets one combined string. Any other command, including the default
    // "writeregs", gets grouped strings.
    return if (getRegWriteCommand() == "writeregsex") {
        getRegisterWriteStringList()
    } else {
        getLegacyRegisterWriteStringList()
    }
}

private fun getRegisterWriteStringList(): List<String> {
    // Throws if transformedDataToWrite has not been set before the write strings are built.
    val data = transformedDataToWrite ?: error("transformedDataToSet is null.")
    val strings = data.map { (reg, value) -> reg.getSetQueryString(value) }
    // Every write goes into a single list element, with pairs joined by ";".
    return listOf(strings.joinToString(";"))
}

private fun getLegacyRegisterWriteStringList(): List<String> {

    val maxRegWritesPerRequest = abc?.maxRegWritesPerRequest

    // Splits the combined string back into "addr,value" pairs. A value holding ";" or "," would
    // break this split.
    val getSetQueryStringInnerList = getRegisterWriteStringList().joinToString(";")
    // Ex: [2186,10, 2187,0, 2188,1, 2189,10, ...]
    val individualGroups = getSetQueryStringInnerList.split(";").filter { it.isNotBlank() }
    // Ex: [[2186,10], [2187,0], [2188,1], [2189,10], ...]
    val individualGroupsWithAddrAndVal = individualGroups.map { it.split(",") }

    val addrKeysConsumed = mutableMapOf<Int, MutableList<String>>()
    val addrsConsumedSet = mutableSetOf<Int>()
    // Groups are built greedily in input order, and a run continues only while addresses rise by
    // exactly one. Example: 2186,10;2187,0;2189,10 gives "2186,10,0" and "2189,10".
    for ((i, firstItem) in individualGroupsWithAddrAndVal.withIndex()) {
        // Throws if the address part is not an integer.
        val firstRegKey = firstItem[0].toInt()
        val firstRegValue = firstItem[1]

        // An address already taken into an earlier group does not start a new group.
        if (firstRegKey in addrsConsumedSet) continue

        addrsConsumedSet.add(firstRegKey)
        // mutableMapOf keeps insertion order, so groups come out in the order their first address
        // appeared.
        addrKeysConsumed[firstRegKey] = mutableListOf(firstRegValue)

        for ((continuousIndex, itemIter) in
          individualGroupsWithAddrAndVal.withIndex().drop(i + 1).withIndex()) {
            // The group already holds the first register, so it is full at the limit.
            if (maxRegWritesPerRequest != null && continuousIndex + 1 == maxRegWritesPerRequest)
                break

            val curItem = itemIter.value

            val regKey = curItem[0].toInt()
            val regValue = curItem[1]

            // continuousIndex is 0 for the pair right after the first, so it expects firstRegKey +
            // 1 there.
            val isContinuous = regKey == (firstRegKey + continuousIndex + 1)
            if (!isContinuous) break

            addrsConsumedSet.add(regKey)
            addrKeysConsumed[firstRegKey]?.add(regValue)

            if (itemIter.index == individualGroupsWithAddrAndVal.indices.last) {
                break
            }
        }
    }

    //[2177,1;2178,0;...]
    //[2177,1,0;...]
    val addrKeysConsumedItemizeFlatValue = addrKeysConsumed
        .map { (startKey, values) ->
            (listOf(startKey.toString())+values).joinToString(",")
        }
    return addrKeysConsumedItemizeFlatValue
}
}

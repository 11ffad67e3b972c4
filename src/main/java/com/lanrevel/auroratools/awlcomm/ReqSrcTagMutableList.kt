package com.lanrevel.auroratools.awlcomm

/**
 * Describes the path to the source that requested a value.
 */
class ReqSrcTagMutableList(firstTag: ReqSrcTag? = null): MutableList<ReqSrcTag> by mutableListOf() {

    companion object {

        /**
         * Called with no values, this gives an empty list. Each instance gets its own backing
         * list.
         */
        fun of(vararg values: ReqSrcTag) = ReqSrcTagMutableList().apply { addAll(values) }
    }

    init {

        if (firstTag != null) add(firstTag)
    }

    /**
     * Example: AcaTab then AcaSampleData prints "[Src->(AcaTab.AcaSampleData)]".
     */
    override fun toString(): String = "[Src->(${joinToString(".")})]"

}

/**
 * The default for requests made without a source tag. Each call gives a new, empty list.
 */
fun emptyReqSrcTagList() = ReqSrcTagMutableList()

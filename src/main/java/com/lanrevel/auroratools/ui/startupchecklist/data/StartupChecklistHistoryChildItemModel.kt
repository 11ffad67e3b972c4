/*
 * Holds one checklist step as recorded in a run's history and turns its three optional help fields
 * into ChecklistHelpData entries. Each non-null help field yields one entry with a fixed title.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

// This is a POJO
data class StartupChecklistHistoryChildItemModel (val startTime: Long,
                                                  val activeItemId: Int,
                                                  val isComplete: Boolean,
                                                  val parentId: Int,
                                                  val itemOrder: Int,
                                                  val title: String,
                                                  val helpText: String?,
                                                  val helpVideo: String?,
                                                  val helpImage: String?) {

    /**
     * True exactly when helpDataList would be non-empty.
     */
    val hasHelpData: Boolean get() {
        return (helpText != null || helpVideo != null || helpImage != null)
    }

    fun getHelpDataText(): ChecklistHelpData? {
        return if (helpText != null) ChecklistHelpData(ChecklistHelpType.TEXT, "More Info", helpText) else null
    }

    fun getHelpDataVideo(): ChecklistHelpData? {
        return if (helpVideo != null) ChecklistHelpData(ChecklistHelpType.VIDEO, "Video", helpVideo) else null
    }

    fun getHelpDataImage(): ChecklistHelpData? {
        return if (helpImage != null) ChecklistHelpData(ChecklistHelpType.IMAGE, "Image/Diagram", helpImage) else null
    }

    /**
     * Builds a new list on every read, so changes to it are not kept; e.g. with only helpText and
     * helpImage set it holds two entries, More Info then Image/Diagram.
     */
    val helpDataList: MutableList<ChecklistHelpData> get() {
        val dataList = mutableListOf<ChecklistHelpData>()

        val textData = getHelpDataText()
        if (textData != null) {
            dataList.add(textData)
        }

        val videoData = getHelpDataVideo()
        if (videoData != null) {
            dataList.add(videoData)
        }

        val imageData = getHelpDataImage()
        if (imageData != null) {
            dataList.add(imageData)
        }

        return dataList
    }
}

/*
 * Describes a row that hands one optional VideoData to a WfiVideoLinkView on every bind.
 */
package com.lanrevel.auroratools.epoxymodels

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.videos.VideoData
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder
import com.lanrevel.auroratools.uicomponents.WfiVideoLinkView

/**
 * A link row that opens a video in the player; without a video the row is hidden.
 */
@EpoxyModelClass(layout = R.layout.rv_item_generic_video_link)
abstract class GenericVideoLinkItemEpoxyHolder : EpoxyModelWithHolder<GenericVideoLinkItemEpoxyHolder.VideoLinkHolder>() {

    @EpoxyAttribute
    @JvmField
    var video: VideoData? = null

    override fun bind(holder: VideoLinkHolder) {
        // Passes the value unchecked, so a null video reaches setVideo as null.
        holder.videoLinkView.setVideo(video)
    }

    /**
     * Its single view is found by the id rvItemGenericVideoLink, which must exist in
     * rv_item_generic_video_link.
     */
    class VideoLinkHolder : KotlinEpoxyHolder() {
        val videoLinkView by bind<WfiVideoLinkView>(R.id.rvItemGenericVideoLink)
    }
}

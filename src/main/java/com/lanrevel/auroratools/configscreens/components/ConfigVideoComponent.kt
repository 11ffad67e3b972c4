/*
 * Pairs a title with optional VideoData; the video may be null, so consumers must check it before
 * use.
 */
package com.lanrevel.auroratools.configscreens.components

import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.data.videos.VideoData

class ConfigVideoComponent(
    title: String,
    val video: VideoData?
) : ConfigComponent() {
    override var title = title
}

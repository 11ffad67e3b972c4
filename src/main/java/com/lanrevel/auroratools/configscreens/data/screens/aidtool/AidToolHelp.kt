/*
 * Builds the help screen from two videos looked up in TechTipVideosData by fixed IDs and added in
 * that order during construction. When abc is null, no videos are added and the list stays empty.
 */
package com.lanrevel.auroratools.configscreens.data.screens.aidtool

import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.configscreens.components.ConfigVideoComponent
import com.lanrevel.auroratools.configscreens.models.ConfigComponent
import com.lanrevel.auroratools.configscreens.models.ConfigScreenModel
import com.lanrevel.auroratools.data.videos.TechTipVideosData

class AidToolHelp : ConfigScreenModel() {
	override val title = "AID Tool Help"
	override val reqSrcTag = ReqSrcTag.AdTlAidToolHelp
	override val components = mutableListOf<ConfigComponent>().apply {
		if (abc != null) {
			add(ConfigVideoComponent("", TechTipVideosData.getVideoByWfiId("0105")))
			add(ConfigVideoComponent("", TechTipVideosData.getVideoByWfiId("0106")))
		}
	}
}

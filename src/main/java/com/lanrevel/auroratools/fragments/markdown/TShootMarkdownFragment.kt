package com.lanrevel.auroratools.fragments.markdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.MainAuroraNavigationDirections
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.videos.VideoData
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.uicomponents.WfiVideoLinkView

/**
 * A troubleshooting or service page made of a title and markdown text, with an optional link into
 * a troubleshooting flow and an optional tech tip video. Subclasses supply only the content.
 */
abstract class TShootMarkdownFragment : BaseFragment() {

    abstract val componentTshootTitle: String

    abstract val markdownText: String

    /**
     * When set, the page shows a button that opens this flow screen.
     */
    open val componentTShootFlowInfo: ComponentTShootFlowInfo? = null

    /**
     * When set, the page shows a link that plays this video.
     */
    open val videoData: VideoData? = null

    private val markwon = AuroraToolsApplication.markwonDefault

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tshoot_markdown, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tshootMarkdownTitle).text = componentTshootTitle

        view.findViewById<Button>(R.id.tshootMarkdownFlowButton).apply {
            val flowInfo = componentTShootFlowInfo
            if (flowInfo == null) {
                visibility = View.GONE
            } else {
                text = flowInfo.buttonText
                setOnClickListener {
                    findNavController().navigate(
                        MainAuroraNavigationDirections.actionNavToTshootFlow(flowInfo.tshootScreenResId)
                    )
                }
            }
        }

        // The link plays the video in VideoActivity; without a video it is hidden.
        view.findViewById<WfiVideoLinkView>(R.id.tshootMarkdownVideoLink).setVideo(videoData)

        markwon.setMarkdown(view.findViewById(R.id.tshootMarkdownText), markdownText)
    }
}

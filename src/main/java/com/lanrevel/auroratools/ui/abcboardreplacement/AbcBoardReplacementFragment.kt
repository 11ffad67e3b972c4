/*
 * Renders a markdown guide and wires three buttons to the follow-up steps the guide names.
 * onViewCreated sets the guide text through Markwon. It sends the model/serial button to the
 * barcode scan screen with ABC_MODEL_SERIAL_WRITE, the configure button to the troubleshooting
 * flow starting at ts_flow_config_aurora, and the video button to VideoActivity. The video is
 * looked up once, when the fragment is constructed, so every later view creation reuses that
 * result.
 */
package com.lanrevel.auroratools.ui.abcboardreplacement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.barcodescan.BarcodeScanAction
import com.lanrevel.auroratools.ui.videoplayer.VideoActivity

/**
 * Guide to replacing the ABC board: what to note on the old board, then, on the new one, writing
 * the unit's model and serial number (barcode scan), configuring the Aurora system (the Config
 * Aurora flow) and checking its firmware (the reprogramming video).
 */
class AbcBoardReplacementFragment : BaseFragment() {
    private val markwon = AuroraToolsApplication.markwonDefault

    /** "ABC/AXB Reprogramming". */
    private val reprogrammingVideo = TechTipVideosData.getVideoByWfiId("0801")

    /**
     * trimIndent removes the shared leading indentation. Without it every line would start with
     * eight spaces, which Markdown reads as an indented code block instead of headings and
     * numbered lists.
     */
    private val markdownText =
        """
        ### Before removing the old board

        1. With the unit still powered, note the DIP switch settings (SW1 and SW2) and the jumpers on the old ABC board. While the board still communicates, the Home Overview tab shows its DIP switches.
        2. Note the accessories and thermostats the Aurora system has configured, and the fault history if it may be needed later.
        3. Disconnect all power to the unit before touching the board.

        ### Installing the new board

        1. Move each connector and wire to the same place on the new board.
        2. Set the DIP switches and jumpers as they were on the old board.
        3. Restore power and connect to the unit.

        ### After power-up

        1. A new board holds no model or serial number: write the unit's model and serial number to it by scanning the unit's nameplate barcodes.
        2. Configure the Aurora system again: add the thermostat and any accessories the old board had.
        3. Check that the ABC firmware is version 3.00 or later, and reprogram the board if it is older.
        """.trimIndent()

    /**
     * Only inflates the layout; every view is looked up and wired in onViewCreated, after the view
     * exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_abc_board_replacement, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        markwon.setMarkdown(view.findViewById<TextView>(R.id.abcBoardReplacementMarkdown), markdownText)

        // The BarcodeScanAction argument tells the scan screen which job the scanned codes are
        // for; here it is writing the model and serial number to the new board.
        view.findViewById<Button>(R.id.abcBoardReplacementWriteModelSerialButton).setOnClickListener {
            findNavController().navigate(
                AbcBoardReplacementFragmentDirections.barcodeScan(BarcodeScanAction.ABC_MODEL_SERIAL_WRITE)
            )
        }

        view.findViewById<Button>(R.id.abcBoardReplacementConfigAuroraButton).setOnClickListener {
            findNavController().navigate(
                AbcBoardReplacementFragmentDirections.actionNavToTshootFlow(R.id.ts_flow_config_aurora)
            )
        }

        view.findViewById<Button>(R.id.abcBoardReplacementVideoButton).run {
            // A null lookup hides the button and skips the let block, so the button never shows
            // without a label or click handler.
            isVisible = reprogrammingVideo != null
            reprogrammingVideo?.let { video ->
                text = getString(R.string.tech_tip_video_link, video.title)
                // Builds the intent at click time from the fragment's current context.
                setOnClickListener { startActivity(VideoActivity.buildStartIntent(requireContext(), video)) }
            }
        }
    }
}

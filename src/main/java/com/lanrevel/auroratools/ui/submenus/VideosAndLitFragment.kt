/*
 * Shows the videos and literature menu with three buttons. Two of them navigate within the
 * navigation graph by destination id using WfiNav.defaultNavOpts. The training video button leaves
 * the graph instead: it builds a VideoData and starts VideoActivity with the intent from
 * VideoActivity.buildStartIntent.
 */
package com.lanrevel.auroratools.ui.submenus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.videos.VideoData
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.helpers.WfiNav
import com.lanrevel.auroratools.ui.videoplayer.VideoActivity

import splitties.init.appCtx
import splitties.views.selectable.SelectableTextView

class VideosAndLitFragment : BaseFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_videos_and_lit, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<SelectableTextView>(R.id.sccTrainingVideoNavButton)
      .setOnClickListener {
        // The title comes from a string resource read through appCtx, the application context,
        // rather than through the fragment's context. The duration is empty and hlsUri is a fixed
        // string.
        val videoStreamData = VideoData(
          appCtx.resources.getString(R.string.scc_walkthrough_training_video_label),
          duration = "",
          hlsUri = "474787492.m3u8?s=1aa20ac1dc7d9c19ef9b579b763178286bdac129"
        )

        // The intent is built with requireContext(), which needs the fragment to be attached, as
        // it is when this click listener runs.
        startActivity(VideoActivity.buildStartIntent(requireContext(), videoStreamData))
      }

    requireView().findViewById<SelectableTextView>(R.id.literatureSearchNavButton)
      .setOnClickListener {
        // The literature search destination receives no arguments.
        findNavController().navigate(R.id.literature_search_dest, null, WfiNav.defaultNavOpts)
      }

    requireView().findViewById<SelectableTextView>(R.id.techTipVideosNavButton)
      .setOnClickListener {
        findNavController().navigate(R.id.tech_tip_videos_dest, null, WfiNav.defaultNavOpts)
      }
  }
}

/*
 * Inflates a layout holding a title text and shows it as a tappable link to one video. setVideo
 * hides the whole view for null. Otherwise it fills in the title, makes the view visible and sets
 * a click to start VideoActivity with that video.
 */
package com.lanrevel.auroratools.uicomponents

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.videos.TechTipVideo
import com.lanrevel.auroratools.data.videos.VideoData
import com.lanrevel.auroratools.extensions.toSpanned
import com.lanrevel.auroratools.ui.videoplayer.VideoActivity

/**
 * A widget for displaying links to WFI videos.
 */
class WfiVideoLinkView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    val titleView: TextView

    init {
        inflate(context, R.layout.view_wfi_video_link, this)

        // Handle custom attributes
        val a = context.obtainStyledAttributes(attrs, R.styleable.WfiVideoLinkView)

        // No attribute values are read here; the array is only obtained and then released.
        a.recycle()

        titleView = findViewById(R.id.wfiVideoLinkTitle)
    }

    fun setVideo(video: TechTipVideo?) {
        // This overload forwards to the VideoData overload through a cast.
        setVideo(video as VideoData?)
    }

    fun setVideo(video: VideoData?) {
        when {
            video == null -> visibility = View.GONE
            else -> {
                // The title is HTML-escaped before it goes into the resource string, so characters
                // such as < or & are escaped before toSpanned runs.
                val subtitleString = context.getString(R.string.tech_tip_video_title_sub, TextUtils.htmlEncode(video.title))
                titleView.text = subtitleString.toSpanned()
                visibility = View.VISIBLE
                // Each call replaces the previous click listener, so a tap opens the video from
                // the most recent setVideo call.
                this.setOnClickListener { context.startActivity(VideoActivity.buildStartIntent(context, video)) }
            }
        }
    }
}

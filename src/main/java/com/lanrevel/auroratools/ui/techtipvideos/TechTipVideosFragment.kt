/*
 * Shows a searchable list of tech-tip videos. onViewCreated copies the catalog from
 * TechTipVideosData into one mutable list, which the adapter and every view holder read by
 * reference. Typing in the filter input clears and refills that same list, then tells the adapter
 * to rebind all rows. Each row shows a title, duration, wfiId and a thumbnail loaded through Coil.
 * Tapping a row starts VideoActivity with that row's video.
 */
package com.lanrevel.auroratools.ui.techtipvideos

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.request.ImageRequest

import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.videos.TechTipVideo
import com.lanrevel.auroratools.data.videos.TechTipVideosData
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.ui.videoplayer.VideoActivity

class TechTipVideosFragment : BaseFragment() {

	/**
	 * The adapter and its view holders read this same list instance. The filter must therefore
	 * change it in place; assigning a new list here would leave the adapter showing the old
	 * contents.
	 */
	private lateinit var videosDataset: MutableList<TechTipVideo>
	private lateinit var viewManager: RecyclerView.LayoutManager
	private lateinit var viewAdapter: RecyclerView.Adapter<*>
	private lateinit var recyclerView: RecyclerView

	override fun onCreateView(
		inflater : LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_tech_tip_videos, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The catalog is copied into a mutable list so the filter can clear it and refill it
		// later.
		videosDataset = TechTipVideosData.getTrainingVideos().toMutableList()
		viewManager = LinearLayoutManager(context)
		viewAdapter = TechTipVideoAdapter(videosDataset)

		recyclerView = view.findViewById<RecyclerView>(R.id.techTipVideosRecyclerView).apply {
			setHasFixedSize(true)
			addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
			layoutManager = this@TechTipVideosFragment.viewManager
			adapter = viewAdapter
		}

		val editText = requireView().findViewById<TextInputEditText>(R.id.techTipVideosFilterInput)

		editText.addTextChangedListener(
			object : TextWatcher {
				override fun afterTextChanged(s: Editable?) {
					videosDataset.clear()
					var filterText = s.toString()

					// Blank input, whether empty or only spaces, restores the full catalog instead
					// of matching everything against the blank text.
					if(filterText.isNotBlank()) {
						videosDataset.addAll(TechTipVideosData.getTrainingVideos()
							.filter {
								// Matching ignores case and checks both the title and the wfiId.
								// For example, typing "abc" keeps a video titled "ABC Setup", and
								// it also keeps a video whose wfiId contains "abc".
								it.title.contains(filterText, ignoreCase = true) ||
								it.wfiId.contains(filterText, ignoreCase = true)
							}
						)
					} else {
						videosDataset.addAll(TechTipVideosData.getTrainingVideos())
					}

					// The whole list is refreshed because the filter can add or remove any number
					// of rows at once.
					viewAdapter.notifyDataSetChanged()
				}

				override fun beforeTextChanged(
					s: CharSequence?,
					start: Int,
					count: Int,
					after: Int
				) {
				}

				override fun onTextChanged(
					s: CharSequence?,
					start: Int,
					before: Int,
					count: Int
				) {
				}

			}
		)
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// Drop the adapter once the list is detached so pending image loads don't keep the fragment alive
		recyclerView.addOnAttachStateChangeListener(
			object : View.OnAttachStateChangeListener{
				override fun onViewDetachedFromWindow(v: View) {
					recyclerView.adapter = null
				}

				override fun onViewAttachedToWindow(v: View) {
				}

			}
		)
	}

	/**
	 * The adapter never modifies the list. It only reads whatever the fragment currently holds, so
	 * getItemCount and each bind reflect the latest filter.
	 */
	class TechTipVideoAdapter(private val videosDataset: List<TechTipVideo>) : RecyclerView.Adapter<TechTipVideoAdapter.VideoViewHolder>() {

		class VideoViewHolder(v: View, dataset: List<TechTipVideo>) : RecyclerView.ViewHolder(v) {
			val titleTV : TextView
			val durationTV: TextView
			val thumbnailIV: ImageView
			val wfiIdTV: TextView
			init {
				titleTV = v.findViewById(R.id.techTipVidsFrameTitle)
				durationTV = v.findViewById(R.id.techTipVidsFrameDuration)
				thumbnailIV = v.findViewById(R.id.techTipVidsFrameThumnail)
				wfiIdTV = v.findViewById(R.id.techTipVidsFrameWfiId)
				// The holder looks up its video at click time by its current position, not at bind
				// time. After the list is filtered, a tap therefore opens the video the row is
				// showing now.
				v.setOnClickListener {
					dataset[adapterPosition].also {
						v.context.startActivity(VideoActivity.buildStartIntent(v.context, it))
					}
				}
			}

		}

		override fun onCreateViewHolder(
			parent: ViewGroup,
			viewType: Int
		): VideoViewHolder {
			val row = LayoutInflater.from(parent.context)
				.inflate(R.layout.frame_tech_tip_video_row, parent, false)
			return VideoViewHolder(row, videosDataset)
		}

		override fun onBindViewHolder(
			videoHolder: VideoViewHolder,
			position: Int
		) {
			with(videoHolder) {
				titleTV.text = videosDataset[position].title
				durationTV.text =videosDataset[position].duration
				wfiIdTV.text = videosDataset[position].wfiId
				val imgUrl = videosDataset[position].thumbnailUrl
				// Every bind sends a new Coil request aimed at the holder's ImageView, because a
				// recycled row must replace the thumbnail of the video it showed before.
				val loader = coil.Coil.imageLoader(thumbnailIV.context)
				val request = ImageRequest.Builder(thumbnailIV.context)
					.data(imgUrl)
					.target(thumbnailIV)
					.build()
				loader.enqueue(request)
			}
		}

		override fun getItemCount(): Int {
			return videosDataset.size
		}
	}
}

/*
 * Builds one troubleshooting step from the TShootFlowModel looked up by the screen resource ID
 * argument, adding its markdown, register check and image components as views in list order.
 * Everything shown is driven by flowState. A screen without registers goes straight to Success; a
 * screen with registers starts in Loading and moves to Success, Update, Error or NotConnected with
 * each register response. On each read, the check components and then the screen evaluate the
 * data, after which showState redraws the check texts and the three buttons from the screen's
 * destinations. A button either restarts the flow or loads the screen named by its destination.
 */
package com.lanrevel.auroratools.ui.tshootflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import coil.imageLoader
import coil.request.ImageRequest

import com.lanrevel.auroratools.AuroraToolsApplication
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.AbcRegisters
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.data.AuroraRegisterLiveData
import com.lanrevel.auroratools.fragments.BaseFragment
import com.lanrevel.auroratools.tshootflow.components.TShootImageComponent
import com.lanrevel.auroratools.tshootflow.components.TShootMarkdownComponent
import com.lanrevel.auroratools.tshootflow.components.TShootRegisterCheckComponent
import com.lanrevel.auroratools.tshootflow.models.TShootFlowModel
import com.lanrevel.auroratools.tshootflow.models.TShootFlowNextDest
import com.lanrevel.auroratools.tshootflow.models.TShootFlowState

/**
 * One screen of a troubleshooting flow, chosen by the tshoot_screen_res_id argument. Each button
 * loads the next screen on top of this one, so Back goes to the previous step; a restart button
 * leaves the flow.
 *
 * A screen with registers keeps reading them while it is shown: the register check components show
 * the values and the screen's evaluation picks the next screen. Its buttons appear once the unit
 * has been read.
 */
class TShootFlowFragment : BaseFragment() {

    private val args: TShootFlowFragmentArgs by navArgs()

    private val markwon = AuroraToolsApplication.markwonDefault

    /**
     * Assigned at the start of onViewCreated; every other method reads it, so none may run before
     * that.
     */
    private lateinit var screen: TShootFlowModel

    /**
     * The single source of what the screen shows. It is written only in onViewCreated and its
     * register observer, and read only by showState.
     */
    private val flowState = MutableLiveData<TShootFlowState>()

    /**
     * The views showing the register check components, updated on each read.
     */
    private val registerCheckViews = mutableMapOf<TShootRegisterCheckComponent, TextView>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tshoot_flow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before addComponentViews and the observers, which all read screen.
        screen = TShootFlowScreensData.getData(args.tshootScreenResId)

        addComponentViews(view.findViewById(R.id.tshootFlowComponents))

        // All drawing goes through showState; the branches below only set flowState.
        flowState.observe(viewLifecycleOwner) { showState(it) }

        if (screen.registers.isEmpty()) {
            // With nothing to read, the content and buttons are shown straight away.
            flowState.value = TShootFlowState.Success(screen)
        } else {
            flowState.value = TShootFlowState.Loading
            // Observed with the view lifecycle, so responses are handled only while the view
            // exists.
            AuroraRegisterLiveData(screen.registers, ReqSrcTag.TshootFlow).observe(viewLifecycleOwner) { response ->
                val regData = response.registerData
                // A response is checked in order, data before error, so one that carries both
                // counts as data.
                flowState.value = when {
                    regData != null -> {
                        // evaluate runs before the new state is set, so showState sees the texts
                        // and destinations it has just updated.
                        evaluate(regData)
                        // The first read shows the screen, later reads update it.
                        when (flowState.value) {
                            is TShootFlowState.Success, is TShootFlowState.Update -> TShootFlowState.Update(screen)
                            else -> TShootFlowState.Success(screen)
                        }
                    }
                    // A network error shows the read error message and hides the checks and
                    // buttons until a later response carries data.
                    response.networkException != null -> TShootFlowState.Error
                    // Neither data nor an error: no unit is connected.
                    else -> TShootFlowState.NotConnected
                }
            }
        }
    }

    private fun addComponentViews(container: LinearLayout) {
        val inflater = LayoutInflater.from(container.context)
        // Views are added in the order of screen.components, so the list order is the order on
        // screen.
        screen.components.forEach { component ->
            when (component) {
                is TShootMarkdownComponent -> {
                    val textView = inflater.inflate(R.layout.item_tshoot_flow_markdown, container, false) as TextView
                    // Markdown text is rendered once, here, because it does not depend on register
                    // data.
                    markwon.setParsedMarkdown(textView, component.markdownText)
                    container.addView(textView)
                }
                is TShootRegisterCheckComponent -> {
                    val textView = inflater.inflate(R.layout.item_tshoot_flow_register_check, container, false) as TextView
                    // Added empty and hidden in effect until showState fills it. Keyed by
                    // component, so evaluate and showState reach the same component and view.
                    registerCheckViews[component] = textView
                    container.addView(textView)
                }
                is TShootImageComponent -> {
                    val imageView = inflater.inflate(R.layout.item_tshoot_flow_image, container, false) as ImageView
                    // The asset path also serves as the image's content description.
                    imageView.contentDescription = component.assetImagePath
                    imageView.context.imageLoader.enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data("file:///android_asset/${component.assetImagePath}")
                            .target(imageView)
                            .build()
                    )
                    container.addView(imageView)
                }
            }
        }
    }

    /**
     * The register check components set their text first, then the screen picks its next screen.
     */
    private fun evaluate(regData: AbcRegisters) {
        // Only register check components in the map get the data, each through its own optional
        // listener; a null listener is skipped.
        registerCheckViews.keys.forEach { it.onDataRetrievedListener?.invoke(regData) }
        // Runs after all checks, so the screen's evaluation sees the data once the checks have had
        // their turn.
        screen.onRegisterEvaluationListener?.invoke(regData)
    }

    private fun showState(state: TShootFlowState) {
        val statusView = requireView().findViewById<TextView>(R.id.tshootFlowStatus)
        // dataShown is true only for Success and Update; every other state puts its message in the
        // status line instead.
        val dataShown = when (state) {
            is TShootFlowState.Loading -> {
                statusView.setText(R.string.tshoot_flow_reading_unit)
                false
            }
            is TShootFlowState.NotConnected -> {
                statusView.setText(R.string.tshoot_flow_not_connected)
                false
            }
            is TShootFlowState.Error -> {
                statusView.setText(R.string.tshoot_flow_read_error)
                false
            }
            is TShootFlowState.Success, is TShootFlowState.Update -> {
                statusView.text = ""
                true
            }
        }
        statusView.visibility = if (dataShown) View.GONE else View.VISIBLE

        // A check with no markdown text stays hidden even while data is shown, and its text is set
        // before it becomes visible.
        registerCheckViews.forEach { (component, textView) ->
            val text = component.markdownText
            if (dataShown && text != null) {
                markwon.setParsedMarkdown(textView, text)
            }
            textView.visibility = if (dataShown && text != null) View.VISIBLE else View.GONE
        }

        // Until a register screen has been read its destinations are not decided.
        showButton(R.id.tshootFlowPositiveButton, screen.positiveDest.takeIf { dataShown })
        // The same rule holds for all three buttons: shown only with data and only if the screen
        // has that destination.
        showButton(R.id.tshootFlowNegativeButton, screen.negativeDest.takeIf { dataShown })
        showButton(R.id.tshootFlowNeutralButton, screen.neutralDest.takeIf { dataShown })
    }

    private fun showButton(buttonId: Int, dest: TShootFlowNextDest?) {
        requireView().findViewById<Button>(buttonId).apply {
            // A null destination hides the button and clears its listener, so no earlier
            // destination stays attached.
            if (dest == null) {
                visibility = View.GONE
                setOnClickListener(null)
            } else {
                visibility = View.VISIBLE
                // The label comes from the destination, not from a string resource.
                text = dest.buttonText
                setOnClickListener { goTo(dest) }
            }
        }
    }

    private fun goTo(dest: TShootFlowNextDest) {
        // A restart uses the restart action; any other destination passes its destId to the
        // load-screen action.
        val directions = if (dest.isRestart) {
            TShootFlowFragmentDirections.actionRestart()
        } else {
            TShootFlowFragmentDirections.actionLoadScreen(dest.destId)
        }
        findNavController().navigate(directions)
    }
}

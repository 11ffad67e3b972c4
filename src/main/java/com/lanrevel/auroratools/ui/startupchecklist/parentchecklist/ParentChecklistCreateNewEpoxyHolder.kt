/*
 * Renders the card for starting a new checklist. It shows the reason text, the unit's model and
 * serial numbers and a prefilled job-name field, and passes submit, cancel, scan and typing events
 * to lambdas supplied by the caller. Each bind copies the state from inData into the views and
 * attaches the click listeners plus this model's own text watcher, and unbind detaches them all.
 * When Epoxy rebinds a view that last showed an earlier model, that model's watcher is removed
 * first, so only one watcher at a time reports job-name edits. The inner holder supplies the views
 * by layout id.
 */
package com.lanrevel.auroratools.ui.startupchecklist.parentchecklist

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textfield.TextInputEditText
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.rv_item_startup_checklist_create_new)
abstract class ParentChecklistCreateNewEpoxyHolder: EpoxyModelWithHolder<ParentChecklistCreateNewEpoxyHolder.ParentChecklistCreateNewItemHolder>() {
    @EpoxyAttribute
    lateinit var inData: ParentChecklistState.StartNewChecklist
    @EpoxyAttribute
    lateinit var newChecklistButtonClickListener: (jobName: String) -> Unit
    @EpoxyAttribute
    lateinit var cancelButtonClickListener: () -> Unit
    @EpoxyAttribute
    lateinit var scanBarcodesButtonClickListener: () -> Unit
    @EpoxyAttribute
    lateinit var jobNameTextChangeListener: (String) -> Unit

    /**
     * Epoxy calls this overload when the view was last bound to another model. Each model has its
     * own watcher, so the old one must be removed here, or both would fire on every keystroke.
     */
    override fun bind(holder: ParentChecklistCreateNewItemHolder, previouslyBoundModel: EpoxyModel<*>) {
        (previouslyBoundModel as? ParentChecklistCreateNewEpoxyHolder)?.let {
            holder.jobNameInput.removeTextChangedListener(it.jobNameTextWatcher)
        }
        super.bind(holder, previouslyBoundModel)
    }

    override fun bind(holder: ParentChecklistCreateNewItemHolder) {
        holder.titleText.text = inData.reasonText
        holder.modelNumberView.text = inData.globalUnitInfo.modelNumber ?: "Not Set"
        holder.serialNumberView.text = inData.globalUnitInfo.serialNumber ?: "Not Set"
        // The text is set before the watcher is attached at the end of bind, so this default value
        // is not reported back through jobNameTextChangeListener.
        holder.jobNameInput.setText(inData.defaultJobName)

        if (inData.cancelable) {
            holder.cancelButton.visibility = View.VISIBLE
        }
        else {
            holder.cancelButton.visibility = View.GONE
        }

        holder.submitButton.setOnClickListener {
            // The job name is read when the button is tapped, so it includes anything the user has
            // typed since the view was bound.
            newChecklistButtonClickListener(holder.jobNameInput.text.toString())
        }
        holder.cancelButton.setOnClickListener {
            cancelButtonClickListener()
        }
        holder.scanBarcodesButton.setOnClickListener {
            scanBarcodesButtonClickListener()
        }

        holder.jobNameInput.addTextChangedListener(jobNameTextWatcher)
    }

    override fun unbind(holder: ParentChecklistCreateNewItemHolder) {
        super.unbind(holder)
        holder.submitButton.setOnClickListener(null)
        holder.cancelButton.setOnClickListener(null)
        holder.scanBarcodesButton.setOnClickListener(null)
        holder.jobNameInput.removeTextChangedListener(jobNameTextWatcher)
    }

    class ParentChecklistCreateNewItemHolder: KotlinEpoxyHolder() {
        val titleText by bind<TextView>(R.id.startupChecklistCreateNewTitle)
        val modelNumberView by bind<TextView>(R.id.startupChecklistCreateNewModelNumber)
        val serialNumberView by bind<TextView>(R.id.startupChecklistCreateNewSerialNumber)
        val jobNameInput by bind<TextInputEditText>(R.id.startupChecklistCreateNewJobNameInput)
        val submitButton by bind<Button>(R.id.startupChecklistCreateNewSubmitButton)
        val cancelButton by bind<Button>(R.id.startupChecklistCreateNewCancelButton)
        val scanBarcodesButton by bind<Button>(R.id.startupChecklistCreateNewScanBarcodesButton)
    }

    /**
     * Each model instance holds its own watcher, so unbind and the rebind overload can remove
     * exactly the watcher that was added.
     */
    private val jobNameTextWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            jobNameTextChangeListener(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}

/*
 * Renders one labeled setting row that shows its current value either as plain text or, while
 * editing, as a button that opens a single-choice dialog. The row's state comes entirely from
 * Epoxy attributes. bind chooses which of the progress bar, value text and button are visible,
 * finds the selected entry by matching its key against spinnerSelectedValue, and wires the click
 * handler. A choice reports its index and text through spinnerListener. The row never changes
 * spinnerSelectedValue itself, so the shown value changes only when bind runs again with a new
 * value. unbind removes the click listener.
 */
package com.lanrevel.auroratools.epoxymodels

import android.graphics.Typeface
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue

@EpoxyModelClass(layout = R.layout.rv_item_generic_setting_spinner)
abstract class GenericSettingSpinnerItemEpoxyHolder : EpoxyModelWithHolder<SpinnerSettingHolder>() {

    @EpoxyAttribute
    var loading = false

    @EpoxyAttribute
    var editing = false

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var spinnerValues: List<SpinnerKeyValue>

    @EpoxyAttribute
    lateinit var spinnerSelectedValue: String

    @EpoxyAttribute
    lateinit var displayValue: String

    @EpoxyAttribute
    lateinit var supplementalText: String

    @EpoxyAttribute
    lateinit var spinnerListener: (Int, CharSequence) -> Unit

    @EpoxyAttribute
    var valueChanged = false

    override fun bind(holder: SpinnerSettingHolder) {
        holder.titleView.setText(title)
        // A changed value makes the title bold italic. Otherwise the title goes back to plain
        // bold, which also clears any italic left on a recycled view.
        if (valueChanged) {
            holder.titleView.setTypeface(holder.titleView.typeface, Typeface.BOLD_ITALIC)
        } else {
            holder.titleView.setTypeface(null, Typeface.BOLD)
        }
        holder.settingSpinnerProgressBar.visibility =
            if (loading) View.VISIBLE else View.GONE

        // Loading shows only the progress bar. Editing without loading shows the button. Otherwise
        // the plain value text shows.
        holder.settingDataValue.visibility = if (editing || loading) View.GONE else View.VISIBLE
        holder.settingSpinner.visibility = if (editing && !loading) View.VISIBLE else View.GONE
        // When not loading, the supplemental text's visibility is set further down instead.
        if (loading) holder.supplementalTextView.visibility = View.GONE

        if (!loading) {
            var selectedValue: SpinnerKeyValue? = null
            try {
                // single throws NoSuchElementException when no key matches. The exception is
                // recorded, and both texts fall back to empty.
                selectedValue = spinnerValues.single { it.key == spinnerSelectedValue }
            } catch (e: NoSuchElementException){
                FirebaseCrashlytics.getInstance().recordException((e))
            }
            holder.settingDataValue.text = selectedValue?.toString() ?: ""
            holder.settingSpinner.text = selectedValue?.toString() ?: ""

            try {
                holder.settingDataValue.text = selectedValue?.toString() ?: ""
            } catch (e: NoSuchElementException){
                FirebaseCrashlytics.getInstance().recordException((e))
            }
            holder.settingSpinner.isEnabled = editing

            holder.settingSpinner.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val dialog = MaterialDialog(holder.titleView.context)
                    dialog.title(text = title)
                    val items = spinnerValues.map { it.toString() }
                    // indexOfFirst gives -1 when no key matches, and that value is passed as the
                    // initial selection.
                    val choice = spinnerValues.indexOfFirst{ it.key == spinnerSelectedValue }
                    // With waitForPositiveButton false, the callback fires on the tap itself,
                    // passing the tapped index into spinnerValues; the dialog is then dismissed.
                    dialog.listItemsSingleChoice(
                        items = items,
                        initialSelection = choice,
                        waitForPositiveButton = false
                    ) { d, index, text ->
                        spinnerListener.invoke(index, text)
                        d.dismiss()
                    }
                    dialog.negativeButton(R.string.cancel)
                    dialog.show()
                }
            })

            holder.supplementalTextView.visibility =
                if (supplementalText.isNullOrBlank()) View.GONE else View.VISIBLE
            holder.supplementalTextView.text = supplementalText
        }

    }

    override fun unbind(holder: SpinnerSettingHolder) {
        super.unbind(holder)
        // Clearing the listener keeps a recycled view from opening this model's dialog or calling
        // its spinnerListener.
        holder.settingSpinner.setOnClickListener(null)
    }
}

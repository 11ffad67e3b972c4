/*
 * Binds one contact to a list row in the rv_item_contact layout. The title and description come
 * from the contact, while the button label and the hours line depend on the WfiContact subtype.
 * Tapping the button calls the supplied listener. Both attributes are lateinit, so they must be
 * set before bind runs.
 */
package com.lanrevel.auroratools.ui.contacts

import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.rv_item_contact)
abstract class ContactItemEpoxyHolder : EpoxyModelWithHolder<ContactItemEpoxyHolder.ContactItemHolder>() {

    @EpoxyAttribute
    lateinit var contactData: WfiContact

    @EpoxyAttribute
    lateinit var actionButtonClickListener: () -> Unit

    override fun bind(holder: ContactItemHolder) {
        with(holder) {
            titleView.text = contactData.title
            with(descriptionView) {
                text = contactData.description
                // A blank description hides the view, so the row shows no empty gap.
                isVisible = contactData.description.isNotBlank()
            }
            with(actionButton) {
                // This when is an expression with no else branch, so it must cover every
                // WfiContact subtype to compile.
                text = when (contactData) {
                    is WfiContact.Phone -> "Call"
                    is WfiContact.Website -> "Open"
                    is WfiContact.Email -> "Email"
                }
                setOnClickListener { actionButtonClickListener.invoke() }
            }
            with(hoursOfOpView) {
                // Hours show only for a Phone contact whose hoursOfOperation is non-null. Every
                // other case clears the text and hides the view, so a reused row never keeps hours
                // from an earlier contact.
                if (contactData is WfiContact.Phone) {
                    (contactData as WfiContact.Phone).hoursOfOperation.let { hoursOfOp ->
                        text = hoursOfOp ?: ""
                        isVisible = hoursOfOp != null
                    }
                } else {
                    text = ""
                    isVisible = false
                }
            }
        }
    }

    override fun unbind(holder: ContactItemHolder) {
        super.unbind(holder)
        // Removing the listener stops a reused button from calling back for a contact it no longer
        // shows.
        holder.actionButton.setOnClickListener(null)
    }

    class ContactItemHolder : KotlinEpoxyHolder() {
        val titleView by bind<TextView>(R.id.rvItemContactTitle)
        val descriptionView by bind<TextView>(R.id.rvItemContactDescription)
        val actionButton by bind<Button>(R.id.rvItemContactActionButton)
        val hoursOfOpView by bind<TextView>(R.id.rvItemContactHoursOfOp)
    }
}

/*
 * Shows the contacts from ContactsViewModel as a list with dividers and starts the matching app
 * when a row's button is tapped. onViewCreated first sets up the recycler view, then observes
 * contactsLiveData. Each emission rebuilds every row. A tap goes through handleActionButtonClick
 * to ContactUri.launchUri, and a toast appears when nothing could be launched.
 */
package com.lanrevel.auroratools.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.fragments.BaseFragment

import splitties.toast.longToast

class ContactsFragment : BaseFragment() {

    private val viewModel by viewModels<ContactsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_contacts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        setupContactsObserver()
    }

    private fun setupContactsObserver() {
        with(viewModel) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
            // requireView in populateContactsInfo runs only while a view exists.
            contactsLiveData.observe(viewLifecycleOwner) { contactsData ->
                populateContactsInfo(contactsData)
            }
        }
    }

    private fun populateContactsInfo(contacts: List<WfiContact>) {
        with(requireView()) {
            // The old models are cleared before withModels sets up the builder for the new list.
            findViewById<EpoxyRecyclerView>(R.id.contactsRecyclerView).clear()
            findViewById<EpoxyRecyclerView>(R.id.contactsRecyclerView).withModels {
                // Row ids are list positions, so three contacts get ids 0, 1 and 2. A contact
                // keeps its id only while the list order stays the same.
                contacts.forEachIndexed { i, it ->
                    ContactItemEpoxyHolder_()
                        .id(i)
                        .contactData(it)
                        .actionButtonClickListener { handleActionButtonClick(it) }
                        .addTo(this)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun handleActionButtonClick(contact: WfiContact) {
        // A contact that does not implement ContactUri ends in an IllegalStateException rather
        // than being ignored.
        if (contact is ContactUri) {
            contact.launchUri(requireContext()) { launched ->
                if (!launched) {
                    // For a tel: uri, launcherAppName gives "Phone", so the toast names the
                    // missing kind of app.
                    longToast("App not found to launch: ${contact.launcherAppName}")
                }
            }
        } else {
            throw IllegalStateException("WfiContact type not handled.")
        }
    }

    /**
     * Runs once per view creation, before contacts arrive. It attaches the visibility tracker and
     * vertical dividers, which stay through later model rebuilds. The empty withModels leaves the
     * list with no rows until data comes.
     */
    private fun initRecyclerView() {
        with(requireView()) {
            // Add visibility tracking support
            EpoxyVisibilityTracker().attach(findViewById(R.id.contactsRecyclerView))

            // Add item decoration
            findViewById<EpoxyRecyclerView>(R.id.contactsRecyclerView).addItemDecoration(
                DividerItemDecoration(findViewById<EpoxyRecyclerView>(R.id.contactsRecyclerView).context, DividerItemDecoration.VERTICAL)
            )

            // Set up model builder and use default EpoxyController.
            findViewById<EpoxyRecyclerView>(R.id.contactsRecyclerView).withModels {
            }
        }
    }
}

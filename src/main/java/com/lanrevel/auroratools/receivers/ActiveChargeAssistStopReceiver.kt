/*
 * Handles a broadcast that can mark the running active charge assist service as stopped by the
 * user. Through the companion, built with receiverSpec, callers create an intent for this receiver
 * carrying the stopUnit extra declared in ExtrasSpec. onReceive reads that flag and, only when the
 * service is already bound, sets isUserStopped on it. It never starts the service and never clears
 * the flag.
 */
package com.lanrevel.auroratools.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.lanrevel.auroratools.ui.chargeassist.activechargeassist.ActiveChargeAssistService

import splitties.bundle.BundleSpec
import splitties.bundle.bundle
import splitties.bundle.with
import splitties.intents.BroadcastReceiverIntentSpec
import splitties.intents.receiverSpec

import timber.log.Timber

class ActiveChargeAssistStopReceiver : BroadcastReceiver() {
    object ExtrasSpec : BundleSpec() {
        var stopUnit: Boolean by bundle()
    }

    companion object : BroadcastReceiverIntentSpec<ActiveChargeAssistStopReceiver, ExtrasSpec> by receiverSpec(
        ExtrasSpec
    )

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        /**
         * Without extras there is no stopUnit value to read, so the broadcast is dropped.
         */
        if (extras == null) {
            Timber.e("Failed to get intent extras.")
            return
        }
        val stopUnit = extras.with(ExtrasSpec) { stopUnit }

        updateService(context, stopUnit)
    }

    private fun updateService(
        context: Context,
        stopUnit: Boolean
    ) {
        // The service must already be bound. Otherwise peekService returns null and there is nothing to update.
        val binder = peekService(context, Intent(context, ActiveChargeAssistService::class.java)) as? ActiveChargeAssistService.ActiveChargeAssistBinder
        // The safe cast also yields null if the binder belongs to some other service.
        if (binder == null) {
            Timber.e("Active charge assist service is not bound.")
            return
        }
        val mService = binder.getService();

        // A false flag leaves the service unchanged.
        if (stopUnit) {
            mService.isUserStopped = true
        }
    }
}

/*
 * Builds an intent that starts ActiveChargeAssistService, carrying extras described by the given
 * BundleSpec.
 */
package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

import splitties.bundle.BundleSpec
import splitties.intents.ServiceIntentSpec

/**
 * ActiveChargeAssistService spec
 */
class ActiveChargeAssistServiceSpec(private val spec: BundleSpec) :
    ServiceIntentSpec<ActiveChargeAssistService, BundleSpec> {
    /**
     * The service class that the intent resolves to.
     */
    override val klass: Class<ActiveChargeAssistService>
        get() = ActiveChargeAssistService::class.java
    override val extrasSpec: BundleSpec
        get() = spec
}

/*
 * Exposes the available-vouchers enabled value through FeatureState's isEnabled property.
 */
package com.albevo.feature.charizard

import featurestate.FeatureState

class AvailableVouchersState(private val enabled: Boolean) : FeatureState {
    override val isEnabled: Boolean
        get() = enabled
}

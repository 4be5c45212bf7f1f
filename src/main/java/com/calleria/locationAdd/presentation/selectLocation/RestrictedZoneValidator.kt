/*
 * Passes each RestrictedZone, through invoke or validateRestrictedZone, on to the fragment's
 * applyDeliveryZone; this class itself does no checking.
 */
package com.calleria.locationAdd.presentation.selectLocation

import fenterix.model.RestrictedZone

class RestrictedZoneValidator(private val fragment: SelectLocationFragmentV1) : (RestrictedZone) -> Unit {
    override fun invoke(zone: RestrictedZone) {
        validateRestrictedZone(zone)
    }

    fun validateRestrictedZone(zone: RestrictedZone) {
        fragment.applyDeliveryZone(zone)
    }
}

/*
 * Holds the pick-up and drop-off ends of a delivery with their ETA texts, a tariff error and a
 * pick-up loading flag; every field defaults to null or false.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import com.calleria.feature_delivery.presentation.model.DeliveryLocation

data class AddressesState(
    val pickUpLocation: DeliveryLocation? = null,
    val dropOffLocation: DeliveryLocation? = null,
    val pickUpEta: String? = null,
    val dropOffEta: String? = null,
    val tariffError: String? = null,
    val pickUpIsLoading : Boolean = false,
) {
    /**
     * True only when both ends are non-null, so with just one end set both this and isEmpty are
     * false.
     */
    val hasBothLocations: Boolean
        get() = pickUpLocation != null && dropOffLocation != null

    /** Neither end is set yet. */
    fun isEmpty(): Boolean = pickUpLocation == null && dropOffLocation == null
}

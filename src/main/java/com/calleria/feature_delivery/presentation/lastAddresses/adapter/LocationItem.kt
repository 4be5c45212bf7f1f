/*
 * Defines the row kinds of the address list. There are two singleton header rows and one address
 * row. The address row carries the address, whether its divider shows, and its LocationSource.
 */
package com.calleria.feature_delivery.presentation.lastAddresses.adapter

import com.calleria.feature_delivery.domain.entity.UsedAddress
import com.calleria.feature_delivery.presentation.model.LocationSource

sealed interface LocationItem {
    data object HeaderMyLocation : LocationItem
    data object HeaderLastLocation : LocationItem
    data class LocationType(
        val usedAddress: UsedAddress,
        val isDividerVisible: Boolean,
        val locationSource: LocationSource
    ) : LocationItem {

    }
}

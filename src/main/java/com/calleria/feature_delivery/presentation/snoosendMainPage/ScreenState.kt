/*
 * Holds the immutable state of the delivery main page, from user location and connectivity to
 * address, tariff, schedule, voucher and button sub-states; the defaults describe a page not yet
 * loaded, with the tariff available and the disclaimer shown.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import android.location.Location
import ordering.StoryEntity

data class ScreenState(
    val userLocation: Location? = null,
    val noInternetConnection: Boolean = false,
    val screenWasLoaded: Boolean = false,
    val isTariffAvailable: Boolean = true,
    val showDisclaimer: Boolean = true,
    val stories: List<StoryEntity> = emptyList(),
    val bothAddressesSelected: Boolean = false,
    val addressesState: AddressesState = AddressesState(),
    val tariffState: TariffState = TariffState(),
    val scheduledAt: String? = null,
    val deliveryVoucherState: DeliveryVoucherState = DeliveryVoucherState(),
    val enterDetailsButtonState: EnterDetailsButtonState = EnterDetailsButtonState()
)

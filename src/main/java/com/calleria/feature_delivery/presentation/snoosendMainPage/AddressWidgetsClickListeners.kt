/*
 * Bundles the three address widget callbacks; each defaults to a no-op.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

data class AddressWidgetsClickListeners(
    val pickUpAddressClicked: () -> Unit = {},
    val dropOffAddressClicked: () -> Unit = {},
    val swapAddressesClicked: () -> Unit = {}
)

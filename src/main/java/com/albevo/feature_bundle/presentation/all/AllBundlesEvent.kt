/*
 * One-off events for the bundle list screen: opening a bundle's details, showing an error text, or
 * going back.
 */
package com.albevo.feature_bundle.presentation.all

import com.calleria.ui.ResourceHolder

internal sealed interface AllBundlesEvent {
    data class ToBundleDetails(
        val bundleId: String,
        val branchId: String?,
        val brandId: String,
    ) : AllBundlesEvent

    data class ErrorHappened(
        val text: ResourceHolder<CharSequence>,
    ) : AllBundlesEvent

    data object OnClickBack : AllBundlesEvent
}

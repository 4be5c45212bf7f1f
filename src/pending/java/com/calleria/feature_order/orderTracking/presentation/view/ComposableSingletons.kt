/*
 * Supplies two preview lambdas that render takeawayAddressBlock with a sample pickup address and a
 * no-op ignoreAddress callback. Both lambdas build identical inputs, so they render the same
 * block.
 */
package com.calleria.feature_order.orderTracking.presentation.view

import androidx.compose.runtime.Composable
import com.albevo.order.domain.entity.OrderInformation
import geo.Coordinates

/**
 * ComposableSingletons
 *
 * Just for preview for takeawayAddressBlock UI screen
 */
object ComposableSingletons {
    /**
     * The address is rebuilt on every invocation. ignoreAddress is an empty lambda, so any action
     * wired to it does nothing in the preview.
     */
    val takeawayAddressPreview: @Composable () -> Unit = {
        val placeOfTakeaway =
            OrderInformation.OrderAddress(
                "",
                "Doha, Baaya, Al Rayyan Municipality, Qatar",
                "",
                Coordinates(0.0, 0.0)
            )
        takeawayAddressBlock(
            placeOfTakeaway = placeOfTakeaway,
            ignoreAddress = {}
        )
    }

    val takeawayAddressPreviewAlt: @Composable () -> Unit = {
        val placeOfTakeaway =
            OrderInformation.OrderAddress(
                "",
                "Doha, Baaya, Al Rayyan Municipality, Qatar",
                "",
                Coordinates(0.0, 0.0)
            )
        takeawayAddressBlock(
            placeOfTakeaway = placeOfTakeaway,
            ignoreAddress = {}
        )
    }
}

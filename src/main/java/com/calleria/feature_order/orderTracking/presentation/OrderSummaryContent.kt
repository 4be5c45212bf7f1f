/*
 * Composes the order address section of the tracking screen, wiring its map tap to open an
 * external maps app labelled with the merchant name.
 */
package com.calleria.feature_order.orderTracking.presentation

import androidx.compose.runtime.Composable
import com.albevo.map.openInMapsAppWithLabel
import com.calleria.feature_order.orderTracking.presentation.view.OrderAddress
import com.albevo.order.domain.entity.OrderInformation
import com.calleria.utils.model.LatitudeLongitude
import theme.AppTheme

internal class OrderSummaryContent(
    private val showDetails: Boolean,
    private val order: OrderInformation,
    private val fragment: OrderTrackingFragment
) {
    @Composable
    fun RenderContent() {
        // When showDetails is false nothing is emitted, so the composition stays empty.
        if (showDetails) {
            AppTheme {
                // The tapped destination's coordinates are copied into a LatitudeLongitude;
                // requireContext throws if the fragment is detached at tap time.
                OrderAddress(
                    address = order.address,
                    onClickOpenMap = { destination ->
                        fragment.requireContext().openInMapsAppWithLabel(
                            LatitudeLongitude(destination.latitude, destination.longitude),
                            order.merchant.name
                        )
                    }
                )
            }
        }
    }
}

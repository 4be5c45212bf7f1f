/*
 * Builds sample content for previewing the tariff message list. Two alert messages are wrapped by
 * DeliveryOptionListState.of and handed to TariffInfoMessagesComponent as its items.
 */
package com.calleria.feature_delivery.ui

import androidx.compose.runtime.Composable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.TariffInfoMessageType
import model.TariffInfoMessage
import state.DeliveryOptionListState

/**
 * Preview content for the tariff info messages.
 */
object ComposableSingletons {
    /**
     * Both sample types match the alert branch in TariffInfoMessagesComponent, so the preview
     * shows two stacked boxes. A message of any other type would render nothing.
     */
    val previewContent: @Composable () -> Unit = {
        val items = DeliveryOptionListState.of(
            listOf(
                TariffInfoMessage(
                    TariffInfoMessageType.MAX_DISTANCE_ALERT,
                    "Unfortunately, the maximum distance between is 100 km, choose another " +
                            "address"
                ),
                TariffInfoMessage(
                    TariffInfoMessageType.OUT_OF_ZONE_ALERT,
                    "Unfortunately, this address is out of zone"
                )
            )
        )
        TariffInfoMessagesComponent(items)
    }
}

/*
 * Supplies a ready-made call of SelectCountContent with a fixed sample order product and empty
 * callbacks; the preview in SelectCountContent.kt passes this lambda to AppTheme.
 */
package com.albevo.feature_support.presentation.selectItemsCount

import androidx.compose.runtime.Composable
import com.calleria.store.cart.AdditionalData
import com.albevo.order.domain.entity.OrderProduct

object ComposableSingletons {

    object SelectCountContentKt {
        /**
         * OrderProduct is built from positional arguments, so their order must match its
         * constructor; because both callbacks do nothing, pressing confirm or cancel here has no
         * effect.
         */
        val countLambda: @Composable () -> Unit = {
            SelectCountContent(
                orderProduct = OrderProduct(
                    0,
                    0,
                    "Sample Portfolio Portrait Sandal Spr",
                    "Sample Portfolio Portrait Sandal Spr",
                    "Sample Portfolio Portrait Sandal Spr",
                    10.0,
                    10.0,
                    5,
                    "https://images.store.example/test/headerimage_new/7thy06zwCr.jpg?format=webp",
                    0,
                    listOf(
                        AdditionalData(1, "Barbecue Sauce", null, 0.0, null, null, null),
                        AdditionalData(1, "Cheese Sauce", null, 0.0, null, null, null)
                    ),
                    "",
                    emptyList(),
                    emptyList()
                ),
                onCancelPress = {},
                onConfirmPress = {}
            )
        }
    }
}

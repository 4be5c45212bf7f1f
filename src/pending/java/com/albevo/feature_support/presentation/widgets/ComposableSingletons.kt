/*
 * Keeps one prebuilt composable lambda inside nested objects, so every read of productItemLambda
 * returns the same instance instead of a new lambda. That lambda builds a hard-coded OrderProduct
 * and hands it to ProductItemView as sample content, with the view marked as being inside a
 * scrollable parent.
 */
package com.albevo.feature_support.presentation.widgets

import androidx.compose.runtime.Composable

import com.calleria.store.cart.AdditionalData
import com.albevo.order.domain.entity.OrderProduct

/**
 * Being internal, this holder is visible only within its own module.
 */
internal object ComposableSingletons {

    object ProductItemViewKt {
        // Renders ProductItemView with a fixed sample product.
        @JvmStatic
        val productItemLambda: @Composable () -> Unit = {
            ProductItemView(
                product = OrderProduct(
                    productId = 0,
                    productQuantity = 0,
                    productName = "Haramain Portfolio Portrait Sandal Spr",
                    productDesciption = "Haramain Portfolio Portrait Sandal Spr",
                    productDesciptionAr = "Haramain Portfolio Portrait Sandal Spr",
                    productPrice = 10.0,
                    subTotal = 10.0,
                    productQt = 5,
                    productImage = "https://images.shop.example/test/headerimage_new/7thy06zwCr.jpg?format=webp",
                    vendorId = 0,
                    variants = listOf(
                        AdditionalData(1, "Barbecue Sauce",null,0.0,null,null,null),
                        AdditionalData(1, "Cheese Sauce",null,0.0,null,null,null),
                    ),
                    variantsAr = "",
                    variantOptions = emptyList(),
                    variantOptionsAr = emptyList()
                ),
                isInParentScrollable = true,
                onCheckedChange = {}
            )
        }
    }
}

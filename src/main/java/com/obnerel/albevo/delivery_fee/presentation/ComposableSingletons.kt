/*
 * Holds two fixed composable lambdas that each render DeliveryFeeInfoContent with hard-coded
 * sample data and an empty confirm callback, plus one getter per lambda that returns the stored
 * field. Because each lambda is created once in the object's initializer, every caller of a getter
 * receives the same instance.
 */
package com.obnerel.albevo.delivery_fee.presentation

import androidx.compose.runtime.Composable

import com.calleria.core.merchant.entity.DeliveryFeeInfoItem

/**
 * The two lambdas differ in input shape: three price tiers with a note versus a single
 * free-delivery tier with a null note, covering the with-note and without-note cases.
 */
internal object `ComposableSingletons$DeliveryFeeInfoContentKt` {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        DeliveryFeeInfoContent(
            items = listOf(
                DeliveryFeeInfoItem.Common(
                    formattedDeliveryFee = "10 QR",
                    formattedPriceRange = "0 – 50 QR"
                ),
                DeliveryFeeInfoItem.Common(
                    formattedDeliveryFee = "20 QR",
                    formattedPriceRange = "50 – 100 QR"
                ),
                DeliveryFeeInfoItem.FreeDelivery(
                    formattedDeliveryFee = "Free Delivery",
                    formattedPriceRange = "More than 100 QR"
                )
            ),
            note = "Add items only from stores already in your cart to lower the delivery fee",
            onConfirm = {}
        )
    }

    /**
     * A list with only a FreeDelivery entry and note set to null.
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        DeliveryFeeInfoContent(
            items = listOf(
                DeliveryFeeInfoItem.FreeDelivery(
                    formattedDeliveryFee = "Free Delivery",
                    formattedPriceRange = "More than 100 QR"
                )
            ),
            note = null,
            onConfirm = {}
        )
    }

    fun `getLambda-1$presentation_albevoRelease`(): @Composable () -> Unit {
        return `ComposableSingletons$DeliveryFeeInfoContentKt`.`lambda-1`
    }

    fun `getLambda-2$presentation_albevoRelease`(): @Composable () -> Unit {
        return `ComposableSingletons$DeliveryFeeInfoContentKt`.`lambda-2`
    }
}

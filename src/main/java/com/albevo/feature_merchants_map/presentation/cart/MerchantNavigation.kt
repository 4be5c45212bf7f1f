/*
 * Builds an intent for the internal merchant deeplink, with the merchant id in the path and the
 * source, delivery and product view types as extras. The delivery type is left out when null, and
 * both types must be Parcelable at runtime or the cast throws.
 */
package com.albevo.feature_merchants_map.presentation.cart

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.utils.DeeplinkUtils
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

fun Context.createMerchantIntent(
    merchantId: Int,
    productViewType: ProductViewType,
    type: DeliveryType?,
    sourceType: String
): Intent {
    return DeeplinkUtils.createDeeplinkIntent(
        this,
        "shopapp-internal://merchant/$merchantId"
    ).apply {
        putExtra("source_type", sourceType)
        type?.let {
            putExtra("delivery_type", type as Parcelable)
        }
        putExtra("product_view_type", productViewType as Parcelable)
    }
}

/*
 * Holds two fixed composable lambdas, each of which calls merchantCardComponent with hard-coded
 * arguments. The lambdas live as JvmField values on an object, so every caller gets the same
 * lambda instances. Neither lambda reads any external state or depends on call order.
 */
package com.calleria.core.merchant.ui.compose

import androidx.compose.runtime.Composable
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import lists.DeliveryOptionListState
import lists.ListFactory

// Merchant card preview content: an open merchant with tags and promotions, and a busy one without
internal object ComposableSingletonsMerchantCardComponent {
    /**
     * The tag list repeats one entry three times, so the card receives duplicate tags. Promotions
     * come from FieldBinder.INSTANCE.items(). The ETA fields are "15-20" with unit "min",
     * etaWidthDp 4.5 and deliveryEtaMinutes 1.
     */
    @JvmField
    val primaryCardLambda: @Composable () -> Unit = {
        merchantCardComponent(
            tag = null,
            name = "Boardwalk Burgers and Fries and Pizza and Cola",
            type = DeliveryType.DELIVERY,
            deliveryEtaRange = "15-20",
            etaUnit = "min",
            etaWidth = 100.0,
            etaWidthDp = 4.5,
            deliveryEtaMinutes = 1,
            merchantTags = DeliveryOptionListState.from(listOf("Biryani", "Vegetarian", "Pakistani", "Pakistani", "Pakistani")),
            imageLoaded = true,
            promotions = DeliveryOptionListState.from(FieldBinder.INSTANCE.items()),
            isEnabled = true,
            status = MerchantStatus.Opened,
            isEtaBadgeVisible = true,
            onClick = {  },
        )
    }

    /**
     * Differs from the primary lambda only in its Busy status, its empty tag and promotion lists
     * from ListFactory.empty(), etaWidthDp 5.0 and deliveryEtaMinutes 2. This lets the card be
     * composed with no tag or promotion entries.
     */
    @JvmField
    val secondaryCardLambda: @Composable () -> Unit = {
        merchantCardComponent(
            tag = null, name = "Boardwalk Burgers and Fries and Pizza and Cola",
            type = DeliveryType.DELIVERY,
            deliveryEtaRange = "15-20",
            etaUnit = "min",
            etaWidth = 100.0,
            etaWidthDp = 5.0,
            deliveryEtaMinutes = 2,
            merchantTags = ListFactory.empty(),
            imageLoaded = true,
            promotions = ListFactory.empty(),
            isEnabled = true,
            status = MerchantStatus.Busy,
            isEtaBadgeVisible = true,
            onClick = {  },
        )
    }
}

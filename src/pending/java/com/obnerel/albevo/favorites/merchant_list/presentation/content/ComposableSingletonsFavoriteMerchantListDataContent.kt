/*
 * Holds a composable lambda that renders FavoriteMerchantListDataContent with fixed sample input.
 * The lambda wraps one hard-coded MerchantItem in a PagingData and turns it into lazy paging items
 * through a flow that emits once. It passes those items along with a new LazyListState, a
 * selection map that stays empty, the DELIVERY filter, and click and toggle callbacks that do
 * nothing. No state is shared between invocations, because each one builds all of its inputs
 * afresh.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation.content

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotion
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotionKind
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantVertical
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.coroutines.flow.flowOf

/**
 * The lambda is stored as a field of a singleton object, so every caller reads the same field.
 */
internal object ComposableSingletonsFavoriteMerchantListDataContentKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        val restaurants = PagingData.from(
            listOf(
                MerchantItem(
                    0,
                    MerchantStatus.Opened,
                    null,
                    "Boardwalk Burgers and Fries and Pizza and Cola",
                    listOf(
                        "Biryani",
                        "Vegetarian",
                        "Pakistani",
                        "Pakistani",
                        "Pakistani",
                    ),
                    4.5,
                    100.0,
                    "",
                    true,
                    listOf(
                        MerchantPromotion.create(
                            MerchantPromotionKind.PERCENTAGE_OFF,
                            "50%",
                        ),
                        MerchantPromotion.create(
                            MerchantPromotionKind.BUY_ONE_GET_ONE,
                            "Buy 1 Get 1",
                        ),
                        MerchantPromotion.create(
                            MerchantPromotionKind.FREE_DELIVERY,
                            "Free Delivery",
                        ),
                    ),
                    2,
                    "15-20",
                    "min",
                    ProductViewType.LIST,
                    10,
                    20,
                    true,
                    "",
                    "",
                    "",
                    true,
                    null,
                    MerchantVertical.MARKETPLACE,
                ),
            ),
        )
        FavoriteMerchantListDataContent(
            lazyListState = LazyListState(),
            products = flowOf(restaurants).collectAsLazyPagingItems(),
            selectedHitSectionIds = object : State<Map<String, Boolean>> {
                // An anonymous State whose value is fixed at an empty map, so it never changes and
                // a lookup for any section id returns null.
                override val value: Map<String, Boolean> = emptyMap()
            },
            filterType = DeliveryType.DELIVERY,
            onMerchantItemClick = {},
            onMerchantItemToggled = { _, _ -> },
        )
    }
}

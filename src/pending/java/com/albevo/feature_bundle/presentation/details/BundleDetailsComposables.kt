/*
 * Provides sample composable content for bundle details: a single list item, and the full screen
 * driven by an inline presenter. That presenter overrides only state, so every callback keeps its
 * no-op default. The state is a loaded bundle with ten paid items, two free items, quantity 1, no
 * unfilled options and an idle estimate of 45.00 against 50.00, so no price loading path runs.
 */
package com.albevo.feature_bundle.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import bundle2.BundleDetails
import bundle2.BundleItemPosition
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.StatusMerchant
import com.albevo.feature_bundle.presentation.widgets.BundleMenuItemView
import kotlinx.coroutines.flow.MutableStateFlow

object BundleDetailsComposables {
    /**
     * Calls BundleDetailsItem with no arguments, which makes it usable only where a LazyItemScope
     * receiver is available.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        BundleDetailsItem()
    }

    // Screen fed by a presenter holding fixed sample data
    val content: @Composable () -> Unit = {
        BundleDetailsScreen(
            presenter = object : BundleDetailsPresenter {
                // This is created inside the composable lambda, so each recomposition builds a new
                // presenter and flow. Only the prices map survives, through remember. Nothing
                // updates the flow afterward, so the screen shows one fixed state.
                override val state = MutableStateFlow(
                    BundleDetailsUiState.Loaded(
                        details = BundleDetails(
                            bundleId = "12",
                            title = "For Whole Family",
                            bundleRef = "",
                            bundleType = "Some of items below need required choice",
                            estimatedFrom = 120.25,
                            merchant = BundleDetails.Merchant(
                                7072,
                                "Jordan Sample",
                                "Casey Example",
                                7772,
                                "scripserit",
                                null,
                                type = StatusMerchant.Any,
                                viewType = ProductViewType.View,
                                isOwnStore = false,
                            ),
                            imageUrl = null,
                            discount = 70.25,
                            discountAmount = 0.0,
                            quantity = 10,
                            minQuantity = 10,
                            bundleItems = (1..10).map {
                                // Paid positions take indices 1 to 10 with the flag set to false.
                                // The free items below reuse indices 1 and 2 with the flag set to
                                // true.
                                BundleDetails.BundleMenuItem(
                                    BundleMenuItemView.sampleMenuData(),
                                    listOf(),
                                    BundleItemPosition("", false, it),
                                )
                            },
                            freeBundleItems = (1..2).map {
                                // Uses the same sample menu data as the paid items and passes the
                                // position by name. Only the flag in its position differs.
                                BundleDetails.BundleMenuItem(
                                    BundleMenuItemView.sampleMenuData(),
                                    listOf(),
                                    index = BundleItemPosition("", true, it),
                                )
                            },
                        ),
                        quantity = 1,
                        estimationState = PriceEstimation.Idle(
                            totalPrice = 45.00,
                            totalPriceOld = 50.00,
                        ),
                        notFilledOptionItemIds = emptySet(),
                        productPricesMap = remember { mutableStateMapOf<BundleItemPosition, Double>() },
                    )
                )
            }
        )
    }
}

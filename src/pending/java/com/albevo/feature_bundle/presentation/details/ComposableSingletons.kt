/*
 * Holds preview composables for the bundle details screen. One lambda draws a single item. The
 * other builds an anonymous store whose state flow is fixed to one loaded state filled with sample
 * data, then hands that store to the screen. Nothing in the store updates the flow, so the screen
 * shows a static snapshot.
 */
package com.albevo.feature_bundle.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.StatusMerchant
import com.albevo.feature_bundle.presentation.widgets.getSampleMenuData
import domain.BundleDetails
import domain.BundleOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object ComposableSingletons {
  object BundleDetailsScreenKt {
    /**
     * Lazy list item content that draws a single bundle item.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
      BundleDetailsItem()
    }

    // Screen content backed by a store with sample bundle data
    val contentLambda: @Composable () -> Unit = {
      val store = object : BundleDetailsStore {
        // Exposed as a read-only StateFlow holding one loaded state. A new store and flow are
        // created each time this lambda composes, but the price map survives through remember.
        override val state: StateFlow<BundleDetailsState.Loaded> = MutableStateFlow(
            BundleDetailsState.Loaded(
                details = BundleDetails(
                    "12",
                    "For Whole Family",
                    "",
                    "Some of items below need required choice",
                    120.25,
                    0.0,
                    BundleDetails.MerchantInfo(
                        7072,
                        "Jordan Blake",
                        "Casey Reed",
                        7772,
                        "scripserit",
                        null,
                        StatusMerchant.Any,
                        ProductViewType.View,
                        false
                    ),
                    null,
                    70.25,
                    10,
                    10,
                    (1..10).map {
                      // Ten sample items, each passing its range value from 1 to 10 as the third
                      // BundleOption argument and false as the second.
                      BundleDetails.BundleItem(
                          getSampleMenuData(),
                          emptyList(),
                          BundleOption(
                              "",
                              false,
                              it
                          )
                      )
                    },
                    (1..2).map {
                      // Two more items pass 1 and 2 with true as the second BundleOption argument,
                      // so both flag values appear in the sample.
                      BundleDetails.BundleItem(
                          getSampleMenuData(),
                          emptyList(),
                          BundleOption(
                              "",
                              true,
                              it
                          )
                      )
                    },
                ),
                quantity = 1,
                estimationState = EstimationState.PriceRange(
                    45.0,
                    50.0
                ),
                notFilledOptionItemIds = emptySet(),
                productPricesMap = remember { mutableStateMapOf() }
            )
        )
      }
      BundleDetailsScreen(store)
    }
  }
}

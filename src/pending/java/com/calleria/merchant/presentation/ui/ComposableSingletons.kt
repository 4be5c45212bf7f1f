/*
 * Holds ready-made composable lambdas that render the tag group button, sort button, price range
 * chips and price range control with hard-coded sample values. Every callback is a no-op, so none
 * of these renderings react to input.
 */
package com.calleria.merchant.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each nested object groups the lambdas for one composable, and each val is created once, when its
 * object is first accessed.
 */
object ComposableSingletons {

    @Suppress("ktlint:standard:property-naming")
    object TagsGroupButtonContentKt {
        val tagsGroupButtonContent: @Composable () -> Unit =
            {
                TagsGroupButton(
                    selectedTagText = "Dyson, +2",
                    onButtonClick = { },
                    onResetClick = { },
                )
            }
    }

    @Suppress("ktlint:standard:property-naming")
    object SortButtonContentKt {
        /**
         * Uses the same arguments as sortButtonContentThird; they are two separate lambda
         * instances.
         */
        val sortButtonContentFirst: @Composable () -> Unit =
            {
                SortButtonContent(
                    markerIconSource = MarkerIconSource.Default,
                    onClick = { },
                )
            }

        /**
         * Uses the same arguments as sortButtonContentFourth, showing the labelled marker rather
         * than the default one.
         */
        val sortButtonContentSecond: @Composable () -> Unit =
            {
                SortButtonContent(
                    markerIconSource = MarkerIconSource.Labelled(text = "Price: Low to High"),
                    onClick = { },
                )
            }

        val sortButtonContentThird: @Composable () -> Unit =
            {
                SortButtonContent(
                    markerIconSource = MarkerIconSource.Default,
                    onClick = { },
                )
            }

        val sortButtonContentFourth: @Composable () -> Unit =
            {
                SortButtonContent(
                    markerIconSource = MarkerIconSource.Labelled(text = "Price: Low to High"),
                    onClick = { },
                )
            }
    }

    @Suppress("ktlint:standard:property-naming")
    object PriceRangeChipsContentKt {
        /**
         * 100 to 200 builds a Pair<Int, Int> whose first value is 100 and whose second value is
         * 200.
         */
        val priceRangeChipsContent: @Composable () -> Unit =
            {
                PriceRangeChips(
                    currentPriceRange = 100 to 200,
                    onPriceRangeChanged = { },
                    onCustomPriceClick = { },
                )
            }
    }

    @Suppress("ktlint:standard:property-naming")
    object PriceRangeControlContentKt {
        val priceRangeControlContent: @Composable () -> Unit =
            {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Leaves out markerConfig, so the parameter's default applies; the callback
                    // ignores all three arguments.
                    PriceRangeControlContent(
                        minPrice = 1,
                        maxPrice = 100,
                        onPriceRangeChanged = { _, _, _ -> },
                    )
                    // Differs from the control above only by passing markerConfig = 5.
                    PriceRangeControlContent(
                        minPrice = 1,
                        maxPrice = 100,
                        onPriceRangeChanged = { _, _, _ -> },
                        markerConfig = 5,
                    )
                }
            }
    }
}

/*
 * Keeps one composable lambda, created once and held in a static field, that renders
 * ReplacedItemsScreen with ReplacedItemsSampleData.sample() and a scroll state.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Memoized composable lambda that shows [ReplacedItemsScreen] with fixed items.
 */
object `ComposableSingletons$ReplacedItemsScreenKt` {
    /**
     * Lambda 1 for [ReplacedItemsScreen].
     */
    @JvmField
    val lambda1: @Composable () -> Unit = composableLambdaInstance(
        key = 219341531,
        tracked = false,
        block = @Composable {
            // rememberScrollState keeps the scroll position across recompositions of this block,
            // so the sample list does not jump back to the top.
            ReplacedItemsScreen(
                items = ReplacedItemsSampleData.sample(),
                scrollState = rememberScrollState()
            )
        }
    ) as (@Composable () -> Unit)
}

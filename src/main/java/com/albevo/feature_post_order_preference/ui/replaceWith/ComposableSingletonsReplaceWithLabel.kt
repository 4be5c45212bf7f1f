package com.albevo.feature_post_order_preference.ui.replaceWith

import androidx.compose.runtime.Composable

/**
 * Creates a lambda wrapper for the composable content of the ReplaceWithLabel preview.
 *
 * @see [ReplaceWithLabel]
 */
internal object ComposableSingletonsReplaceWithLabel {

    /**
     * Wraps the function, [ReplaceWithLabel],
     * in a composable lambda expression assigned to the [replaceWithLabelLambda] variable.
     *
     * @see [ReplaceWithLabel]
     */
    val replaceWithLabelLambda: @Composable () -> Unit = {
        ReplaceWithLabel()
    }
}

package com.albevo.feature_bundle.presentation.widgets

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mc.CommerceItem

// Shared composable lambda that renders the horizontal bundle container with sample bundles.
object ComposableSingletonsBundleHorizontalContainerKt {

    @JvmField
    var lambda1: @Composable () -> Unit = {
        // Each sample bundle is wrapped with a count of 1.
        val items = sampleBundles().map { CommerceItem(it, 1) }
        BundleHorizontalContainer(
            items,
            100,
            {},
            {},
            { _, _ -> },
            SizeKt.h(Modifier, 0.0f, 1, null),
        )
    }

    /**
     * Reads lambda1 on every call, so any reassignment is visible here.
     */
    fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }
}

package com.albevo.feature_bundle.presentation.widgets

import androidx.compose.runtime.Composable
import ic.BundleDetails
import ic.BundleOption

// Shared composable lambda that renders a bundle product item built from sample menu data.
object ComposableSingletonsBundleDetailProductItemKt {

    /**
     * Built once per object and shared by every caller. Because it is a var, reassigning it
     * changes what getLambda1 returns afterwards.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        BundleDetailProductItem(
            BundleDetails.BundleItem(getSampleMenuData(), emptyList(), BundleOption("", false, 1)),
            10.0,
            false,
            {},
        )
    }

    /**
     * Returns the field as it currently stands, not a copy taken at startup.
     */
    fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }
}

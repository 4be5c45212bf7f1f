/*
 * Supplies a one-argument String callback whose invoke leaves the text unused and returns nothing.
 */
package com.albevo.feature_pre_order_preference.ui.search

import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$SearchBarKt$1$1` : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(it: String) {
        // Text changes are ignored.
    }
}

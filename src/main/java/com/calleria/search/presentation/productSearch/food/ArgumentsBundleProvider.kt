package com.calleria.search.presentation.productSearch.food

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the arguments [Bundle] of the given fragment, failing if it has none.
 */
internal class ArgumentsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {
    /**
     * Null arguments throw IllegalStateException at call time, not when the provider is created.
     */
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

package com.calleria.search.presentation.productSearch.nonfood

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provider for the fragment's arguments.
 * Returns the fragment's arguments bundle or throws if it is null.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Fails fast with an IllegalStateException naming the fragment when no arguments were set.
     */
    override fun invoke(): Bundle = checkNotNull(fragment.arguments) {
        "Fragment $fragment has null arguments"
    }
}

/*
 * Zero-argument function that always returns the fragment it was built with.
 */
package com.calleria.feature_product.presentation

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment : Fragment): () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}

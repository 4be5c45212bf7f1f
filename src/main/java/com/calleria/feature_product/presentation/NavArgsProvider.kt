/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException when the
 * fragment has no arguments set.
 */
package com.calleria.feature_product.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(private val fragment : Fragment): () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

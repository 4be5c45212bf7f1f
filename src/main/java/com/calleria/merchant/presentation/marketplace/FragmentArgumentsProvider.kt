/*
 * Supplies a fragment's argument bundle when invoked rather than when constructed.
 */
package com.calleria.merchant.presentation.marketplace

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {

    /**
     * Throws IllegalStateException if the fragment has no arguments set.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

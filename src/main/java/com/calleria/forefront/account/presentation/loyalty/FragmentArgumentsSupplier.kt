/*
 * Wraps a fragment as a function that returns its argument bundle.
 */
package com.calleria.forefront.account.presentation.loyalty

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsSupplier(
    private val fragment: Fragment,
) : () -> Bundle {
    /**
     * Reads the arguments on each call and throws IllegalStateException if none are set.
     */
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

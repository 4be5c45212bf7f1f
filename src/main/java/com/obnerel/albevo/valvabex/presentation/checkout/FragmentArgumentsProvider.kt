/*
 * Exposes a fragment's arguments as a supplier of a non-null Bundle.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        // Throws IllegalStateException naming the fragment when it has no arguments.
        return checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
    }
}

/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException naming the
 * fragment rather than returning null when no arguments were set.
 */
package com.calleria.merchantPage.presentation.page

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments == null) {
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        } else {
            return arguments
        }
    }
}

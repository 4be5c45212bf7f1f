/*
 * Supplies the wrapped fragment's arguments bundle each time it is invoked.
 */
package com.calleria.feature_order.orderTracking.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        // Null arguments throw IllegalStateException through error().
        return fragment.arguments
            ?: error("Fragment ${fragment} has null arguments".toString())
    }
}

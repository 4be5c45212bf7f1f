/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException instead of ever
 * returning null.
 */
package com.calleria.cart.presentation.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

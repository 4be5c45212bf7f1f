/*
 * Reads the fragment's argument bundle at call time and throws IllegalStateException when the
 * fragment has none.
 */
package com.albevo.core.checkout.presentation.payment_type

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

/*
 * Hands back one fixed fragment wherever a fragment-returning function is expected.
 */
package com.albevo.core.checkout.presentation.payment_type

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment : Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

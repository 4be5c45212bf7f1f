/*
 * Returns the same captured fragment on every call, with no lookup.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.fragment.app.Fragment

class OwnerFragmentLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

/*
 * Hands back the constructor fragment on every call, as a zero-argument function.
 */
package com.calleria.search.presentation.productSearch.food

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}

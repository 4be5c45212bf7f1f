/*
 * Wraps one fixed Fragment as a function that returns that same fragment on every call.
 */
package com.calleria.merchantPage.presentation.page

import androidx.fragment.app.Fragment

private class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

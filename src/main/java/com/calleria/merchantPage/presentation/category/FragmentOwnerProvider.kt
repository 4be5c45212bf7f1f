/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.calleria.merchantPage.presentation.category

import androidx.fragment.app.Fragment

private class FragmentOwnerProvider(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

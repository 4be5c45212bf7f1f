package com.calleria.feature_delivery.presentation.detail

import androidx.fragment.app.Fragment

/**
 * Provider for returning the current fragment as ViewModel store owner.
 * Used in delegate property initialization.
 */
class OwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
        /**
         * Returns the fragment as the ViewModelStoreOwner.
         */
        override fun invoke(): Fragment = fragment
    }

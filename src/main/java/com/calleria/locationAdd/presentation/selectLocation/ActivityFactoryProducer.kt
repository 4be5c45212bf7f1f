/*
 * Returns the host activity's default ViewModel factory, read afresh on each call; the fragment
 * must be attached or requireActivity throws.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

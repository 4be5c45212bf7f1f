/*
 * Hands back the host activity's default ViewModel factory on each call, so activity-scoped
 * ViewModels use that factory; needs an attached fragment.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityOwnerFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

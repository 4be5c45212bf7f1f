/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared with
 * that activity and its other fragments.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityOwnerStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

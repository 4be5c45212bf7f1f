/*
 * Gives the host activity's ViewModelStore on each call; the fragment must be attached, since
 * requireActivity throws otherwise.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Hands out the hosting activity's ViewModelStore so a fragment can share view models with its
 * activity; the fragment must be attached.
 */
package com.calleria.forefront.homepage.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

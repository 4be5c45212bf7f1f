/*
 * Gives the view-model store of the fragment's host activity, so view models are held at activity
 * scope.
 */
package com.obnerel.albevo.valvabex.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}

/*
 * Returns the host activity's ViewModelStore, so ViewModels stored there are scoped to the
 * activity rather than this fragment.
 */
package com.calleria.merchantPage.presentation.page

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

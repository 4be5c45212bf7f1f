/*
 * Supplies the host activity's default ViewModel factory as a function value; invoking it before
 * the fragment is attached throws.
 */
package com.calleria.merchantPage.presentation.page

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment)
    : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

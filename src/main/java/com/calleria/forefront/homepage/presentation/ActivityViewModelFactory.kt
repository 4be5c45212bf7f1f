/*
 * Supplies the hosting activity's default view-model factory on each call; requireActivity throws
 * if the fragment is not attached at that moment.
 */
package com.calleria.forefront.homepage.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactory(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

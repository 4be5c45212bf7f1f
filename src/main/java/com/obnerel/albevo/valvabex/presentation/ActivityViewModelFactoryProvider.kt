/*
 * Supplies the host activity's default view-model factory to a fragment, reading it again on each
 * call.
 */
package com.obnerel.albevo.valvabex.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws while the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

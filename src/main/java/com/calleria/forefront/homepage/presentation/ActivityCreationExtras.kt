/*
 * Yields creation extras from the optional producer, falling back to the hosting activity's
 * defaults.
 */
package com.calleria.forefront.homepage.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityCreationExtras(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        val extras = if (extrasProducer != null) extrasProducer.invoke() else null
        if (extras != null) {
            return extras
        }
        // requireActivity throws unless the fragment is attached to an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

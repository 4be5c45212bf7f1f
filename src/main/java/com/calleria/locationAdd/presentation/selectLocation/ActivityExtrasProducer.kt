/*
 * Supplies ViewModel creation extras, preferring the optional producer's result and falling back
 * to the host activity's default extras.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // requireActivity throws when the fragment is unattached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

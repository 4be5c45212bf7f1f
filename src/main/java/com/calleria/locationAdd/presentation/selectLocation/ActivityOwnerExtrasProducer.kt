/*
 * Yields creation extras from the optional producer when it returns non-null, otherwise the host
 * activity's default creation extras.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityOwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Also reached when no producer was given; requireActivity throws if unattached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

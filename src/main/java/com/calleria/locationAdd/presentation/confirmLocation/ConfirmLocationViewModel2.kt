/*
 * Holds the screen's current address and address label, both starting as null. The public getters
 * return the same MutableLiveData objects, so callers can both observe and write them.
 */
package com.calleria.locationAdd.presentation.confirmLocation

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import com.calleria.store.Address

internal class ConfirmLocationViewModel2 : BaseViewModel() {
        
        private val address = MutableLiveData<Address?>(null)
        private val addressLabel = MutableLiveData<String?>(null)
        
        val addressLiveData get() = address
        val addressLabelLiveData get() = addressLabel
}

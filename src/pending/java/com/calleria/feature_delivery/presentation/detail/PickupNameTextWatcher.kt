package com.calleria.feature_delivery.presentation.detail

import android.text.Editable
import android.text.TextWatcher
import com.calleria.feature_delivery.databinding.FragmentDeliveryDetailBinding
import com.calleria.utils.applyHelperTextOrBlank

/**
 * TextWatcher for pickup name field.
 * Updates the input layout and the form state when text changes.
 */
class PickupNameTextWatcher(private val binding: FragmentDeliveryDetailBinding, private val fragment: DeliveryDetailFragment) :
    TextWatcher {
    /**
     * Only afterTextChanged acts, so the helper text and form state see the finished text once per
     * edit.
     */
    override fun afterTextChanged(p0: Editable?) {
        // The helper text is reset before the form is re-checked, so a stale message does not stay
        // while the user types.
        binding.pickupNameInput.applyHelperTextOrBlank(false)
        DeliveryDetailFragment.refreshFormState(fragment, binding)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // No action needed before text changes
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // No action needed during text changes, using afterTextChanged instead
    }
}

/*
 * After each edit of the quantity field, tints the decrease button with the fragment's toggle tint
 * above one, or its default tint otherwise.
 */
package com.calleria.feature_product.presentation

import android.text.Editable
import android.text.TextWatcher
import androidx.core.widget.ImageViewCompat
import databinding.FragmentProductBinding

class QuantityTextWatcher(
    private val binding : FragmentProductBinding,
    private val fragment : ProductFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Empty, null or non-numeric text parses to null and gets the default tint; 2 gets the
        // toggle tint, 1 the default.
        val quantity = s.toString().toIntOrNull()
        if (quantity != null && quantity > 1) {
            ImageViewCompat.setImageTintList(binding.addToCart.decreaseCount, fragment.toggleTintList)
        } else {
            ImageViewCompat.setImageTintList(binding.addToCart.decreaseCount, fragment.defaultTintList)
        }
    }
}

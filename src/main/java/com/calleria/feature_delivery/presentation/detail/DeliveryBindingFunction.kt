package com.calleria.feature_delivery.presentation.detail

import android.view.View
import com.calleria.feature_delivery.databinding.FragmentDeliveryDetailBinding

/**
 * A function that converts a View to a FragmentDeliveryDetailBinding.
 * Used for ViewBinding factory creation in DeliveryDetailFragment.
 */
object DeliveryBindingFunction : (View) -> FragmentDeliveryDetailBinding {

    /**
     * Binds the provided view to a FragmentDeliveryDetailBinding instance.
     * @param view The fragment's root view to be bound to the layout
     * @return The bound FragmentDeliveryDetailBinding instance
     */
    override fun invoke(view: View): FragmentDeliveryDetailBinding {
        // ViewBinding's bind looks up each child by id, so the view must be inflated from the
        // matching layout or it throws instead of returning a partial binding.
        return FragmentDeliveryDetailBinding.bind(view)
    }
}

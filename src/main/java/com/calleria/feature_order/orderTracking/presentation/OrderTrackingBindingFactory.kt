/*
 * A singleton function that binds an already inflated view to the order-tracking layout's view
 * binding.
 */
package com.calleria.feature_order.orderTracking.presentation

import android.view.View
import com.calleria.feature_order.databinding.FragmentOrderTrackingBinding

internal object OrderTrackingBindingFactory : (View) -> FragmentOrderTrackingBinding {
    override fun invoke(view: View): FragmentOrderTrackingBinding {
        return FragmentOrderTrackingBinding.bind(view)
    }
}

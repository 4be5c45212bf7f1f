/*
 * Builds the navigation direction from order selection to support, carrying the chosen order id in
 * a Bundle under the action id NavActions.toSupport.
 */
package com.albevo.feature_support.presentation.selectOrder

import android.os.Bundle
import androidx.navigation.NavDirections
import navigation.OrderNavIds as NavActions

class SelectOrderFragmentDirections private constructor() {
  private data class ToSupport(private val orderId: Int) : NavDirections {
    public override val actionId: Int = NavActions.toSupport

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads the id by this key, so renaming it breaks the argument.
        result.putInt("orderId", this.orderId)
        return result
      }
  }

  public companion object {
    public fun actionToSupport(orderId: Int): NavDirections = ToSupport(orderId)
  }
}

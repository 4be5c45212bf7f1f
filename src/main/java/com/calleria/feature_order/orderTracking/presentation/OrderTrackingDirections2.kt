/*
 * Supplies the reasonCancellation navigation action with no arguments. The private constructor
 * leaves only the companion usable.
 */
package com.calleria.feature_order.orderTracking.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import navgraph.NavActionIds

class OrderTrackingDirections2 private constructor() {
  companion object {
    fun reasonCancellationAction(): NavDirections = ActionOnlyNavDirections(NavActionIds.reasonCancellation)
  }
}

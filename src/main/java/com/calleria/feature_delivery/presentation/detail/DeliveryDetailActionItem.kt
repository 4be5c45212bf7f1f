/*
 * Declares an action item that shows the delivery detail action string and runs the given
 * callback.
 */
package com.calleria.feature_delivery.presentation.detail

import com.calleria.ActionItem
import com.calleria.feature_delivery.R

internal class DeliveryDetailActionItem(action: () -> Unit) : ActionItem(R.string.delivery_detail_action, action)

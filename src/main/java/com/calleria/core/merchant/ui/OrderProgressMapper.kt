package com.calleria.core.merchant.ui

import com.albevo.core.ui_kit.delivery_fee.OrderProgressView
import app.fee.DeliveryProgressState

/**
 * Copies the Enabled state field by field into the view's config: progress is the percent, the
 * segment the bar level, free delivery marks it complete. The config has no slot for
 * isCurrentTargetIsMaximum.
 */
fun DeliveryProgressState.Enabled.toOrderProgress(): OrderProgressView.OrderProgressConfig {
    return OrderProgressView.OrderProgressConfig(
        text = text,
        percent = progress,
        barLevel = segment,
        complete = isFreeDelivery,
        driverUnderTheSun = isNoDriverUnderTheSun,
        enabled = true,
    )
}

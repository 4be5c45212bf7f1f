package com.calleria.core.merchant.ui

import com.albevo.core.ui_kit.delivery_fee.OrderProgressView
import app.fee.DeliveryProgressState

/**
 * Copies the Enabled state field by field; the only changes are renamed boolean flags, such as
 * isNoDriverUnderTheSun becoming noDriver.
 */
fun DeliveryProgressState.Enabled.toOrderProgress(): OrderProgressView.OrderProgressConfig {
    return OrderProgressView.OrderProgressConfig(
        text = text,
        progress = progress,
        segment = segment,
        freeDelivery = isFreeDelivery,
        noDriver = isNoDriverUnderTheSun,
        maxDiscount = isCurrentTargetIsMaximum,
    )
}

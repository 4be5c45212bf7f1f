package com.calleria.feature_delivery.presentation.selectAddresses

import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import app.delivery.order.DeliveryInformation as DeliveryInfo

/**
 * Maps the ordering payload to the order model.
 */
fun ordering.DeliveryInformation.toDeliveryInfo(): DeliveryInfo {
  // Fractional seconds are cut off before parsing.
  return DeliveryInfo(
      totalPrice = totalPrice,
      discountPrice = discountPrice,
      isDiscountEnabled = isDiscountEnabled,
      deliveryVoucher = deliveryVoucher?.let { deliveryVoucher ->
        DeliveryVoucher(deliveryVoucher)
      },
      pickupTime = LocalDateTime.parse(
          pickupTime.substringBefore("."), DateTimeFormatter.ISO_LOCAL_DATE_TIME),
      deliveryTime =
      LocalDateTime.parse(
          deliveryTime.substringBefore("."), DateTimeFormatter.ISO_LOCAL_DATE_TIME),
      merchantId = merchantId,
      itemTags = itemTags,
      formatedPickUpTime = formattedEstimatedPickupTime,
      formatedDeliveryTime = formattedEstimatedDropOffTime)
}

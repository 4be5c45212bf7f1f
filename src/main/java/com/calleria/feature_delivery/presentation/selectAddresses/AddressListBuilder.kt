/*
 * Builds the rows for a delivery details list from a DeliveryInfo: the time row first, then a
 * voucher row only while the user store reports a login. buildPlaceholders follows the same rule
 * with loading items, so the placeholder list and the real list have the same length.
 */
package com.calleria.feature_delivery.presentation.selectAddresses

import com.calleria.store.UserStore
import delivery.detail.DeliveryDetailLoadingItem
import delivery.detail.DeliveryItemBase
import delivery.detail.DeliveryTimeDetailItem
import delivery.detail.DeliveryVoucherDetailItem
import app.delivery.order.DeliveryInformation as DeliveryInfo
import app.time2.TimeFormatter

class AddressListBuilder(
  private val userStore: UserStore,
  private val orderDetailsRepository: contentcapture.ContentCaptureSource,
  private val deliveryTimeHelper: TimeFormatter,
) {

  /**
   * Read from the user store on each access, so a login change shows up in the next build.
   */
  private val isSubscribed: Boolean
    get() = userStore.isLoggedIn()

  fun buildItems(
    deliveryInfo: DeliveryInfo,
  ): List<DeliveryItemBase> {
    val result = mutableListOf<DeliveryItemBase>()

    val pickupTime = deliveryTimeHelper.formatTime(deliveryInfo.pickupTime)

    val dropOffTime = deliveryTimeHelper.formatTime(deliveryInfo.deliveryTime)

    // The time row always comes first.
    result += DeliveryTimeDetailItem(
        pickupTime,
        dropOffTime,
        deliveryInfo.formatedPickUpTime,
        deliveryInfo.formatedDeliveryTime,)

    if (isSubscribed) {
      result += DeliveryVoucherDetailItem(orderDetailsRepository.deliveryVoucher)
    }

    return result
  }

  fun buildPlaceholders(): List<DeliveryDetailLoadingItem> {
    val viewCount = if (isSubscribed) 2 else 1
    return MutableList(viewCount) { DeliveryDetailLoadingItem }
  }
}

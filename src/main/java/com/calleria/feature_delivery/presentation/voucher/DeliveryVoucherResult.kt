/*
 * A queued event that carries a validated voucher along with the request key from the spec.
 */
package com.calleria.feature_delivery.presentation.voucher

import app.base.viewmodel.QueuedEvent
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher

internal class DeliveryVoucherResult(
  val requestKey: String,
  val voucher: DeliveryVoucher
) : QueuedEvent

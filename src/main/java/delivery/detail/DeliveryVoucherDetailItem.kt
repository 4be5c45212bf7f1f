/*
 * Delivery-detail item wrapping a voucher, which may be null when none exists.
 */
package delivery.detail

import com.calleria.feature_delivery.domain.entity.DeliveryVoucher

data class DeliveryVoucherDetailItem(val deliveryVoucher: DeliveryVoucher?) :
    DeliveryItemBase()

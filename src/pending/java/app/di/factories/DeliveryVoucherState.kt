/*
 * Keeps the primary and secondary delivery vouchers and the first and second order details in
 * memory behind VoucherStateManager. Each getter returns what the last matching setter stored, and
 * it is null until that setter runs. Passing null clears that slot. The four slots are
 * independent, so nothing here ties a voucher to a route.
 */
package app.di.factories

import app.delivery.order.DetailsOfOrder
import app.delivery.voucher.VoucherStateManager
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher

class DeliveryVoucherState : VoucherStateManager {
    private var primaryDeliveryVoucher: DeliveryVoucher? = null
    private var secondaryDeliveryVoucher: DeliveryVoucher? = null
    private var firstDetailsOfOrder: DetailsOfOrder? = null
    private var secondDetailsOfOrder: DetailsOfOrder? = null

    override fun getPrimaryVoucher() = primaryDeliveryVoucher
    override fun setPrimaryVoucher(voucher: DeliveryVoucher?) {
        primaryDeliveryVoucher = voucher
    }

    override fun getSecondaryVoucher() = secondaryDeliveryVoucher
    override fun setSecondaryVoucher(voucher: DeliveryVoucher?) {
        secondaryDeliveryVoucher = voucher
    }

    /**
     * Routes are stored as DetailsOfOrder values in the two order-details fields.
     */
    override fun getFirstRoute() = firstDetailsOfOrder
    override fun setFirstRoute(route: DetailsOfOrder?) {
        firstDetailsOfOrder = route
    }

    override fun getSecondRoute() = secondDetailsOfOrder
    override fun setSecondRoute(route: DetailsOfOrder?) {
        secondDetailsOfOrder = route
    }
}

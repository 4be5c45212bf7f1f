package app.cart.model

import checkout.order.PositiveMoment
import checkout.order.StatusTexts
import com.calleria.domain.entity.OrderStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberDetail
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Payment
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.StatusDetails
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.TipsRefundState

/**
 * One tracked order as the order information screen shows it: status and timing, merchant,
 * driver and delivery address, the ordered products and bundles, the payment breakdown and the
 * refund state. Optional blocks (driver, address, texts, car) are null when the server sends none.
 */
data class OrderInformation2(
    val orderId: Int,
    val orderStatus: OrderStatus,
    val isScheduled: Boolean,
    val isSelfPickup: Boolean,
    val isTaldeTec: Boolean,
    val minEta: String?,
    val maxEta: String?,
    val allowCancel: Boolean,
    val promoCode: String?,
    val merchant: Merchant2,
    val driverInfo: DriverInfo?,
    val address: SavedAddress?,
    val orderItems: List<Product2>,
    val bundleItems: List<BundleDetails>,
    val paymentItems: List<Payment>,
    val paidTotal: String,
    val isRefundableToCard: Boolean,
    val driverTipsRefundState: TipsRefundState,
    val paymentMethod: PaymentMethod,
    val refundInfo: RefundInfo,
    val orderStatusDetails: List<StatusDetails>,
    val statusTexts: StatusTexts?,
    val positiveMoment: PositiveMoment?,
    val stockOutDateTime: Long,
    val showStockOutLabel: Boolean,
    val isNextDayDelivery: Boolean,
    val charityAmount: Double?,
    val carDetails: CarDetails?,
    val isTaldeTecNotified: Boolean,
    val groupOrderMemberDetails: List<GroupOrderMemberDetail>,
    val statusText: String? = null,
)

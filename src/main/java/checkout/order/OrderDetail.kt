/*
 * Holds the full detail of one order as an immutable value, combining merchant, billing, delivery,
 * driver, product and log data. Most prices are doubles, but deliveryPrice is a string. orderedAt
 * and updatedAt are LocalDateTime values without a time zone, while createdAt is a plain string.
 */
package checkout.order

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.AdditionalCommunication
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.BillingInformation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.OrderLog
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.OrderProduct
import com.calleria.domain.entity.OrderStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.OrderStatusInfo

/**
 * Only statusText has a default, so every other field must be supplied; being last, statusText can
 * also be left out of positional calls. As a data class, equals compares every field, including
 * the orderLogs and products lists element by element, and copy changes chosen fields such as
 * status while keeping the rest.
 */
data class OrderDetail(
    val id: Int,
    val status: OrderStatus,
    val isSelfPickup: Boolean,
    val isScheduled: Boolean,
    val merchant: MerchantInfo,
    val deliveryAddress: String?,
    val orderStatusInfo: OrderStatusInfo,
    val billingInformation: BillingInformation,
    val allowCancel: Boolean,
    val orderedAt: kotlinx.datetime.LocalDateTime,
    val deliveryPrice: String,
    val promoDiscount: Double,
    val promoCode: String?,
    val createdAt: String,
    val rawPrice: Double,
    val orderLogs: List<OrderLog>,
    val driverData: DriverData?,
    val hasDriver: Boolean,
    val isReorderable: Boolean,
    val businessUnitId: String,
    val amountPaidFromWallet: Double,
    val additionalCommunicationInfo: AdditionalCommunication?,
    val statusTexts: StatusTexts?,
    val positions: Positions?,
    val minEta: String?,
    val maxEta: String?,
    val products: List<OrderProduct>,
    val deliveryType: DeliveryType,
    val timeEstimation: String,
    val orderTotalPrice: Double,
    val updatedAt: kotlinx.datetime.LocalDateTime,
    val positiveMoment: PositiveMoment?,
    val cashbackAmount: Double,
    val preOrderTipsAmount: Double,
    val statusText: String? = null
)

/** The name the shared module's order API and list items use for this class. */
typealias OrderDetail2 = OrderDetail

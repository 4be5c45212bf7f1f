package app.cart

import com.obnerel.albevo.core.cart.domain.entity.OrderCharity
import com.obnerel.albevo.core.cart.domain.entity.PromoData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberDetail

/**
 * Delivery, pricing, tip and message figures for a cart; nullable fields may be absent.
 */
data class CartEstimation(
    val deliveryTime: Int,
    val url: String,
    val estimationTimeRaw: Int,
    val estimationTime: String,
    val estimatedDeliveryRange: String,
    val distance: Double,
    val deliveryPrice: Int,
    val minDays: Int,
    val promoCode: String?,
    val promoData: PromoData?,
    val fullSentenceVoucher: String?,
    val grandTotal: Double,
    val subtotal: Double,
    val cashbackAmount: Double,
    val checkoutScreenMessage: String?,
    val cartScreenMessage: String?,
    val preorderTips: List<PreorderTip>?,
    val maxAmountForTip: Int,
    val defaultTip: Int,
    val isAvailableForDeliveryNow: Boolean,
    val orderCharity: OrderCharity?,
    val groupOrderMemberDetails: List<GroupOrderMemberDetail>?,
)

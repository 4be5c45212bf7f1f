/*
 * Carries one sub-cart's delivery estimate: order type, whether delivery is available now, the
 * chosen delivery option, optional time data or a scheduled slot, and delivery, cart and total
 * prices each before and after a promotion, plus optional price and voucher info. Equality and
 * hashing cover all sixteen properties, so two estimations are equal only when every price and
 * optional field matches.
 */
package app.cart4

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId
import app.checkout.PaymentInfo

/**
 * hasAvailableItems is a nullable Boolean, so null, true and false are three distinct states for
 * equals and hashCode.
 */
class SubCartEstimation(
	val orderType: String?,
	val isAvailableForDeliveryNow: Boolean,
	val deliveryOptionId: DeliveryOptionId,
	val estimationTimeData: EstimationTimeData?,
	val scheduledTimeSlot: String?,
	val scheduledTimeSource: String?,
	val deliveryPrice: Double,
	val deliveryPriceBeforePromoApplied: Double,
	val totalPrice: Double,
	val totalPriceBeforePromoApplied: Double,
	val cartPrice: Double,
	val cartPriceBeforePromoApplied: Double,
	val priceInfo: DeliveryDetailsSource?,
	val voucherInfo: PaymentInfo?,
	val hasAvailableItems: Boolean?,
	val selectDeliveryTimeMessage: String?,
) {

	/**
	 * estimationTimeData is compared through EstimationTimeData.equals, so separate instances with
	 * equal raw time and text match.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SubCartEstimation) return false

		if (orderType != other.orderType) return false
		if (isAvailableForDeliveryNow != other.isAvailableForDeliveryNow) return false
		if (deliveryOptionId != other.deliveryOptionId) return false
		if (estimationTimeData != other.estimationTimeData) return false
		if (scheduledTimeSlot != other.scheduledTimeSlot) return false
		if (scheduledTimeSource != other.scheduledTimeSource) return false
		// Doubles are compared with compareTo, which orders them totally: NaN equals NaN and 0.0
		// differs from -0.0, in line with how Double.hashCode treats them.
		if (deliveryPrice.compareTo(other.deliveryPrice) != 0) return false
		if (deliveryPriceBeforePromoApplied.compareTo(other.deliveryPriceBeforePromoApplied) != 0) return false
		if (totalPrice.compareTo(other.totalPrice) != 0) return false
		if (totalPriceBeforePromoApplied.compareTo(other.totalPriceBeforePromoApplied) != 0) return false
		if (cartPrice.compareTo(other.cartPrice) != 0) return false
		if (cartPriceBeforePromoApplied.compareTo(other.cartPriceBeforePromoApplied) != 0) return false
		if (priceInfo != other.priceInfo) return false
		if (voucherInfo != other.voucherInfo) return false
		if (hasAvailableItems != other.hasAvailableItems) return false
		if (selectDeliveryTimeMessage != other.selectDeliveryTimeMessage) return false

		return true
	}

	/**
	 * Nullable fields contribute 0 when null, so a null orderType starts result at 0 and the next
	 * step gives 31*0 plus the availability flag's hash.
	 */
	override fun hashCode(): Int {
		var result = orderType?.hashCode() ?: 0
		result = 31 * result + isAvailableForDeliveryNow.hashCode()
		result = 31 * result + deliveryOptionId.hashCode()
		result = 31 * result + (estimationTimeData?.hashCode() ?: 0)
		result = 31 * result + (scheduledTimeSlot?.hashCode() ?: 0)
		result = 31 * result + (scheduledTimeSource?.hashCode() ?: 0)
		// Price hashes come from the bits of the Double values, which is consistent with the
		// compareTo checks in equals.
		result = 31 * result + deliveryPrice.hashCode()
		result = 31 * result + deliveryPriceBeforePromoApplied.hashCode()
		result = 31 * result + totalPrice.hashCode()
		result = 31 * result + totalPriceBeforePromoApplied.hashCode()
		result = 31 * result + cartPrice.hashCode()
		result = 31 * result + cartPriceBeforePromoApplied.hashCode()
		result = 31 * result + (priceInfo?.hashCode() ?: 0)
		result = 31 * result + (voucherInfo?.hashCode() ?: 0)
		result = 31 * result + (hasAvailableItems?.hashCode() ?: 0)
		result = 31 * result + (selectDeliveryTimeMessage?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "SubCartEstimation(orderType=$orderType, isAvailableForDeliveryNow=$isAvailableForDeliveryNow, deliveryOptionId=$deliveryOptionId, estimationTimeData=$estimationTimeData, scheduledTimeSlot=$scheduledTimeSlot, scheduledTimeSource=$scheduledTimeSource, deliveryPrice=$deliveryPrice, deliveryPriceBeforePromoApplied=$deliveryPriceBeforePromoApplied, totalPrice=$totalPrice, totalPriceBeforePromoApplied=$totalPriceBeforePromoApplied, cartPrice=$cartPrice, cartPriceBeforePromoApplied=$cartPriceBeforePromoApplied, priceInfo=$priceInfo, voucherInfo=$voucherInfo, hasAvailableItems=$hasAvailableItems, selectDeliveryTimeMessage=$selectDeliveryTimeMessage)"
	}
}

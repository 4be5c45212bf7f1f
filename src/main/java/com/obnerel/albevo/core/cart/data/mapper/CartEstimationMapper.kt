/*
 * Turns the cart estimation response into the domain CartEstimation and fails with
 * MappingException when a required field is absent or cannot be parsed. Optional numbers and flags
 * fall back to fixed defaults. Promo data, charity and preorder tips are mapped by helpers, and
 * group order members by the injected mapper. Preorder tips are read only when the feature manager
 * reports CheckoutPreorderTipsState as enabled, so the same response can map differently depending
 * on that toggle.
 */
package com.obnerel.albevo.core.cart.data.mapper

import app.cart.CartEstimation
import app.cart.PreorderTip
import app.cart.dto.OrderCharityResponse
import app.cart.dto.CartEstimationResponseDto
import app.cart.dto.PromoDataResponseDto
import app.cart.factory.GroupOrderMemberMapper
import app.featureflags3.CheckoutPreorderTipsState
import com.calleria.utils.doubleOrZero
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.core.cart.domain.entity.OrderCharity
import com.obnerel.albevo.core.cart.domain.entity.PromoData
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature

class CartEstimationMapper(
    private val featureManager: FeatureManager,
    private val groupOrderMemberDetailMapper: GroupOrderMemberMapper
) {
    @Throws(MappingException::class, InterruptedException::class)
    fun mapEstimation(dto: CartEstimationResponseDto): CartEstimation {
        // Arguments are evaluated in order, so the first missing required field is the one named
        // in the exception. distance and min_days arrive as strings, and a value that is present
        // but not numeric, such as "12 km", also throws. The range and unit are joined with one
        // space, so "30-40" and "min" give "30-40 min". deliveryTime defaults to 0, defaultTip to
        // 10 and maxAmountForTip to 100.
        return CartEstimation(
            deliveryTime = dto.deliveryTime ?: 0,
            url = dto.url ?: throw MappingException(dto.toString(), "url"),
            estimationTimeRaw = dto.estimationTimeRaw
                ?: throw MappingException(dto.toString(), "estimation_time_raw"),
            estimationTime = dto.estimationTime
                ?: throw MappingException(dto.toString(), "estimation_time"),
            distance = dto.distance?.toDoubleOrNull()
                ?: throw MappingException(dto.toString(), "distance"),
            deliveryPrice = dto.deliveryPrice
                ?: throw MappingException(dto.toString(), "delivery_price"),
            minDays = dto.minDays?.toIntOrNull()
                ?: throw MappingException(dto.toString(), "min_days"),
            estimatedDeliveryRange = (dto.estimatedDeliveryRange
                ?: throw MappingException(dto.toString(), "estimated_delivery_time_range")) + " " +
                (dto.estimatedDeliveryUnit
                    ?: throw MappingException(dto.toString(), "estimated_delivery_time_unit")),
            promoCode = dto.promoCode,
            // A promo that fails to map is dropped instead of failing the whole estimation
            promoData = runCatching {
                // The voucher title and description are taken from the outer response, not from
                // the promo object.
                dto.promoData?.let { mapPromo(it, dto.titleVoucher, dto.descriptionVoucher) }
            }.getOrNull(),
            fullSentenceVoucher = dto.fullSentenceVoucher,
            grandTotal = dto.grandTotal ?: 0.0,
            subtotal = dto.subtotal ?: 0.0,
            cashbackAmount = dto.cashbackAmount ?: 0.0,
            checkoutScreenMessage = dto.checkoutScreenMessage,
            cartScreenMessage = dto.cartScreenMessage,
            preorderTips = if (featureManager.getFeature<CheckoutPreorderTipsState>().isEnabled) {
                // Tip options are mapped only while the preorder tips feature is on; otherwise
                // preorderTips stays null.
                mapCartItems(dto)
            } else {
                null
            },
            defaultTip = dto.orderTips?.defaultTip ?: 10,
            maxAmountForTip = dto.orderTips?.maxTipAmount ?: 100,
            isAvailableForDeliveryNow = dto.isAvailableForDeliveryNow ?: false,
            orderCharity = dto.orderCharity?.let { mapCharity(it) },
            groupOrderMemberDetails = dto.groupOrderMembersDetails?.map {
                // A null member list stays null, and otherwise each entry is converted in the
                // response's order.
                groupOrderMemberDetailMapper.toDomain(
                    it,
                )
            },
        )
    }

    /**
     * Returns null when orderTips or its tips list is absent, so preorderTips can be null even
     * while the feature is on.
     */
    private fun mapCartItems(dto: CartEstimationResponseDto): List<PreorderTip>? {
        return dto.orderTips?.tips?.map {
            // An amount of -1 is the only option marked selected, and none is a custom amount at this
            // stage.
            PreorderTip(
                value = it.amount,
                isSelected = it.amount == -1,
                isCustom = false,
            )
        }
    }

    @Throws(MappingException::class)
    fun mapCharity(dto: OrderCharityResponse): OrderCharity {
        // A missing title or description becomes an empty string instead of failing.
        return OrderCharity(
            title = dto.title ?: "",
            description = dto.description ?: "",
            amount = dto.amount.doubleOrZero(),
        )
    }

    @Throws(MappingException::class)
    fun mapPromo(
        dto: PromoDataResponseDto,
        titleVoucher: String?,
        descriptionVoucher: String?,
    ): PromoData {
        // The title, both discount amounts and both in-percent fields are required and throw when
        // null. maxPromoCap is passed through unchanged, and type and the voucher texts default to
        // empty strings.
        return PromoData(
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            discountOnDeliveryFee = dto.discountOnDeliveryFee?.toDouble()
                ?: throw MappingException(dto.toString(), "discount_on_delivery_fee"),
            discountOnCartSubtotal = dto.discountOnCartSubtotal?.toDouble()
                ?: throw MappingException(dto.toString(), "discount_on_cart_subtotal"),
            maxPromoCap = dto.maxPromoCap,
            inPercentDeliveryFee = dto.inPercentDeliveryFee
                ?: throw MappingException(dto.toString(), "in_percent_delivery_fee"),
            inPercentCartSubtotal = dto.inPercentCartSubtotal
                ?: throw MappingException(dto.toString(), "in_percent_cart_subtotal"),
            type = dto.type ?: "",
            titleVoucher = titleVoucher ?: "",
            descriptionVoucher = descriptionVoucher ?: "",
        )
    }

    private companion object
}

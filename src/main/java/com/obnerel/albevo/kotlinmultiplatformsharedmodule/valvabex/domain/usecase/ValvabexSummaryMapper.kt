/*
 * Turns a full cart payload into CartDetails for display. toSummary walks each subcart, sorting
 * items into available and unavailable lists and summing a per-branch item count. For each subcart
 * with any available item, it builds a PricingSummary via buildDeliveryOption, a
 * DetailedPricingSummary via buildDeliveryDetails when price info exists, and a SubCart holding
 * only the available items. Cart-wide fields such as branch data, estimation, promotions, payment
 * and address pass through unchanged.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase

import app.cart4.CartDetails
import app.cart4.DetailedPricingSummary
import app.cart4.ItemAvailability
import app.cart4.ValvabexInfoWrapper
import app.cart4.ValvabexItemInfo
import app.cart4.PriceRange
import app.cart4.PriceSummary
import app.cart4.PricingSummary
import app.cart4.SubCart
import app.cart4.SubCartEstimation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId

/**
 * Flattens the full valvabex into per-branch display data and pricing summaries.
 */
class ValvabexSummaryMapper {

    /**
     * Builds the price ranges from the estimation's before/after-promo pairs, and only the
     * delivery range is conditional.
     */
    private fun buildDeliveryOption(
        estimation: SubCartEstimation,
        merchantName: String,
        itemCount: Int
    ): PricingSummary {
        val total = PriceRange(
            estimation.totalPrice,
            estimation.totalPriceBeforePromoApplied
        )
        val cart = PriceRange(
            estimation.cartPrice,
            estimation.cartPriceBeforePromoApplied
        )
        // An unselected delivery option yields a null delivery range rather than a priced one.
        val delivery = if (estimation.deliveryOptionId == DeliveryOptionId.Unselected) {
            null
        } else {
            PriceRange(
                estimation.deliveryPrice,
                estimation.deliveryPriceBeforePromoApplied
            )
        }
        return PricingSummary(merchantName, itemCount, total, cart, delivery)
    }

    /**
     * Returns null when the estimation has no priceInfo, so toSummary then adds no detailed
     * summary for that branch.
     */
    private fun buildDeliveryDetails(
        estimation: SubCartEstimation,
        merchantName: String,
        itemCount: Int
    ): DetailedPricingSummary? {
        val priceInfo = estimation.priceInfo ?: return null
        // The regular price carries no promo counterpart, while cart and delivery take one only
        // when the matching has-promo flag is set.
        val regular = PriceSummary(priceInfo.regularPrice(), null)
        val cart = PriceSummary(
            priceInfo.cartPrice(),
            if (priceInfo.hasCartPromo()) priceInfo.cartPromoPrice() else null)
        val delivery = if (estimation.deliveryOptionId == DeliveryOptionId.Unselected) {
            null
        } else {
            PriceSummary(
                priceInfo.deliveryPrice(),
                if (priceInfo.hasDeliveryPromo()) priceInfo.deliveryPromoPrice() else null
            )
        }
        // The discount entry is present only when priceInfo reports a discount.
        val discount = if (priceInfo.hasDiscount()) {
            PriceSummary(priceInfo.discountPrice(), null)
        } else {
            null
        }
        // The voucher's promo code becomes the subtitle, which is null when there is no voucher.
        val subtitle = estimation.voucherInfo?.promoCode
        return DetailedPricingSummary(
            merchantName,
            itemCount,
            subtitle,
            regular,
            cart,
            delivery,
            discount
        )
    }


    fun toSummary(valvabexInfo: ValvabexInfoWrapper): CartDetails {
        val subCarts = mutableListOf<SubCart>()
        val unavailableItems = mutableListOf<ValvabexItemInfo>()
        val pricingSummaries = mutableListOf<PricingSummary>()
        val pricingSummariesV2 = mutableListOf<DetailedPricingSummary>()
        var totalItems = 0

        valvabexInfo.subCarts.forEach { subCart ->
            val availableSubCartItems = mutableListOf<ValvabexItemInfo>()
            var subCartItemCount = 0

            subCart.items.forEach { item ->
                val quantity = when (val itemAvailability = item.availability) {
                    is ItemAvailability.Available -> {
                        availableSubCartItems.add(item)
                        item.productItem.quantity
                    }

                    is ItemAvailability.PartiallyAvailable -> {
                        availableSubCartItems.add(item)
                        // A partially available item counts its product stock, not
                        // productItem.quantity, so an item with quantity 5 and stock 2 adds 2.
                        item.productInfo.stock
                    }

                    is ItemAvailability.Unavailable -> {
                        unavailableItems.add(item)
                        // Unavailable items add nothing to the count but are kept for the
                        // cart-wide unavailable list.
                        0
                    }
                }
                // For example, an Available item with quantity 3, a partial item with stock 2 and
                // one unavailable item give a branch count of 5.
                subCartItemCount += quantity
            }
            // This is added before the skip below, and a branch with only unavailable items adds
            // 0, so the total is unaffected by skipped branches.
            totalItems += subCartItemCount

            // Skip subcarts with no available items
            if (availableSubCartItems.isNotEmpty()) {
                // Calculate pricing summary for this branch
                val summary = buildDeliveryOption(
                    subCart.estimation,
                    subCart.branch.name,
                    subCartItemCount
                )
                pricingSummaries.add(summary)

                val summaryV2 = buildDeliveryDetails(
                    subCart.estimation,
                    subCart.branch.name,
                    subCartItemCount
                )
                // pricingSummariesV2 can end up shorter than pricingSummaries, so the two lists
                // need not align by index.
                summaryV2?.let { pricingSummariesV2.add(it) }

                subCarts.add(
                    SubCart(
                        branch = subCart.branch,
                        estimation = subCart.estimation,
                        infoMessages = subCart.infoMessages,
                        items = availableSubCartItems
                    )
                )
            }
        }

        // The subcart count is that of kept branches, so it excludes branches whose items were all
        // unavailable.
        return CartDetails(
            cartId = valvabexInfo.cartId,
            totalItems,
            subCarts.size,
            branchData = valvabexInfo.branchData,
            subCarts,
            unavailableItems = unavailableItems,
            pricingSummaries,
            pricingSummariesV2,
            valvabexInfo.cartEstimation,
            valvabexInfo.cartPromotions,
            paymentInfo = valvabexInfo.paymentInfo,
            addressInfo = valvabexInfo.addressInfo
        )
    }
}

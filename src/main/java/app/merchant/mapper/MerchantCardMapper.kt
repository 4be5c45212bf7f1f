/*
 * Turns category-model merchant items into UI card states for several list layouts. Every public
 * method ends in createMerchantCard, which builds one card per item, numbers it by list index, and
 * converts delivery time and promotions. The favorites and eight-plus-one layouts then cap the
 * list and add a See All entry when items overflow the layout limit.
 */
package app.merchant.mapper

import com.calleria.merchant.presentation.category.grid.MerchantStoreListType
import com.calleria.merchant.presentation.ui.merchantCard.NfvMerchantItem as MerchantCard
import com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreState
import com.calleria.merchant.presentation.ui.merchantCard.MerchantTime
import com.calleria.ui.components.DiscountChip
import com.calleria.ui.components.DiscountType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotion
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotionKind
import merchant.card.MerchantCardState
import merchant.mapping.ProductViewTypeMapper
import nfv.category.model.NfvMerchantItem
import nfv.category.model.NfvSubcategory

class MerchantCardMapper {

    companion object {
        /**
         * Promotions are matched by these API values rather than by enum identity.
         */
        private val percentageOffValue = MerchantPromotionKind.PERCENTAGE_OFF.apiValue
        private val buyOneGetOneValue = MerchantPromotionKind.BUY_ONE_GET_ONE.apiValue
        private val freeDeliveryValue = MerchantPromotionKind.FREE_DELIVERY.apiValue

        // Promotion kinds that are shown as a discount chip on the merchant card.
        private val discountPromotionKinds = setOf(
            percentageOffValue,
            buyOneGetOneValue,
            freeDeliveryValue
        )
    }

    /**
     * MerchantCard is an import alias, so this maps the category-model NfvMerchantItem to the
     * presentation type of the same simple name.
     */
    private fun createMerchantCard(
        position: Int,
        item: NfvMerchantItem,
        isNcr: Boolean
    ): MerchantCard {
        return MerchantCard(
            merchantId = item.merchantId,
            imageUrl = item.imageUrl,
            merchantTime = toMerchantInfo(item),
            name = item.name,
            productView = ProductViewTypeMapper.toProductViewType(item.productView),
            englishName = item.englishName,
            position = position,
            tags = item.tags,
            promotions = toDiscounts(item.promotions),
            isAlwaysAvailable = item.isAlwaysAvailable,
            isFavorite = item.isFavorite,
            businessUnitId = item.businessUnitId,
            isNcr = isNcr,
            merchantStatus = item.merchantStatus
        )
    }

    private fun toMerchantInfo(item: NfvMerchantItem): MerchantTime {
        return MerchantTime(
            timeValue = item.timeValue,
            timeUnit = item.timeUnit,
            isFastDelivery = item.fastDelivery
        )
    }

    /**
     * Keeps the promotions of the chip kinds in their order and labels each chip with the
     * promotion value. A kind that DiscountType cannot map falls back to a percent discount.
     */
    private fun toDiscounts(promotions: List<MerchantPromotion>): List<DiscountChip> {
        return promotions
            .filter { it.kind in discountPromotionKinds }
            .map { DiscountChip(discountType = DiscountType.fromKindId(it.kind) ?: DiscountType.PERCENT_DISCOUNT, label = it.value) }
    }

    /**
     * See All is added on top of the cap, so the result can hold limit plus one entries. With a
     * limit of 5 and 7 items, you get 5 cards plus See All.
     */
    fun toFavoriteCards(items: List<NfvMerchantItem>): List<MerchantStoreState> {
        val listType = MerchantStoreListType.HORIZONTAL_FAVORITES
        val cardItems = toCardItems(items)
        return if (cardItems.size > listType.maxItemCount) {
            cardItems.take(listType.maxItemCount) + MerchantStoreState.SeeAllState
        } else {
            cardItems.take(listType.maxItemCount)
        }
    }

    /**
     * Position is the zero-based index in this list, and the same subcategory, possibly null, goes
     * on every card.
     */
    fun toCardItems(
        items: List<NfvMerchantItem>,
        isNcr: Boolean = false,
        subcategory: NfvSubcategory? = null
    ) = items.mapIndexed { index, item ->
        MerchantStoreState.DataState(createMerchantCard(position = index, item, isNcr), subcategory)
    }

    fun toEightPlusOneCards(
        items: List<NfvMerchantItem>,
        subcategory: NfvSubcategory?
    ): List<MerchantStoreState> {
        val cardItems = toCardItems(items, subcategory = subcategory)
        val listType = MerchantStoreListType.EIGHT_PLUS_1
        return if (cardItems.size > listType.maxItemCount) {
            // One slot is given up for See All, so the total stays within the limit. With a limit
            // of 9 and 12 items, you get 8 cards plus See All.
            cardItems.take(listType.maxItemCount - 1) + MerchantStoreState.SeeAllState
        } else {
            cardItems.take(listType.maxItemCount)
        }
    }

    /**
     * Carousel cards use MerchantCardState without a subcategory, and isNcr is always false.
     */
    fun toCarouselItems(items: List<NfvMerchantItem>) = items.mapIndexed { index, item ->
        MerchantCardState.DataState(createMerchantCard(position = index, item, isNcr = false))
    }
}

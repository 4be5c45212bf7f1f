package app.fee

import app.merchant.catalog.MerchantBrimeDex
import app.merchant.catalog.MerchantPrimeCategory
import app.merchant.catalog.MerchantPrimeProduct
import com.calleria.core.merchant.entity.Promotion
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.ui.components.DiscountChip
import com.calleria.ui.components.DiscountType

/**
 * The merchant checks that models and screens call through the MerchantMapper name
 * (MerchantShort.shouldShowBigCards, the bundle details screen). The mapping functions of this
 * package stand as top-level functions in MerchantMapper.kt (class MerchantMapperKt), so the two do
 * not clash.
 */
object MerchantMapper {

    /**
     * Open for orders: Opened, AvailableForTakeaway or OneHourLeft (the rule of
     * StatusMerchant.isAcceptingOrders); Busy, Closed, CurrentlyUnavailable and Any are not.
     */
    fun isMerchantOpen(status: StatusMerchant): Boolean =
        status == StatusMerchant.Opened || status == StatusMerchant.AvailableForTakeaway ||
            status == StatusMerchant.OneHourLeft

    /**
     * One chip per promotion (the rule of toDiscountChips in MerchantMapper.kt, over the built
     * Promotion's kind): an unknown kind shows as a percent chip; no promotions, no chips.
     */
    fun toDiscountItems(promotions: List<Promotion>?): List<DiscountChip> =
        promotions.orEmpty().map { DiscountChip(DiscountType.fromKindId(it.kind) ?: DiscountType.PERCENT_DISCOUNT, it.value) }

    /** The shared module's prime page as the app's PrimeCategory (same paging, merchants and products, in order). */
    fun toMerchantGroup(category: MerchantPrimeCategory): PrimeCategory =
        PrimeCategory(
            category.lastPage,
            category.currentPage,
            category.data.map { PrimeCategory.Data(it.merchantInfo.toMerchant(), it.totalProducts, it.products.map(::toPrimeProduct)) },
        )

    /** The shared module's secret menu as the app's BrimeDex. */
    fun toProductGroup(brimeDex: MerchantBrimeDex): BrimeDex = BrimeDex(brimeDex.title, brimeDex.products.map(::toPrimeProduct))

    private fun toPrimeProduct(product: MerchantPrimeProduct): PrimeProduct = with(product) {
        PrimeProduct(
            id, name, englishName, description, price, priceOld, minPrice, basePrice, discount, imageUrl,
            additionalData.map { it.toAdditions() }, images, menuId, merchantId, merchantName, merchantImageUrl,
            merchantStatus?.toStatusMerchant(), additionalRequired, promoted, mainCategoryId, stockCount, productId,
            productVertical, marketplaceMainCategories, marketplaceSubCategories,
        )
    }
}

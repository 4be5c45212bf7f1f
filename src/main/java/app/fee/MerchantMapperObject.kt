package app.fee

import app.cart2.toMenuData
import app.merchant.catalog.MerchantBrimeDex
import app.merchant.catalog.MerchantDetails as CatalogMerchantDetails
import app.merchant.catalog.SubGroupCategory as CatalogSubGroupCategory
import app.merchant.catalog.MerchantPrimeCategory
import app.merchant.catalog.MerchantPrimeProduct
import com.calleria.core.merchant.entity.Promotion
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.ui.components.DiscountChip
import com.calleria.ui.components.DiscountType
import com.calleria.utils.ColorParser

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

    /**
     * The shared module's merchant page as the app's MerchantDetails (merchant, menus, carousels and banners in order);
     * the banners' own load state starts as Loading, as the shared module's starts Empty.
     */
    fun toMerchantDetails(details: CatalogMerchantDetails): MerchantDetails =
        MerchantDetails(
            details.merchant.toMerchant(),
            details.menu.map { it.toMenu() },
            details.categoryGroups.map(::toCategoryGroup),
            details.promotionBanners.map { it.toMenu() },
        )

    /** The shared module's category page (its subcategories as menus) as the app's SubGroupCategory. */
    fun toSubGroupCategory(category: CatalogSubGroupCategory): SubGroupCategory = with(category) {
        SubGroupCategory(id, name, englishName, subcategories.map { it.toMenu() }, imageUrl, productListingBanner)
    }

    /** A carousel: colours ("#RRGGBB" text) parsed, an unparsable one stays null; products as MenuData. */
    private fun toCategoryGroup(group: app.merchant.catalog.CategoryGroup): CategoryGroup = with(group) {
        CategoryGroup(
            promotionId, title, englishTitle, type.toCategoryViewType(), categories.map { it.toMenu() }, hasMoreProducts,
            isManualCarousel, description, isHighlightedCarousel, highlightedCarouselColor?.let(ColorParser::parseHexColor),
            highlightedCarouselTextColor?.let(ColorParser::parseHexColor), carouselRightImage, carouselLeftImage,
            carouselTitleImage, highlightedItemsText, useLogoTitle, isCollapsible, categoryVariant, isHideTitle,
            products.map { it.toMenuData() },
        )
    }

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

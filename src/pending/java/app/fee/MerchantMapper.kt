/*
 * Converts catalog data objects and shared-module domain entities into the app's merchant models
 * through stateless extension functions that can be called in any order. Larger mappers call
 * smaller ones: a catalog or product-search result converts each merchant, category and product
 * with the mappers defined here, and product details reuse the short-merchant mapper. Enum
 * conversions pair each domain constant with the app constant of the same name in a `when` with no
 * `else`, so a new domain value must get its own branch before the code compiles. A few helpers
 * derive values instead: opening and closing times from a working-hours string, an analytics
 * string for a delivery type, discount chips from promotions, and whether a merchant status
 * accepts orders.
 */
@file:Suppress("TooManyFunctions")

package app.fee

import cart.toMenuData
import catalog.CatalogProductData
import catalog.MerchantCardData
import catalog.MerchantCatalogData
import catalog.MerchantCategoryData
import catalog.MerchantMenuGroupData
import catalog.MerchantProductsResultData
import catalog.MerchantShortData
import catalog.ProductSectionData
import com.calleria.core.merchant.data.entity.ChoiceGroupViewType
import com.calleria.core.merchant.entity.AdditionalChooseMode
import com.calleria.core.merchant.entity.Additions
import com.calleria.core.merchant.entity.CategoryVariant
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.Consultation
import com.calleria.core.merchant.entity.CourierType
import com.calleria.core.merchant.entity.DeliveryFeeConfig
import com.calleria.core.merchant.entity.Menu
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.entity.ProductCategoryBannerType
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.Promotion
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.core.merchant.entity.VariantOrientation
import com.calleria.core.merchant.entity.WeekdayAvailability
import com.calleria.store.MerchantVertical
import com.calleria.ui.components.DiscountChip
import com.calleria.ui.components.DiscountType
import com.calleria.utils.ColorParser
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.DeliveryFeeConfigMessage
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.DeliveryFeeConfigPrice
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantProducts
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotion
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantRatingReview
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.OrientationKind
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsMapper
import com.albevo.analytics.constants.AnalyticsConstants
import merchant.mapping.ProductViewTypeMapper
import app.product.ProductAddition
import product.ProductDetailsData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.CategoryVariant as DomainCategoryVariant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Consultation as DomainConsultation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.CourierType as DomainCourierType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.DeliveryFeeConfig as DomainDeliveryFeeConfig
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant as DomainMerchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem as DomainMerchantItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantVertical as DomainMerchantVertical
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.ProductCategoryBannerType as DomainProductCategoryBannerType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.WeekdayAvailability as DomainWeekdayAvailability
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.AdditionalChooseMode as DomainAdditionalChooseMode
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ChoiceGroupViewType as DomainChoiceGroupViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType as DomainCategoryViewType

/**
 * Passes values through by name and converts only the status, the product view type and the
 * promotions; a null promotions list stays null rather than becoming empty.
 */
fun MerchantShortData.toMerchantShort(): MerchantShort =
    MerchantShort(
        id = id,
        name = name,
        englishName = englishName,
        hasInventory = hasInventory,
        businessUnitId = businessUnitId,
        timeValue = timeValue,
        timeUnit = timeUnit,
        merchantStatus = merchantStatus.toStatusMerchant(),
        timeUntil = timeUntil,
        infoStatus = infoStatus,
        branchId = branchId,
        productViewType = ProductViewTypeMapper.map(productViewType),
        isFoodMerchant = isFoodMerchant,
        isSpecialRequestSupported = isSpecialRequestSupported,
        promotions = promotions?.map { it.toPromotion() },
        useBiggerCards = useBiggerCards,
        isBusyByCrunchMode = isBusyByCrunchMode,
        isProductReplacementSupported = isProductReplacementSupported,
    )

/**
 * Arguments are positional, so they must follow the constructor's parameter order exactly;
 * swapping two values of the same type here would still compile and silently put each into the
 * wrong field.
 */
fun MerchantCardData.toMerchantCard(): MerchantCard =
    MerchantCard(
        id,
        name,
        logo,
        description,
        cover,
        rating,
        ProductViewTypeMapper.map(productViewType),
        branchId,
        slug,
        isOpen,
        address,
    )

/**
 * Total count and current page pass through unchanged; every entry has its merchant and each of
 * its products converted, while its product count is copied as given rather than recomputed from
 * the converted list.
 */
fun MerchantProductsResultData.toMerchantProductsResult(): MerchantProductsResult =
    MerchantProductsResult(
        totalCount,
        currentPage,
        entries.map { entry ->
            MerchantProductsResult.Entry(
                entry.merchant.toMerchant(),
                entry.productsCount,
                entry.products.map { it.toCatalogProduct() },
            )
        },
    )

/**
 * Positional like the card mapper; a null merchant status stays null, and each addition goes
 * through `toAdditions`.
 */
fun CatalogProductData.toCatalogProduct(): CatalogProduct =
    CatalogProduct(
        id,
        name,
        description,
        currency,
        price,
        priceWithDiscount,
        oldPrice,
        calories,
        discountPercent,
        image,
        additions.map { it.toAdditions() },
        images,
        merchantId,
        maxQuantity,
        merchantLogo,
        merchantName,
        merchantStatus?.toStatusMerchant(),
        categoryId,
        quantity,
        label,
        weight,
        unit,
        unitValue,
        labels,
        tags,
    )

/**
 * Keeps the title and converts every product in the section with the catalog-product mapper.
 */
fun ProductSectionData.toProductSection(): ProductSection =
    ProductSection(title, products.map { it.toCatalogProduct() })

/**
 * Keeps the group's own fields and converts each of its menus.
 */
fun MerchantMenuGroupData.toMerchantMenuGroup(): MerchantMenuGroup =
    MerchantMenuGroup(
        id,
        name,
        description,
        menus.map { it.toMenu() },
        image,
        subtitle,
    )

// Working hours come as "<from>-<to>".
fun Merchant.closingTime(): String? = workingHours.split("-").lastOrNull()

/**
 * `split` returns at least one element, so neither time helper yields null for a real string;
 * "09:00-22:00" gives opening "09:00" and closing "22:00", a string with no dash gives the whole
 * string to both, and "09:00-14:00-22:00" gives "09:00" and "22:00".
 */
fun Merchant.openingTime(): String? = workingHours.split("-").firstOrNull()

/**
 * Drive-thru gets a fixed analytics string; every other delivery type reports its own `type` value
 * unchanged.
 */
fun DeliveryType.toAnalyticsValue(): String =
    when (this) {
        DeliveryType.DRIVE_THRU -> "drive_thru"
        else -> type
    }

/**
 * A null list yields no chips; a promotion whose type `DiscountType.fromValue` does not recognise
 * still produces a chip, shown as a percent discount with the promotion's value, so a value of 15
 * with an unknown type becomes a percent chip of 15.
 */
fun List<Promotion>?.toDiscountChips(): List<DiscountChip> =
    orEmpty().map {
        DiscountChip(DiscountType.fromValue(it.type) ?: DiscountType.PERCENT_DISCOUNT, it.value)
    }

/**
 * True for exactly three statuses; every other status gives false.
 */
fun StatusMerchant.isAcceptingOrders(): Boolean =
    this == StatusMerchant.Opened || this == StatusMerchant.AvailableForTakeaway ||
        this == StatusMerchant.OneHourLeft

/**
 * Colours are parsed only when present, so a missing background or text colour stays null; the
 * category's products are turned into menu data with `toMenuData`, not into catalog products.
 */
fun MerchantCategoryData.toMerchantCategory(): MerchantCategory =
    MerchantCategory(
        id,
        name,
        image,
        viewType.toCategoryViewType(),
        menus.map { it.toMenu() },
        hasSubcategories,
        isExpanded,
        description,
        isNew,
        backgroundColor?.let { ColorParser.parse(it) },
        textColor?.let { ColorParser.parse(it) },
        bannerImage,
        backgroundImage,
        bannerLink,
        slug,
        isHighlighted,
        isPromoted,
        categoryVariant.toCategoryVariant(),
        isVisible,
        products.map { it.toMenuData() },
    )

/**
 * One-to-one mapping of each category variant to the app constant of the same name.
 */
fun DomainCategoryVariant.toCategoryVariant(): CategoryVariant =
    when (this) {
        DomainCategoryVariant.DEFAULT -> CategoryVariant.DEFAULT
        DomainCategoryVariant.FIRST -> CategoryVariant.FIRST
        DomainCategoryVariant.SECOND -> CategoryVariant.SECOND
        DomainCategoryVariant.THIRD -> CategoryVariant.THIRD
    }

/**
 * Copies the four consultation fields into the app entity in constructor order.
 */
fun DomainConsultation.toConsultation(): Consultation =
    Consultation(isEnabled, message, title, url)

/**
 * One-to-one mapping of each courier type to the app constant of the same name.
 */
fun DomainCourierType.toCourierType(): CourierType =
    when (this) {
        DomainCourierType.INTEGRATED_MERCHANT -> CourierType.INTEGRATED_MERCHANT
        DomainCourierType.ALBEVO -> CourierType.ALBEVO
        DomainCourierType.MERCHANT -> CourierType.MERCHANT
    }

/**
 * A null message stays null, and each price tier is converted in its original order.
 */
fun DomainDeliveryFeeConfig.toDeliveryFeeConfig(): DeliveryFeeConfig =
    DeliveryFeeConfig(
        isActive,
        maxOrderAmount,
        minOrderAmount,
        message?.toDeliveryFeeConfigMessage(),
        prices.map { it.toDeliveryFeeConfigPrice() },
    )

/**
 * The app type is written out in full because the imported name `DeliveryFeeConfigMessage` refers
 * to the domain entity.
 */
fun DeliveryFeeConfigMessage.toDeliveryFeeConfigMessage(): com.calleria.core.merchant.entity.DeliveryFeeConfigMessage =
    com.calleria.core.merchant.entity.DeliveryFeeConfigMessage(title, icon, text)

/**
 * Fully qualified for the same reason as the message mapper; each tier's from, to and fee values
 * are copied unchanged.
 */
fun DeliveryFeeConfigPrice.toDeliveryFeeConfigPrice(): com.calleria.core.merchant.entity.DeliveryFeeConfigPrice =
    com.calleria.core.merchant.entity.DeliveryFeeConfigPrice(from, to, fee)

/**
 * Positional, so the order must match `ProductDetails`; null additions stay null, and the nested
 * merchant goes through `toMerchantShort`, giving product details the same short-merchant model
 * used elsewhere.
 */
fun ProductDetailsData.toProductDetails(): ProductDetails =
    ProductDetails(
        id,
        name,
        description,
        currency,
        price,
        oldPrice,
        rating,
        discountAmount,
        deliveryFee,
        distance,
        branchId,
        maxQuantity,
        stockQuantity,
        images,
        merchantId,
        unitValue,
        categoryId,
        additions?.map { it.toAdditions() },
        merchant.toMerchantShort(),
        image,
        unit,
        weightInGrams,
        isAvailable,
        quantityStep,
        labels,
        tags,
        isFavorite,
    )

/**
 * Builds the whole catalog in one pass: the merchant, the plain and popular menus, and every
 * category, with each category's colour parsing and product conversion done through
 * `toMerchantCategory`.
 */
fun MerchantCatalogData.toMerchantCatalog(): MerchantCatalog =
    MerchantCatalog(
        merchant.toMerchant(),
        menus.map { it.toMenu() },
        categories.map { it.toMerchantCategory() },
        popularMenus.map { it.toMenu() },
    )


package app.fee

import app.product.ProductAddition
import app.cart2.toMenuData
import com.albevo.analytics.AnalyticsMapper
import com.albevo.analytics.constants.AnalyticsConstants
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.CourierType
import com.calleria.core.merchant.entity.Menu
import com.calleria.core.merchant.entity.ProductCategoryBannerType
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.VariantOrientation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantProducts
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.OrientationKind
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.ProductCategoryBannerType as DomainProductCategoryBannerType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType as DomainCategoryViewType
import com.calleria.core.merchant.data.entity.ChoiceGroupViewType
import com.calleria.core.merchant.entity.AdditionalChooseMode
import com.calleria.core.merchant.entity.Additions
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.entity.WeekdayAvailability
import com.calleria.store.MerchantVertical
import com.calleria.core.merchant.entity.Promotion
import com.calleria.core.merchant.entity.StatusMerchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotion
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus
import merchant.mapping.ProductViewTypeMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem as DomainMerchantItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant as DomainMerchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantRatingReview as DomainMerchantRatingReview
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantVertical as DomainMerchantVertical
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.WeekdayAvailability as DomainWeekdayAvailability
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.AdditionalChooseMode as DomainAdditionalChooseMode
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ChoiceGroupViewType as DomainChoiceGroupViewType

// Moved out of the pending MerchantMapper.kt (its other mappers read catalogue types the tree does not hold):
// the shared module's merchant list entry as the app's MerchantItem, and its Merchant as the app's Merchant;
// a product's choice groups (ProductAddition) as the app's Additions; a menu (MerchantProducts) as the app's Menu with
// its enum mappings, and the merchant's analytics kinds.

fun MerchantPromotion.toPromotion(): Promotion = Promotion(kind, value)

/**
 * Each of the six shared-module statuses maps to the app status of the same name. toMerchantItem,
 * toMerchant and the prime product mapping in MerchantMapper all depend on this function, so a new
 * status must get a branch here before any of them compile.
 */
fun MerchantStatus.toStatusMerchant(): StatusMerchant =
    when (this) {
        MerchantStatus.Opened -> StatusMerchant.Opened
        MerchantStatus.Busy -> StatusMerchant.Busy
        MerchantStatus.Closed -> StatusMerchant.Closed
        MerchantStatus.AvailableForTakeaway -> StatusMerchant.AvailableForTakeaway
        MerchantStatus.CurrentlyUnavailable -> StatusMerchant.CurrentlyUnavailable
        MerchantStatus.OneHourLeft -> StatusMerchant.OneHourLeft
    }

/**
 * The arguments are positional in MerchantItem constructor order.
 */
fun DomainMerchantItem.toMerchantItem(): MerchantItem =
    MerchantItem(
        id,
        statusMerchant.toStatusMerchant(),
        imageUrl,
        name,
        tags,
        rating,
        distance,
        englishName,
        isPromoted,
        promotions.map { it.toPromotion() },
        averageOrderValue,
        timeValue,
        timeUnit,
        ProductViewTypeMapper.map(productViewType),
        minETA,
        isFavourite,
        businessUnitId,
        mainCategoryId,
        isCashbackSupported,
    )

/**
 * Maps each of the two verticals the shared module defines to its same-named app vertical.
 * toMerchant stores the result as the merchant's vertical.
 */
fun DomainMerchantVertical.toMerchantVertical(): MerchantVertical =
    when (this) {
        DomainMerchantVertical.GENERIC -> MerchantVertical.GENERIC
        DomainMerchantVertical.MARKETPLACE -> MerchantVertical.MARKETPLACE
    }

/**
 * Copies the day, the opening and closing times and the closed flag unchanged. toMerchant applies
 * it to each entry and keeps a null availability list null instead of making it empty.
 */
fun DomainWeekdayAvailability.toWeekdayAvailability(): WeekdayAvailability =
    WeekdayAvailability(day, openingTime, closingTime, isClosed)

/**
 * Spelled with the full app package because the short name here refers to the shared module's
 * aliased type and the app type is not imported. The four rating fields are copied in order
 * without change.
 */
fun DomainMerchantRatingReview.toMerchantRatingReview(): com.calleria.core.merchant.entity.MerchantRatingReview =
    com.calleria.core.merchant.entity.MerchantRatingReview(ratingValue, totalRatings, displayedTotalRatings, isDisplayable)

/**
 * Positional arguments in the order of the app Merchant constructor. If a constructor parameter is
 * inserted or reordered, every later value shifts, and the shift goes unnoticed wherever the
 * neighbouring types match. The nullable nested values (merchantRating, weekdayAvailability,
 * promotions) stay null rather than becoming empty. The literal null fills the slot between
 * branchId and isSpecialRequestSupported, whatever the source holds.
 */
fun DomainMerchant.toMerchant(): Merchant =
    Merchant(
        id,
        name,
        englishName,
        merchantVertical.toMerchantVertical(),
        imageUrl,
        rating,
        merchantRating?.toMerchantRatingReview(),
        distance,
        tags,
        timeStr,
        minEta,
        hasTakeAway,
        isTaldeTecSupported,
        businessUnitId,
        merchantStatus.toStatusMerchant(),
        merchantStatusStr,
        description,
        timeUntil,
        infoTitle,
        infoMessage,
        infoStatus,
        hasInventory,
        shortDescription,
        isBusyByCrunchMode,
        selfPickupEstimation,
        address,
        lat,
        lng,
        menuId,
        ProductViewTypeMapper.map(productViewType),
        weekdayAvailability?.map { it.toWeekdayAvailability() },
        isFoodMerchant,
        isOwnDelivery,
        deliveryFeeConfig,
        mainCategoryId,
        branchId,
        null,
        isSpecialRequestSupported,
        promotions?.map { it.toPromotion() },
        isPromoted,
        averageOrderValue,
        isFavourite,
        cashbackMinAmount,
        isCashbackSupported,
        featuredLogoUrl,
        isAvailableForDeliveryNow,
        timeAverage,
        consultation,
        courierType,
        useBiggerCards,
    )

/**
 * data and defaultSelectedData are converted separately, so a selected item appears in both lists
 * exactly as the source lists it.
 */
fun ProductAddition.toAdditions(): Additions =
    Additions(
        name,
        nameAr,
        mode.toAdditionalChooseMode(),
        min,
        max,
        data.map { it.toCartAdditionalData() },
        defaultSelectedData.map { it.toCartAdditionalData() },
        viewType.toChoiceGroupViewType(),
    )

/**
 * Builds the fully qualified cart AdditionalData, because the short name AdditionalData in this
 * file is the shared module's type. The seven fields are copied in order, and toAdditions calls
 * this for both its full list and its default-selected list.
 */
fun AdditionalData.toCartAdditionalData(): com.calleria.store.cart.AdditionalData =
    com.calleria.store.cart.AdditionalData(id, name, nameAr, price, additionalOptionId, image, mainImage)

/**
 * Maps each upper-snake-case source constant to the camel-case app constant with the same words;
 * for example, IMAGE_VIEW becomes ImageView. toAdditions uses it for the display style of a choice
 * group.
 */
fun DomainChoiceGroupViewType.toChoiceGroupViewType(): ChoiceGroupViewType =
    when (this) {
        DomainChoiceGroupViewType.IMAGE_VIEW -> ChoiceGroupViewType.ImageView
        DomainChoiceGroupViewType.LIST_VIEW -> ChoiceGroupViewType.ListView
        DomainChoiceGroupViewType.PILL_VIEW -> ChoiceGroupViewType.PillView
    }

/**
 * The four modes combine single or multi selection with required or optional, and each maps
 * one-to-one to the same-named app mode. toAdditions passes the result alongside min and max,
 * which it leaves unchanged.
 */
fun DomainAdditionalChooseMode.toAdditionalChooseMode(): AdditionalChooseMode =
    when (this) {
        DomainAdditionalChooseMode.SINGLE_REQUIRED -> AdditionalChooseMode.SINGLE_REQUIRED
        DomainAdditionalChooseMode.SINGLE_OPTIONAL -> AdditionalChooseMode.SINGLE_OPTIONAL
        DomainAdditionalChooseMode.MULTI_REQUIRED -> AdditionalChooseMode.MULTI_REQUIRED
        DomainAdditionalChooseMode.MULTI_OPTIONAL -> AdditionalChooseMode.MULTI_OPTIONAL
    }

/**
 * Braze and Default are the only two banner kinds, and each maps to the app constant of the same
 * name.
 */
fun DomainProductCategoryBannerType.toProductCategoryBannerType(): ProductCategoryBannerType =
    when (this) {
        DomainProductCategoryBannerType.Braze -> ProductCategoryBannerType.Braze
        DomainProductCategoryBannerType.Default -> ProductCategoryBannerType.Default
    }

/**
 * Only LEFT and RIGHT exist, and each maps one-to-one to the app's VariantOrientation constant.
 */
fun OrientationKind.toVariantOrientation(): VariantOrientation =
    when (this) {
        OrientationKind.LEFT -> VariantOrientation.LEFT
        OrientationKind.RIGHT -> VariantOrientation.RIGHT
    }

/**
 * Only TAKEAWAY is reported to analytics as takeaway. DRIVE_THRU and every other type are passed
 * as not takeaway, together with whether the app's couriers deliver (courier type ALBEVO).
 */
fun Merchant.analyticsDeliveryType(deliveryType: DeliveryType): AnalyticsConstants.CommonParams.DeliveryType? =
    AnalyticsMapper.getDeliveryType(deliveryType == DeliveryType.TAKEAWAY, courierType == CourierType.ALBEVO)

/**
 * Merchants using either View or SubCategoryView are reported the same way. Every other product
 * view type is passed as false, together with the food-merchant flag.
 */
fun Merchant.analyticsMerchantType(): AnalyticsConstants.CommonParams.MerchantType? =
    AnalyticsMapper.getMerchantType(
        productViewType == ProductViewType.View || productViewType == ProductViewType.SubCategoryView,
        isFoodMerchant,
    )

/**
 * The source type is imported from the shared module's search-suggestion package, not its merchant
 * package. Both toMenu and the carousel mapping in MerchantMapper call this function, so the three
 * kinds must match there as well.
 */
fun DomainCategoryViewType.toCategoryViewType(): CategoryViewType =
    when (this) {
        DomainCategoryViewType.MainCategory -> CategoryViewType.MainCategory
        DomainCategoryViewType.PromotionCategory -> CategoryViewType.PromotionCategory
        DomainCategoryViewType.PopularBrandCategory -> CategoryViewType.PopularBrandCategory
    }

/**
 * A null variantInfo stays null. The bannerType is always mapped and must be present.
 */
fun MerchantProducts.toMenu(): Menu =
    Menu(
        id,
        name,
        imageUrl,
        imageSmallUrl,
        promoImageUrl,
        data.map { it.toMenuData() },
        type.toCategoryViewType(),
        parentId,
        englishName,
        bannerType.toProductCategoryBannerType(),
        categoryId,
        variantInfo?.toVariantOrientation(),
    )

/**
 * Inverse of toCategoryViewType, so mapping any of the three kinds there and back returns the
 * starting constant; for example, PromotionCategory goes to the domain PromotionCategory and back
 * to PromotionCategory.
 */
fun CategoryViewType.toDomainCategoryViewType(): DomainCategoryViewType =
    when (this) {
        CategoryViewType.MainCategory -> DomainCategoryViewType.MainCategory
        CategoryViewType.PromotionCategory -> DomainCategoryViewType.PromotionCategory
        CategoryViewType.PopularBrandCategory -> DomainCategoryViewType.PopularBrandCategory
    }

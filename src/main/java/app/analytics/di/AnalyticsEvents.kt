/*
 * Declares the app's analytics events as subclasses of AnalyticsEvent. Each subclass turns its
 * constructor arguments into a fixed event name and a map of snake_case parameter keys, and many
 * also give an explicit list of providers. The subclasses declare no properties of their own,
 * because none of their constructor parameters is a val or var. Every value therefore exists only
 * in what is passed up to the AnalyticsEvent constructor, and it is computed once when the
 * instance is built. Several events rewrite sentinel inputs on the way in, turning a -1 position
 * into null and a -1 category id into an empty string. A single helper maps a free-form
 * source-type string to the MerchantPageViewed source-type enum.
 */
package app.analytics.di

import com.calleria.utils.formatFlag
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsMapper
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants

/**
 * Acts only as a namespace. The nested classes are not inner, so callers build them as
 * AnalyticsEvents.CartDestroyed(...) without any instance of the object, and the helper is called
 * as AnalyticsEvents.toMerchantPageSourceType(...).
 */
object AnalyticsEvents {

    /**
     * Resolves a source-type string by comparing it, in a fixed order, against the toString() text
     * of enum constants, and returns on the first match. Because each check is an equality on a
     * String?, a null sourceType never matches any of them and falls through to the isPrime
     * decision. For example, (null, true) returns PRIME, ("unknown", false) returns CATEGORY, and
     * the text of POPULAR_BRAND.toString() returns POPULAR_BRAND whatever isPrime is. Adding a new
     * source type means adding a branch before the isPrime check, or it will be reported as PRIME
     * or CATEGORY.
     */
    fun toMerchantPageSourceType(
        sourceType: String?,
        isPrime: Boolean = false
    ): AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType {
        // The first seven checks read CategoryPageViewed source types and translate each one into
        // the CATEGORY_-prefixed MerchantPageViewed constant, so a category-page origin is kept
        // distinct on the merchant page.
        return if (sourceType == AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.TOP_NAVIGATION_HOMEPAGE.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_TOP_NAVIGATION_HOMEPAGE
        else if (sourceType == AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.TOP_NAVIGATION_HOMEPAGE_MODAL.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_TOP_NAVIGATION_HOMEPAGE_MODAL
        else if (sourceType == AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.SERVICES_BLOCK_HOMEPAGE.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_SERVICES_BLOCK_HOMEPAGE
        else if (sourceType == AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.SERVICES_BLOCK_HOMEPAGE_SEE_ALL.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_SERVICES_BLOCK_HOMEPAGE_SEE_ALL
        else if (sourceType == AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.ALL_SERVICES.toString())
            // Here the names do not line up: an input equal to ALL_SERVICES.toString() becomes
            // CATEGORY_ALL_SERVICES_BANNER, not a constant named after ALL_SERVICES.
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_ALL_SERVICES_BANNER
        else if (sourceType == AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.SERVICES_BLOCK_ALL_SERVICES.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_SERVICES_BLOCK_ALL_SERVICES
        else if (sourceType == AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.SERVICES_BLOCK_ALL_SERVICES_SEE_ALL.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_SERVICES_BLOCK_ALL_SERVICES_SEE_ALL
        else if (sourceType == AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.POPULAR_BRAND.toString())
            // From this branch on, the input is compared against the MerchantPageViewed enum's own
            // constants and the same constant is returned. A string that was produced from one of
            // these values passes through unchanged.
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.POPULAR_BRAND
        else if (sourceType == AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.NCR_CAROUSEL.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.NCR_CAROUSEL
        else if (sourceType == AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_GRID.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_GRID
        else if (sourceType == AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.FAVORITES_BLOCK.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.FAVORITES_BLOCK
        else if (sourceType == AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_GRID_MERCHANT_LISTING.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_GRID_MERCHANT_LISTING
        else if (sourceType == AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_MERCHANT_LISTING.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_MERCHANT_LISTING
        else if (sourceType == AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_SCROLLABLE_BANNER_IN_CATEGORY.toString())
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY_SCROLLABLE_BANNER_IN_CATEGORY
        else if (isPrime)
            // isPrime is consulted only after all fourteen string checks have failed, so a
            // recognised source type wins even when isPrime is true. A null or unrecognised
            // sourceType yields PRIME when isPrime is true and CATEGORY otherwise, which is also
            // the result for the default isPrime of false.
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.PRIME
        else
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.CATEGORY
    }

    /**
     * Records a tap on the call-pharmacist button, with the phone number as a plain string
     * parameter. Its providers list names only ANALYTICS_AMPLITUDE, so this event is addressed to
     * a single provider.
     */
    class CallPharmacistButtonTapped(
        brandId: String,
        merchant_id: Int,
        merchantName: String,
        phoneNumber: String
    ) : AnalyticsEvent(
        name = "call_pharmacist_button_tapped",
        params = mapOf(
            "brand_id" to brandId,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "phone_number" to phoneNumber,
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE
        )
    )

    /**
     * Records a cart being discarded, addressed to Amplitude and Braze. source_type is nullable
     * and is stored as is, so the map may carry a null value under "source_type" rather than
     * leaving the key out.
     */
    class CartDestroyed(
        merchant_id: Int,
        merchantName: String,
        brandId: String,
        mainCategoryId: String,
        multi_cart: Boolean,
        source_type: String?
    ) : AnalyticsEvent(
        name = "cart_destroyed",
        params = mapOf(
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "brand_id" to brandId,
            "main_category_id" to mainCategoryId,
            "multi_cart" to multi_cart,
            "source_type" to source_type
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_BRAZE
        )
    )

    /**
     * Records a view of the cart page, addressed to Amplitude, Braze and Firebase. Callers do not
     * pass "group_order"; it is derived from whether group_order_role is set. For example, a role
     * of null gives false and any role constant gives true, while group_cart_id is stored
     * independently and may be null either way.
     */
    class CartPageViewed(
        merchant_id: Int,
        merchantName: String,
        merchantNameLocalized: String,
        delivery_fee: Double,
        mainCategoryId: String,
        brandId: String,
        merchant_type: AnalyticsConstants.CommonParams.MerchantType?,
        total: Double,
        subtotal: Double,
        cart_type: AnalyticsConstants.Events.CartPageOpened.Params.CartType?,
        group_order_role: AnalyticsConstants.CommonParams.GroupOrderRole?,
        group_cart_id: String?
    ) : AnalyticsEvent(
        name = "cart_page_viewed",
        params = mapOf(
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "merchant_name_localized" to merchantNameLocalized,
            "delivery_fee" to delivery_fee,
            "main_category_id" to mainCategoryId,
            "brand_id" to brandId,
            "merchant_type" to merchant_type,
            "total" to total,
            "subtotal" to subtotal,
            "cart_type" to cart_type,
            "group_order_role" to group_order_role,
            "group_cart_id" to group_cart_id,
            "group_order" to (group_order_role != null)
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_BRAZE,
            AnalyticsProvider.ANALYTICS_FIREBASE
        )
    )

    /**
     * Records the delivery-options screen opening. No providers argument is passed, so whatever
     * default the AnalyticsEvent constructor declares applies. The same is true for
     * DeliveryOptionsSaved, GridMerchantListingViewed, ShareMerchantButtonTapped,
     * MoreCategoriesTapped, ProductCategoryBannerTapped and SeeAllViewed.
     */
    class DeliveryOptionsOpened(
        brandId: String,
        merchant_id: Int,
        merchantName: String
    ) : AnalyticsEvent(
        name = "delivery_options_opened",
        params = mapOf(
            "brand_id" to brandId,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName
        )
    )

    /**
     * Records the saved delivery option. The deliveryType enum constant goes into the map as the
     * object itself, not as its toString() text, so any conversion to text is left to the code
     * that reads the params.
     */
    class DeliveryOptionsSaved(
        brandId: String,
        merchant_id: Int,
        merchantName: String,
        deliveryType: AnalyticsConstants.Events.DeliveryOptionSaved.Params.DeliveryType
    ) : AnalyticsEvent(
        name = "delivery_options_saved",
        params = mapOf(
            "brand_id" to brandId,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "delivery_type" to deliveryType,
        )
    )

    /**
     * Records a view of a grid merchant listing. "level_2_category_id" treats -1 as a sentinel for
     * no subcategory: "-1" becomes an empty string, "12" stays "12", and a non-numeric id such as
     * "abc" stays as is, because toIntOrNull() gives null, which is not -1. The name and position
     * are passed through unchanged even when the id is blanked.
     */
    class GridMerchantListingViewed(
        merchantListingName: String,
        mainCategoryName: String,
        main_category_id: Int,
        sourceType: String,
        level2CategoryId: String,
        level2CategoryName: String,
        level2CategoryPosition: String
    ) : AnalyticsEvent(
        name = "grid_merchant_listing_viewed",
        params = mapOf(
            "merchant_listing_name" to merchantListingName,
            "main_category_name" to mainCategoryName,
            "main_category_id" to main_category_id,
            "source_type" to sourceType,
            "level_2_category_id" to if (level2CategoryId.toIntOrNull() == -1) "" else level2CategoryId,
            "level_2_category_name" to level2CategoryName,
            "level_2_category_position" to level2CategoryPosition,
        )
    )

    /**
     * Records the start of a group order, addressed to Amplitude and Braze. Unlike CartPageViewed
     * and ProductAdded, the group-order role here is non-nullable and no "group_order" flag is
     * derived. rating, delivery_type and source_type may be null and are then stored as null
     * values.
     */
    class GroupOrderInitiated(
        brandId: String,
        merchant_id: Int,
        merchantName: String,
        categoryName: String,
        merchantStatus: String,
        rating: Double?,
        delivery_type: AnalyticsConstants.CommonParams.DeliveryType?,
        groupOrderRole: AnalyticsConstants.CommonParams.GroupOrderRole,
        source_type: String?,
    ) : AnalyticsEvent(
        name = "group_order_initiated",
        params = mapOf(
            "brand_id" to brandId,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "category_name" to categoryName,
            "merchant_status" to merchantStatus,
            "rating" to rating,
            "delivery_type" to delivery_type,
            "group_order_role" to groupOrderRole,
            "source_type" to source_type,
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_BRAZE,
        )
    )

    /**
     * Records a menu category view, addressed to Amplitude, Braze and Firebase. The map is built
     * mutable so that one key can be added conditionally after the fixed ones. brand_id and
     * category_set_type are always present, possibly with null values, whereas
     * "category_title_name" appears only when a title is given.
     */
    class MenuCategoryViewed(
        merchant_id: Int,
        merchantName: String,
        menuCategoryName: String,
        sourceType: String,
        category_title_name: String?,
        brand_id: String?,
        category_set_type: AnalyticsConstants.Events.MenuCategoryViewed.Params.CategorySetType?
    ) : AnalyticsEvent(
        name = "menu_category_viewed",
        params = mutableMapOf(
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "menu_category_name" to menuCategoryName,
            "source_type" to sourceType,
            "brand_id" to brand_id,
            "category_set_type" to category_set_type
        ).apply {
            // let runs only for a non-null title, so a missing title leaves the key out entirely
            // instead of storing null. The result of apply is the map itself, which is what
            // reaches the superclass.
            category_title_name?.let {
                put(
                    "category_title_name",
                    it
                )
            }
        },
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_BRAZE,
            AnalyticsProvider.ANALYTICS_FIREBASE
        )
    )

    /**
     * Records a full merchant-page view, addressed to Amplitude and Firebase. Positions from the
     * top navigation and services blocks use -1 for "not from here": -1 becomes null, 3 stays 3,
     * and null stays null. The level 2 and level 3 ids follow the same -1-to-empty-string rule as
     * GridMerchantListingViewed. status is sent under "merchant_status". promotion_type.toString()
     * turns a null into the string "null", so "is_brand_promoted" always holds a String.
     * Parameters with defaults can be skipped only by naming the ones that follow.
     */
    class MerchantPageViewed(
        merchant_id: Int,
        merchantName: String,
        sourceType: String,
        distance: Double,
        tags: List<String>,
        status: String,
        brandId: String,
        min_eta: String?,
        max_eta: String?,
        rating: Double?,
        category_name: String?,
        category_id: Int?,
        mainCategoryId: String,
        merchant_type: AnalyticsConstants.CommonParams.MerchantType?,
        timed_banner_position: Int? = null,
        slider_name: String?,
        order_again_position: Int?,
        popular_brand_position: Int? = null,
        events_and_offers_position: Int? = null,
        listing_position: Int? = null,
        top_navigation_position: Int? = null,
        services_position: Int? = null,
        product_card_type: AnalyticsConstants.Events.MerchantPageViewed.Params.ProductCardType? = null,
        scrollable_banner_position: Int? = null,
        promotion_type: AnalyticsConstants.Events.MerchantPageViewed.Params.PromotionType? = null,
        level2CategoryId: String,
        level2CategoryName: String,
        level2CategoryPosition: String,
        level3CategoryId: String,
        level3CategoryName: String,
        searchTerm: String,
        video_id : Int?,
    ) : AnalyticsEvent(
        name = "merchant_page_viewed",
        params = mapOf(
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "source_type" to sourceType,
            "distance" to distance,
            "tags" to tags,
            "merchant_status" to status,
            "brand_id" to brandId,
            "min_eta" to min_eta,
            "max_eta" to max_eta,
            "rating" to rating,
            "category_name" to category_name,
            "category_id" to category_id,
            "main_category_id" to mainCategoryId,
            "merchant_type" to merchant_type,
            "timed_banner_position" to timed_banner_position,
            "slider_name" to slider_name,
            "order_again_position" to order_again_position,
            "popular_brand_position" to popular_brand_position,
            "events_and_offers_position" to events_and_offers_position,
            "listing_position" to listing_position,
            "top_navigation_position" to if (top_navigation_position == -1) null else top_navigation_position,
            "services_position" to if (services_position == -1) null else services_position,
            "product_card_type" to product_card_type,
            "scrollable_banner_position" to scrollable_banner_position,
            "is_brand_promoted" to promotion_type.toString(),
            "level_2_category_id" to if (level2CategoryId.toIntOrNull() == -1) "" else level2CategoryId,
            "level_2_category_name" to level2CategoryName,
            "level_2_category_position" to level2CategoryPosition,
            "level_3_category_id" to if (level3CategoryId.toIntOrNull() == -1) "" else level3CategoryId,
            "level_3_category_name" to level3CategoryName,
            "search_term" to searchTerm,
            "video_id" to video_id,
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_FIREBASE
        )
    )

    /**
     * Sends the same "merchant_page_viewed" name as MerchantPageViewed, but with a smaller
     * parameter set and only the Braze provider. hour_of_day is stored as text, so 14 becomes
     * "14". "weekday" is not passed in; it comes from AnalyticsMapper.getDayOfWeek(), evaluated
     * when the instance is constructed. The -1 position rule matches the full event.
     */
    class MerchantPageViewedCompact(
        brandId: String,
        merchant_id: Int,
        merchantName: String,
        sourceType: String,
        merchantStatus: String,
        tags: List<String>,
        mainCategoryId: String,
        distance: Double,
        hour_of_day: Int,
        top_navigation_position: Int? = null,
        services_position: Int? = null,
        searchTerm: String,
        video_id : Int?,
    ) : AnalyticsEvent(
        name = "merchant_page_viewed",
        params = mapOf(
            "brand_id" to brandId,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "source_type" to sourceType,
            "merchant_status" to merchantStatus,
            "tags" to tags,
            "main_category_id" to mainCategoryId,
            "distance" to distance,
            "hour_of_day" to hour_of_day.toString(),
            "top_navigation_position" to if (top_navigation_position == -1) null else top_navigation_position,
            "services_position" to if (services_position == -1) null else services_position,
            "weekday" to AnalyticsMapper.getDayOfWeek(),
            "search_term" to searchTerm,
            "video_id" to video_id,
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_BRAZE
        )
    )


    /**
     * Records a tap on the share-merchant button with the merchant's id, name and brand id only.
     * It passes no providers argument.
     */
    class ShareMerchantButtonTapped(
        merchant_id: Int,
        merchantName: String,
        brandId: String
    ) : AnalyticsEvent(
        name = "share_merchant_button_tapped",
        params = mapOf(
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "brand_id" to brandId
        )
    )

    /**
     * Records a tap on the more-categories control. state is a MoreCategoriesTapped enum constant
     * and is placed in the map as that object.
     */
    class MoreCategoriesTapped(
        brandId: String,
        merchant_id: Int,
        merchantName: String,
        categoryTitle: String,
        state: AnalyticsConstants.Events.MoreCategoriesTapped.Params.State
    ) : AnalyticsEvent(
        name = "more_categories_tapped",
        params = mapOf(
            "brand_id" to brandId,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "category_title" to categoryTitle,
            "state" to state
        )
    )

    /**
     * Records the start of a payment, addressed to Amplitude and Firebase. The single-merchant
     * fields (merchant_id, merchant_name, brand_id) are nullable, and the multi-cart and
     * group-order lists and counts default to null. A plain single-cart call therefore sends null
     * values for those keys rather than leaving them out, with multi_cart false.
     */
    class PaymentInitiated(
        paymentMethod: String,
        price_total: Double,
        merchant_id: Int?,
        merchant_name: String?,
        brand_id: String?,
        wallet_used: Boolean,
        wallet_amount: Double,
        remaining_amount: Double?,
        restrictions_set: String?,
        multi_cart: Boolean = false,
        brand_ids: List<String>? = null,
        merchant_ids: List<String>? = null,
        merchant_names: List<String>? = null,
        merchant_count: Int? = null,
        mp_category_ids: List<String>? = null,
        mp_subcategory_ids: List<String>? = null,
        group_order : Boolean? = null,
        group_member_count : Int? = null
    ) : AnalyticsEvent(
        name = "payment_initiated",
        params = mapOf(
            "payment_method" to paymentMethod,
            "price_total" to price_total,
            "merchant_id" to merchant_id,
            "merchant_name" to merchant_name,
            "brand_id" to brand_id,
            "wallet_used" to if (wallet_used) {
                // The Boolean wallet_used is not stored directly. It selects the YES or NO
                // constant, whose toString() text is passed through formatFlag, and that result is
                // what goes under "wallet_used".
                AnalyticsConstants.Events.PaymentInitiated.Params.WalletUsedVariants.YES
            } else {
                AnalyticsConstants.Events.PaymentInitiated.Params.WalletUsedVariants.NO
            }.toString().formatFlag(),
            "wallet_amount" to wallet_amount,
            "remaining_amount" to remaining_amount,
            "restrictions_set" to restrictions_set,
            "multi_cart" to multi_cart,
            "brand_ids" to brand_ids,
            "merchant_ids" to merchant_ids,
            "merchant_names" to merchant_names,
            "merchant_count" to merchant_count,
            "mp_category_ids" to mp_category_ids,
            "mp_subcategory_ids" to mp_subcategory_ids,
            "group_order" to group_order,
            "group_member_count" to group_member_count,
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_FIREBASE
        )
    )

    /**
     * Records a product added to a cart, addressed to Amplitude and Firebase.
     * marketplaceMainCategories and marketplaceSubCategories are renamed to "mp_category_ids" and
     * "mp_subcategory_ids". The "group_order" value comes from group_order_role being non-null,
     * just as in CartPageViewed. flash_sale_carousel_name defaults to an empty string, not null,
     * while its position defaults to null. group_order_role has no default and follows many
     * defaulted parameters, so a call that skips those defaults has to pass it by name.
     */
    class ProductAdded(
        product_id: Int,
        productName: String,
        product_price: Double,
        product_quantity: Int,
        requiredOptions: List<String>,
        productAddons: List<String>,
        merchant_id: Int,
        merchantName: String,
        brandId: String,
        sourceType: String,
        discount: Int? = null,
        slider_name: String? = null,
        slider_position: Int? = null,
        slider_product_position: Int? = null,
        mainCategoryId: String,
        multi_cart: Boolean,
        marketplaceMainCategories: List<String>,
        marketplaceSubCategories: List<String>,
        position: Int? = null,
        result_grouping: Int? = null,
        created_the_cart: Boolean = false,
        group_order : Boolean = false,
        searchTerm : String = "",
        video_id : Int? = null,
        flash_sale_carousel_name : String? = "",
        flash_sale_carousel_position : Int? = null,
        group_order_role: AnalyticsConstants.CommonParams.GroupOrderRole?
    ) : AnalyticsEvent(
        name = "product_added",
        params = mapOf(
            "product_id" to product_id,
            "product_name" to productName,
            "product_price" to product_price,
            "product_quantity" to product_quantity,
            "product_required_options" to requiredOptions,
            "product_addons" to productAddons,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "brand_id" to brandId,
            "source_type" to sourceType,
            "discount" to discount,
            "slider_name" to slider_name,
            "slider_position" to slider_position,
            "slider_product_position" to slider_product_position,
            "main_category_id" to mainCategoryId,
            "multi_cart" to multi_cart,
            "mp_category_ids" to marketplaceMainCategories,
            "mp_subcategory_ids" to marketplaceSubCategories,
            "position" to position,
            "created_the_cart" to created_the_cart,
            "search_term" to searchTerm,
            "result_grouping" to result_grouping,
            "video_id" to video_id,
            "flash_sale_carousel_name" to flash_sale_carousel_name,
            "flash_sale_carousel_position" to flash_sale_carousel_position,
            "group_order_role" to group_order_role,
            "group_order" to (group_order_role != null)
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_FIREBASE
        )
    )

    /**
     * Records a tap on a product category banner inside a merchant page, identified by the
     * category's display name rather than an id.
     */
    class ProductCategoryBannerTapped(
        brandId: String,
        merchant_id: Int,
        merchantName: String,
        productCategoryName: String
    ) : AnalyticsEvent(
        name = "product_category_banner_tapped",
        params = mapOf(
            "brand_id" to brandId,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "product_category_name" to productCategoryName
        )
    )

    /**
     * Records opening a see-all view of a carousel. The carousel type and button type are free
     * strings passed through unchanged, not enum constants, so their values depend entirely on the
     * caller.
     */
    class SeeAllViewed(
        brandId: String,
        merchant_id: Int,
        merchantName: String,
        carouselName: String,
        carouselType: String,
        buttonType: String
    ) : AnalyticsEvent(
        name = "see_all_viewed",
        params = mapOf(
            "brand_id" to brandId,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "carousel_name" to carouselName,
            "carousel_type" to carouselType,
            "button_type" to buttonType,
        )
    )

    /**
     * Records a tap on a special-event banner, addressed to Amplitude and Braze. Its source type
     * is a typed SpecialEventBannerPressed enum constant rather than the String used by most other
     * events, and brand_id may be null.
     */
    class SpecialEventBannerPressed(
        sourceType: AnalyticsConstants.Events.SpecialEventBannerPressed.SourceType,
        bannerName: String,
        brand_id: String?,
        merchant_id: Int,
        merchantName: String,
    ) : AnalyticsEvent(
        name = "special_event_banner_pressed",
        params = mapOf(
            "source_type" to sourceType,
            "banner_name" to bannerName,
            "brand_id" to brand_id,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_BRAZE
        )
    )

    /**
     * Records a view of a snoo subcategory, addressed to Amplitude and Braze. The subcategory id
     * is a required Int, but its name and the parent menu category name may be null and are then
     * stored as null values under their keys.
     */
    class SnooSubcategoryViewed(
        snoo_subcategory_id: Int,
        snoo_subcategory_name: String?,
        parent_menu_category_name: String?,
        merchant_id: Int,
        merchantName: String,
        brandId: String,
        sourceType: String
    ) : AnalyticsEvent(
        name = "snoo_subcategory_viewed",
        params = mapOf(
            "snoo_subcategory_id" to snoo_subcategory_id,
            "snoo_subcategory_name" to snoo_subcategory_name,
            "parent_menu_category_name" to parent_menu_category_name,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "brand_id" to brandId,
            "source_type" to sourceType
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_BRAZE
        )
    )

    /**
     * Records a bundle added to a cart, addressed to Amplitude and Firebase. item_count is
     * supplied by the caller rather than derived from productList, and the product list is stored
     * as the list itself, not as joined text.
     */
    class BundleAdded(
        bundleId: String,
        bundleName: String,
        bundle_price: Double,
        merchant_id: Int,
        merchantName: String,
        brandId: String,
        item_count: Int,
        productList: List<String>
    ) : AnalyticsEvent(
        name = "bundle_added",
        params = mapOf(
            "bundle_id" to bundleId,
            "bundle_name" to bundleName,
            "bundle_price" to bundle_price,
            "merchant_id" to merchant_id,
            "merchant_name" to merchantName,
            "brand_id" to brandId,
            "item_count" to item_count,
            "product_list" to productList
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_FIREBASE
        )
    )

}

/*
 * Describes every destination a parsed deeplink can resolve to. Processors build these from URLs,
 * ChainedDeeplinkParser returns the first one made, and DeeplinkRouter hands them back to
 * processors to build an Intent. Destinations without parameters are singletons, while the others
 * carry ids and often a SourceType. Because the interface is sealed, exhaustive when expressions
 * over it must be updated whenever a subtype is added.
 */
package deeplink

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

sealed interface DeeplinkObject {
    /**
     * These are plain classes, not data classes, so two instances with equal fields still compare
     * unequal and print without their values.
     */
    class BrandDeeplink(val brandId: String) : DeeplinkObject

    /**
     * Only brandId and sourceType are required; every other field defaults to null, which stands
     * for a value absent from the link.
     */
    class FilteredBrandDeeplink(
        val brandId: String,
        val quantity: Int? = null,
        val note: String? = null,
        val sourceType: SourceType,
        val deliveryType: DeliveryType? = null,
        val promoCode: String? = null,
        val campaignId: String? = null,
        val referrer: String? = null
    ) : DeeplinkObject

    class ProductDeeplink(
        val productId: String,
        val brandId: String,
        val sourceType: SourceType
    ) : DeeplinkObject

    class BundleDeeplink(
        val brandId: String,
        val bundleId: String
    ) : DeeplinkObject

    class ItemDeeplink(
        val itemIndex: Int,
        val sourceType: SourceType,
        val quantity: Int? = null,
        val label: String? = null
    ) : DeeplinkObject

    object FeedDeeplink : DeeplinkObject
    object CartDeeplink : DeeplinkObject

    class FavoritesDeeplink(
        val collectionType: FavoriteItemsCollectionType?
    ) : DeeplinkObject

    object VideoReelDeeplink : DeeplinkObject
    object OffersDeeplink : DeeplinkObject

    class MenuCategoryDeeplink(
        val brandId: String,
        val menuCategoryId: String,
        val sourceType: SourceType
    ) : DeeplinkObject

    /**
     * query has no default, so callers must pass it, even as null; the remaining options default
     * to null.
     */
    class CategoryDeeplink(
        val page: Int,
        val query: String?,
        val sourceType: SourceType,
        val sortOrder: String? = null,
        val filter: String? = null,
        val priceRange: String? = null,
        val limit: Int? = null,
        val cursor: String? = null
    ) : DeeplinkObject

    class DeliveryTypeDeeplink(
        val deliveryType: DeliveryType,
        val zoneId: String?
    ) : DeeplinkObject
    object CheckoutDeeplink : DeeplinkObject
    object ProfileDeeplink : DeeplinkObject
    class ProductBasedCategoryDeeplink(val productBasedCategoryId: String) : DeeplinkObject
    class TabDeeplink(val tabIndex: Int) : DeeplinkObject
    class PromotionDeeplink(
        val pageNumber: Int,
        val sourceType: SourceType
    ) : DeeplinkObject
    object WalletDeeplink : DeeplinkObject
    object RestaurantsDeeplink : DeeplinkObject
    class OrderTrackingDeeplink(
        val orderId: Int? = null
    ) : DeeplinkObject
    class OrderHashDeeplink(val orderHash: String) : DeeplinkObject
    object HelpDeeplink : DeeplinkObject
    class OrderHistoryDeeplink(val historyPage: Int? = null) : DeeplinkObject
    object NotificationsDeeplink : DeeplinkObject
    class ReferralDeeplink(val referralCode: String) : DeeplinkObject
    object FavoritesPageDeeplink : DeeplinkObject
    /**
     * Fallback result: ChainedDeeplinkParser returns it when no processor matches or parsing
     * throws, and DeeplinkRouter returns it when the intent has no data and nothing is pending.
     */
    object UnknownDeeplink : DeeplinkObject
    class BusinessUnitDeeplink(
        private val businessUnitId: String,
        val businessUnitType: Int,
        val sourceType: SourceType
    ) : DeeplinkObject
}

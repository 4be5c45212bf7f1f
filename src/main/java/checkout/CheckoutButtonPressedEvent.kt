/*
 * Builds the checkout-button-pressed analytics event from cart totals, merchant and brand IDs and
 * marketplace categories, naming the same three providers as the cart page view.
 */
package checkout

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * A null deliveryOption is stored as a null map value; the marketplace category lists are sent
 * under the shorter mp_category_ids and mp_subcategory_ids keys.
 */
class CheckoutButtonPressedEvent(
    cartId: String,
    merchantIds: List<String>,
    deliveryFee: Double,
    brandIds: List<String>,
    merchantCount: Int,
    total: Double,
    subtotal: Double,
    deliveryOption: String?,
    marketplaceMainCategories: List<String>,
    marketplaceSubCategories: List<String>
) : AnalyticsEvent(
        "m_checkout_button_pressed",
        mapOf(
            "cart_id" to cartId,
            "merchant_ids" to merchantIds,
            "delivery_fee" to deliveryFee,
            "brand_ids" to brandIds,
            "merchant_count" to merchantCount,
            "total" to total,
            "subtotal" to subtotal,
            "delivery_option" to deliveryOption,
            "mp_category_ids" to marketplaceMainCategories,
            "mp_subcategory_ids" to marketplaceSubCategories,
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_BRAZE,
            AnalyticsProvider.ANALYTICS_FIREBASE
        )
    )

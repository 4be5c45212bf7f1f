/*
 * Builds the cart modal shown analytics event, recording merchant details with the item quantities
 * before and after modification.
 */
package analytics.events7

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.NamedCount

/**
 * Both quantity lists are flattened with toString, so each is sent as one string rather than a
 * list.
 */
class CartModalShownEvent(
    merchantId: Int,
    merchantName: String,
    brandId: String,
    mainCategoryId: String,
    originalQuantities: List<NamedCount>,
    modifiedQuantities: List<NamedCount>,
) : AnalyticsEvent(
    name = "cart_modal_shown",
    params = mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "main_category_id" to mainCategoryId,
        "original_quantities" to originalQuantities.toString(),
        "modified_quantities" to modifiedQuantities.toString()
    )
)

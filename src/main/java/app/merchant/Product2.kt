package app.merchant

import com.calleria.core.merchant.entity.Promotion
import kotlin.math.roundToInt

class Product2(
    val id: Int,
    val sortOrder: Int,
    val name: String,
    val englishName: String,
    val description: String?,
    val imageUrl: String?,
    val thumbUrl: String?,
    val label: String?,
    val ratingScore: Double?,
    val distance: Double?,
    val deliveryFee: Double?,
    val price: Double?,
    val inStock: Boolean,
    val originalPrice: Double?,
    val promotions: List<Promotion>?,
    /** How many of this product the cart holds; null while unknown (no badge). */
    val itemCount: Int? = null
) {
    /**
     * Null when either price is missing or not positive, which also keeps the division away from
     * zero.
     */
    val discountPercent: Int?
        get() = 
        if (originalPrice == null || originalPrice <= 0.0 || price == null || price <= 0.0) {
            // Percent is the drop from original to current price over the original, e.g. 120 and
            // 100 give about 16.7 before rounding.
            null
        } else { (((originalPrice - price) / originalPrice) * 100).roundToInt() }
}

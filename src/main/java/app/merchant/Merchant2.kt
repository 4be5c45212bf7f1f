/*
 * Merchant details as read-only properties: names, logo, time as separate value and unit strings,
 * optional rating and review count, status, product view type, sort order, open flag and optional
 * promotions.
 */
package app.merchant

import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.Promotion
import com.calleria.core.merchant.entity.StatusMerchant

class Merchant2(
    val id: Int,
    val name: String,
    val englishName: String,
    val logoUrl: String?,
    val timeValue: String,
    val timeUnit: String,
    val rating: Int?,
    val statusMerchant: StatusMerchant,
    val productViewType: ProductViewType,
    val tagline: String?,
    val website: String?,
    val sortOrder: Int,
    val open: Boolean,
    val description: String?,
    val reviewCount: Int?,
    val address: String?,
    val promotions: List<Promotion>?
)

/*
 * Holds one merchant's summary: status, branding, rating, distance, delivery time, promotions,
 * banner and a list of its menu products. All fields are read-only except favorite, a var that
 * holders can change in place. Nullable fields such as rating, distance, openNow and promotions
 * may be absent.
 */
package app.catalog

import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.Promotion
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.store.cart.MenuData

class MerchantSummary (
    val id: Int,
    val statusMerchant: StatusMerchant,
    val logo: String?,
    val name: String,
    val tags: List<String>,
    val rating: Double?,
    val distance: Double?,
    val englishName: String,
    val openNow: Boolean?,
    val promotions: List<Promotion>?,
    val deliveryTime: Int?,
    val timeValue: String,
    val productViewType: ProductViewType,
    var favorite: Boolean?,
    val open: Boolean,
    val description: String,
    val products: List<MenuData>,
    val banner: String?,
    val subtitle: String?,
    val promoted: Boolean,
)

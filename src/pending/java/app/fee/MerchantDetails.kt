package app.fee

import app.result2.Result2
import com.calleria.core.merchant.entity.Menu
import com.calleria.core.merchant.entity.Merchant

/**
 * promotionBannersState defaults to Loading. promotionBanners holds its own list, separate from
 * that state.
 */
data class MerchantDetails(
    val merchant: Merchant,
    val menu: List<Menu>,
    val categoryGroups: List<CategoryGroup>,
    val promotionBanners: List<Menu>,
    val promotionBannersState: Result2<List<Menu>> = Result2.Loading
)

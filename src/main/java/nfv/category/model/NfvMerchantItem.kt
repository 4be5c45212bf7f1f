/*
 * Holds the display data for one merchant in a category listing. Every field is non-null except
 * the three string identifiers and the merchant status. Delivery time is kept as a separate value
 * string and unit string, and promotions and tags are plain lists.
 */
package nfv.category.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotion
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.entity.NfvMerchantStatus

data class NfvMerchantItem(
    val merchantId: Int,
    val imageUrl: String,
    val timeValue: String,
    val timeUnit: String,
    val name: String,
    val productView: ProductViewType,
    val englishName: String,
    val fastDelivery: Boolean,
    val promotions: List<MerchantPromotion>,
    val tags: List<String>,
    val businessUnitMainCategoryId: String?,
    val businessUnitId: String?,
    val branchId: String?,
    val isAlwaysAvailable: Boolean,
    val isFavorite: Boolean,
    val merchantStatus: NfvMerchantStatus?
)

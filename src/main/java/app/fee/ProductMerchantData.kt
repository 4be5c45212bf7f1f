/*
 * Extracts the merchant identity fields from a MenuData cart item.
 */
package app.fee

import com.calleria.store.cart.MenuData

data class ProductMerchantData(
    val merchantId: Int,
    val merchantName: String,
    val merchantEnglishName: String?,
    val brandId: String,
    val mainCategoryId: String
) {
    companion object {
        /**
         * Null merchantName, brandId and businessUnitMainCategoryId become empty strings, so those
         * non-null fields always hold a value, while merchantEnglishName stays nullable.
         */
        fun fromMenuData(item: MenuData) = ProductMerchantData(
            merchantId = item.merchantId,
            merchantName = item.merchantName ?: "",
            merchantEnglishName = item.merchantEnglishName,
            brandId = item.brandId ?: "",
            mainCategoryId = item.businessUnitMainCategoryId ?: ""
        )
    }
}

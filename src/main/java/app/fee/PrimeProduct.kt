package app.fee

import com.calleria.core.merchant.entity.Additions
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.store.cart.MenuData

/**
 * Product as listed on the prime and secret-menu screens; menuData adapts it to the cart model.
 */
data class PrimeProduct(
    val id: Int,
    val name: String,
    val englishName: String,
    val description: String?,
    val price: Double,
    val priceOld: Double?,
    val minPrice: Double?,
    val basePrice: Double?,
    val discount: Double?,
    val imageUrl: String?,
    val additionalData: List<Additions>,
    val images: List<String>,
    val menuId: Int,
    val merchantId: Int,
    val merchantName: String,
    val merchantImageUrl: String?,
    val merchantStatus: StatusMerchant?,
    val additionalRequired: Int,
    val promoted: Int,
    val mainCategoryId: String?,
    val stockCount: Int?,
    val productId: String?,
    val productVertical: Int?,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>
    ) {

    /**
     * Built once on first access and reused, since every field it reads is immutable.
     */
    val menuData: MenuData by lazy {
        // Null minPrice, basePrice and discount become 0.0, while priceOld stays nullable.
        // menuId is carried over as categoryId (and as menuId). A listed product carries no
        // merchant inventory flag, so hasInventory starts at zero (stockCount still limits it).
        MenuData(
            id = id,
            name = name,
            englishName = englishName,
            description = description,
            price = price,
            priceOld = priceOld,
            minPrice = minPrice ?: 0.0,
            basePrice = basePrice ?: 0.0,
            discount = discount ?: 0.0,
            categoryId = menuId,
            menuId = menuId,
            images = images,
            merchantId = merchantId,
            promoted = promoted,
            additionalRequired = additionalRequired,
            stockCount = stockCount,
            hasInventory = 0,
            merchantName = merchantName,
            // the merchant name is reused as the English name
            merchantEnglishName =  merchantName,

            businessUnitMainCategoryId = mainCategoryId,
            productId = productId,
            productVertical = productVertical,
            marketplaceMainCategories = marketplaceMainCategories,
            marketplaceSubCategories = marketplaceSubCategories
        )
    }
}

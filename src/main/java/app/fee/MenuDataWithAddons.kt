/*
 * Combines one product's fields with its merchant summary and addon list, and turns them into a
 * cart MenuData built on first access. The private constructor fields are used only to build that
 * MenuData, while the public ones are read directly by callers.
 */
package app.fee

import com.calleria.core.merchant.entity.Additions
import com.calleria.store.cart.MenuData

data class MenuDataWithAddons(
    val id: Int,
    val name: String,
    val englishName: String?,
    val description: String?,
    val price: Double,
    val priceOld: Double?,
    private val minPrice: Double,
    private val basePrice: Double,
    private val discount: Double,
    val discountNotRounded: Double,
    private val categoryId: Int,
    private val menuId: Int,
    private val promoted: Int,
    val images: List<String?>,
    val merchantId: Int,
    val stockCount: Int?,
    private val additionalRequired: Int,
    val additionalData: List<Additions>?,
    val merchantShort: MerchantShort,
    val mainCategoryId: String,
    val productId: String?,
    private val productVertical: Int?,
    val hasBuyOneGetOne: Boolean,
    val productOrderLimit: Int,
    private val marketplaceMainCategories: List<String>,
    private val marketplaceSubCategories: List<String>,
    val isFavouriteProduct: Boolean,
) {

    /**
     * Reads through the lazy holder, so each instance builds its MenuData once and every later
     * read returns that same object.
     */
    val menuData: MenuData
        get() = menuDataLazy.value

    /**
     * Declared in the class body rather than the constructor, so it stays out of equals, hashCode
     * and copy, and a copied instance builds its own MenuData. Kotlin's default lazy is
     * synchronized, so concurrent first reads still create only one instance.
     */
    private val menuDataLazy = lazy {
        // Null image entries are dropped, the inventory flag and merchant names come from
        // merchantShort, and mainCategoryId is passed as businessUnitMainCategoryId.
        // discountNotRounded, additionalData and isFavouriteProduct are not passed in.
        MenuData(
            id = id,
            name = name,
            englishName = englishName,
            description = description,
            price = price,
            priceOld = priceOld,
            minPrice = minPrice,
            basePrice = basePrice,
            discount = discount,
            categoryId = categoryId,
            menuId = menuId,
            images = images.filterNotNull(),
            merchantId = merchantId,
            promoted = promoted,
            additionalRequired = additionalRequired,
            stockCount = stockCount,
            hasInventory = merchantShort.hasInventory,
            merchantName = merchantShort.name,
            merchantEnglishName = merchantShort.englishName,
            businessUnitMainCategoryId = mainCategoryId,
            productId = productId,
            productVertical = productVertical,
            hasBuyOneGetOne = hasBuyOneGetOne,
            productOrderLimit = productOrderLimit,
            marketplaceMainCategories = marketplaceMainCategories,
            marketplaceSubCategories = marketplaceSubCategories,
        )
    }
}

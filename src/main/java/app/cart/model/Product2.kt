/*
 * Describes one cart product as an immutable value: ids, local and English names, image and
 * description, price with an optional base price, count, extra data and marketplace categories.
 */
package app.cart.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData

/**
 * Generated equals and hashCode cover all fifteen properties, so two products differing only in
 * count or Double price are unequal; isFreeBundleItem defaults to null.
 */
data class Product2(
    val id: Int,
    val name: String,
    val image: String?,
    val description: String?,
    val price: Double,
    val count: Int,
    val basePrice: Double?,
    val englishName: String?,
    val merchantEnglishName: String?,
    val mainCategoryId: String?,
    val additionalData: List<AdditionalData>,
    val productMongoId: String?,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>,
    val isFreeBundleItem: Boolean? = null,
) {
    /**
     * Lists every property in declaration order like the generated form, but labels the output
     * "Product(" rather than the class's own name.
     */
    override fun toString(): String =
        "Product(" +
                "id=$id, " +
                "name=$name, " +
                "image=$image, " +
                "description=$description, " +
                "price=$price, " +
                "count=$count, " +
                "basePrice=$basePrice, " +
                "englishName=$englishName, " +
                "merchantEnglishName=$merchantEnglishName, " +
                "mainCategoryId=$mainCategoryId, " +
                "additionalData=$additionalData, " +
                "productMongoId=$productMongoId, " +
                "marketplaceMainCategories=$marketplaceMainCategories, " +
                "marketplaceSubCategories=$marketplaceSubCategories, " +
                "isFreeBundleItem=$isFreeBundleItem" +
                ")"
}

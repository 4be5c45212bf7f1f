/*
 * Catalog product data: identity, names, stock, pricing, image, option groups, promotions,
 * vertical and marketplace categories.
 */
package app.cart4

import app.product.ChoiceGroup
import app.product.ProductPromotion
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductVertical

data class ValvabexProductInfo(
    val id: String,
    val name: String,
    val englishName: String,
    private val description: String,
    val stock: Int,
    val price: Double,
    val discount: Double,
    val imageUrl: String,
    val choiceGroupsRequired: Boolean,
    val choiceGroups: List<ChoiceGroup>,
    val promotions: List<ProductPromotion>,
    val vertical: ProductVertical,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>
)

/*
 * Gson model of a product list payload, holding product entries and sub-category menus, both
 * nullable.
 */
package app.merchant.model3

import app.catalog.dto.MenuDto
import com.google.gson.annotations.SerializedName

class ProductListData(
    @SerializedName("product_view_models")
    val productViewModels: List<Product2>?,
    @SerializedName("sub_categories")
    val subCategories: List<MenuDto>?
)

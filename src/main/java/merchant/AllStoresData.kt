/*
 * Holds a store listing's title, category names (empty by default), count and subcategories.
 */
package merchant

import com.calleria.merchant.domain.entity.Subcategory

data class AllStoresData(
    val title: String,
    val categoryName: String = "",
    val categoryEnglishName: String = "",
    val count: Int,
    val subCategories: List<Subcategory>
)

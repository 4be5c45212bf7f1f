/*
 * Holds a category's display name, English name and its subcategories.
 */
package app.merchant.model

import com.calleria.merchant.domain.entity.Subcategory

class Category(
    val name: String,
    val englishName: String,
    val subcategories: List<Subcategory>
)

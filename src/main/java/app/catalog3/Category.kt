/*
 * Describes one catalog category: display texts, optional styling, sort order, item count, action
 * type, image, optional target and view type, plus its subcategories.
 */
package app.catalog3

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType

class Category(
    val id: Int,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val iconUrl: String?,
    val badge: String?,
    val color: String?,
    val sortOrder: Int,
    val itemCount: Int,
    val style: ColoredText?,
    val actionType: String,
    val subcategories: List<Subcategory2>,
    val image: String,
    val target: TargetEntity?,
    val viewType: ProductViewType?
)

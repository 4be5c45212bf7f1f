/*
 * Holds one subcategory's display, ordering, style, action, image, target and view-type values;
 * unlike Category, it has no nested list.
 */
package app.catalog3

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType

 class Subcategory2(
    val id: Int,
    val name: String?,
    val description: String?,
    val sortOrder: Int,
    val itemCount: Int,
    val style: ColoredText?,
    val actionType: String,
    val image: String,
    val target: TargetEntity?,
    val viewType: ProductViewType?
)

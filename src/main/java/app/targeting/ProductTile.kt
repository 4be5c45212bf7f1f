/*
 * Immutable tile data with rank, count, image, and an optional target and view type.
 */
package app.targeting

import com.calleria.core.merchant.entity.ProductViewType

class ProductTile(
    val productId: String?,
    val rank: Int,
    val count: Int,
    val image: String,
    val target: TargetEntity?,
    val viewType: ProductViewType?,
)

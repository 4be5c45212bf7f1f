/*
 * Holds one immutable banner record: a name, an image URL, an item id and optional redirect
 * details.
 */
package checkout.order

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.domain.entity.RedirectType

/**
 * type, additionalId and productViewType may each be null. name, itemId and imageUrl are always
 * set.
 */
data class Banner(
    val name: String,
    val type: RedirectType?,
    val itemId: Int,
    val additionalId: String?,
    val imageUrl : String,
    val productViewType : ProductViewType?,
)

/*
 * Category value with an optional redirect type and image.
 */
package app.merchant

import com.obnerel.albevo.core.banner.domain.entity.RedirectType

data class Category(
    val id: Int,
    val type: RedirectType?,
    val name: String,
    val imageUrl: String?
)

/*
 * Describes one merchant branch as a map place: a numeric id, a name, optional image and thumbnail
 * URLs, open, delivery and promoted flags, coordinates, an optional category, subtitle and badge
 * text, and an icon indicator.
 */
package foodcourt.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.CategoryType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.MerchantBranchIconIndicator

class MerchantPlace(
    val id: Int,
    val merchantName: String,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val open: Boolean,
    val delivery: Boolean,
    val location: Coordinates,
    val categoryType: CategoryType?,
    val promoted: Boolean,
    val subtitle: String?,
    val badgeText: String?,
    val iconIndicator: MerchantBranchIconIndicator
)

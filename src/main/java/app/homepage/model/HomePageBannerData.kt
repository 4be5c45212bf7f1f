/*
 * Carries one home page banner's type, ids, product view, title, image and sort position.
 */
package app.homepage.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.domain.entity.HomePageListBannerType

/**
 * additionalId may be null; every other field must be supplied at construction.
 */
data class HomePageBannerData(
    val id: Int,
    val type: HomePageListBannerType,
    val typeId: Int,
    val additionalId: String?,
    val productView: ProductViewType,
    val title: String,
    val imageUrl: String,
    val sortOrder: Int
)

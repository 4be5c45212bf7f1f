/*
 * Maps home page banner data to Promo, one item or a whole list, looking up the redirect and
 * product view types and always setting status and bannerType to 0.
 */
package app.merchant

import app.homepage.model.HomePageBannerData
import merchant.mapping.ProductViewTypeMapper
import com.obnerel.albevo.core.banner.domain.entity.RedirectType

internal fun HomePageBannerData.toPromo(): Promo {
  return Promo(
    id = id,
    type = RedirectType.findById(type.apiValue),
    typeId = typeId,
    additionalId = additionalId,
    productViewType = ProductViewTypeMapper.toProductViewType(productView),
    title = title,
    imageUrl = imageUrl,
    sortOrder = sortOrder,
    status = 0,
    bannerType = 0
  )
}

/**
 * Keeps the source order, giving one Promo per element.
 */
internal fun List<HomePageBannerData>.toPromoList() = map { it.toPromo() }

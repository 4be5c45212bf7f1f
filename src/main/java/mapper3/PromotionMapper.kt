/*
 * Maps a promotion DTO into a ProductPromotion, returning null instead of throwing when anything
 * fails.
 */
package mapper3

import app.core.logging.Logger2
import app.product.ProductPromotion
import app.product.entity.ProductPromotionDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductPromotionKind

class PromotionMapper {

  fun mapPromotion(dto: ProductPromotionDto): ProductPromotion? {
    return try {
      val productPromotionKind = ProductPromotionKind.fromApiValue(dto.kind?.toInt() ?: throw MappingException(dto.toString(), "kind"))
      // An unrecognised kind yields null without logging, while a missing kind throws and is
      // caught below.
      productPromotionKind?.let {
        ProductPromotion(
          kind = it,
          value = dto.value?.nullIfBlank(),
        )
      }
    } catch (e: Exception) {
      // Every exception, including a MappingException, is logged and turned into null.
      Logger2.e(e)
      null
    }
  }
}

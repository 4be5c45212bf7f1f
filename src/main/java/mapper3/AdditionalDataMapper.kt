/*
 * Builds AdditionalData from either a product addition item or a cart item; id, name and a numeric
 * price are required on both paths, and any missing one throws MappingException.
 */
package mapper3

import app.common2.booleanOrFalse
import app.product.entity.AdditionalDto
import app.product.entity.CartAdditionalDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException

class AdditionalDataMapper {
  @Throws(MappingException::class)
  fun mapAdditionalData(dto: AdditionalDto, isSameImage: Boolean?): AdditionalData {
    // Keeps only the text before the first space, so "12.5 abc" parses as 12.5; a null price stays
    // null and triggers the price exception.
    val priceStr = dto.price?.split(" ")?.firstOrNull() ?: dto.price
    return AdditionalData(
      id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
      name = dto.name ?: throw MappingException(dto.toString(), "name"),
      nameAr = dto.nameAr,
      price = priceStr?.toDoubleOrNull() ?: throw MappingException(dto.toString(), "price"),
      additionalOptionId = dto.additionalOptionId,
      image = dto.image,
      mainImage = if (isSameImage.booleanOrFalse()) dto.image
        else dto.mainImage,
    )
  }

  @Throws(MappingException::class)
  fun mapSimpleAdditionalData(dto: CartAdditionalDto): AdditionalData {
    return AdditionalData(
      id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
      name = dto.name ?: throw MappingException(dto.toString(), "name"),
      nameAr = "",
      price = dto.price?.toDoubleOrNull() ?: throw MappingException(dto.toString(), "price"),
      additionalOptionId = dto.additionalOptionId,
      image = null,
      mainImage = null,
    )
  }
}

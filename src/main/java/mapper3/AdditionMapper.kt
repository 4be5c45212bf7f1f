/*
 * Converts an addition DTO into a ProductAddition, rejecting missing or inconsistent limits with
 * MappingException before deriving a selection mode from min and max. Every item is mapped through
 * AdditionalDataMapper, and the items flagged as default are mapped a second time into their own
 * list.
 */
package mapper3

import app.product.ProductAddition
import app.product.entity.AdditionsDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.AdditionalChooseMode
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ChoiceGroupViewType

class AdditionMapper(
  private val additionalDataMapper: AdditionalDataMapper,
) {

  /**
   * The max == 1 test comes first, so a single-pick group is always SINGLE_*; e.g. min 1, max 1
   * gives SINGLE_REQUIRED, min 0, max 3 gives MULTI_OPTIONAL, min 2, max 5 gives MULTI_REQUIRED.
   */
  private fun chooseMode(min: Int, max: Int) =
    when {
      max == 1 && min > 0 -> AdditionalChooseMode.SINGLE_REQUIRED
      max == 1 -> AdditionalChooseMode.SINGLE_OPTIONAL
      min > 0 -> AdditionalChooseMode.MULTI_REQUIRED
      else -> AdditionalChooseMode.MULTI_OPTIONAL
    }

  @Throws(MappingException::class)
  fun mapAddition(dto: AdditionsDto): ProductAddition {
    val name = dto.name ?: throw MappingException(dto.toString(), "name")
    val nameAr = dto.nameAr
    val min = dto.min?.toInt() ?: throw MappingException(dto.toString(), "min")
    val max = dto.max?.toInt() ?: throw MappingException(dto.toString(), "max")
    // Range checks run only after all three required fields are read, so a missing field is
    // reported before a bad range; e.g. min 3, max 2 fails as "max < min".
    if (max < 1) {
      throw MappingException(dto.toString(), "max")
    }
    if (min < 0) {
      throw MappingException(dto.toString(), "min")
    }
    if (max < min) {
      throw MappingException(dto.toString(), "max < min")
    }
    val mode = chooseMode(min, max)
    val isSameImage = dto.isSameImage
    val data = dto.data.orEmpty().map { additionalDataMapper.mapAdditionalData(it, isSameImage) }
    val defaultSelectedData = dto.data.orEmpty()
      .filter { it.isDefault == true }
      .map { additionalDataMapper.mapAdditionalData(it, dto.isSameImage) }
    // A missing view type throws, but a code that fromApiValue does not recognise falls back to
    // LIST_VIEW.
    val viewType = ChoiceGroupViewType.fromApiValue(dto.viewType?.toInt() ?: throw MappingException(dto.toString(), "viewType"))
      ?: ChoiceGroupViewType.LIST_VIEW
    return ProductAddition(
      name = name,
      nameAr = nameAr,
      mode = mode,
      min = min,
      max = max,
      data = data,
      defaultSelectedData = defaultSelectedData,
      viewType = viewType,
      isSameImage = isSameImage
    )
  }
}

/*
 * Maps a choice group DTO and its items into domain objects, failing with a MappingException
 * labelled by the API field name when anything required is missing. mapChoiceGroup reads the
 * group's own fields, then its view type and selection mode, then maps each item, so the first
 * missing field in that order is the one reported. Any failing item aborts the whole group.
 */
package mapper3

import app.product.ChoiceGroup
import app.product.ChoiceGroupItem
import app.product.ChoiceGroupSelectionMode
import app.product.entity.ChoiceGroupDto
import app.product.entity.ChoiceGroupItemDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ChoiceGroupSelectionModeType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ChoiceGroupViewType

class ChoiceGroupMapper {
  /**
   * Every item field except image is required; a null image becomes an empty string.
   */
  private fun mapChoiceItem(dto: ChoiceGroupItemDto): ChoiceGroupItem {
    val id = dto.id ?: throw MappingException(dto.toString(), "id")
    val name = dto.name ?: throw MappingException(dto.toString(), "name")
    val englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name")
    val price = dto.price?.toDouble() ?: throw MappingException(dto.toString(), "price")
    val isDefault = dto.isDefault ?: throw MappingException(dto.toString(), "is_default")
    val isAvailable = dto.isAvailable ?: throw MappingException(dto.toString(), "is_available")
    val image = dto.image ?: ""
    return ChoiceGroupItem(
      id = id,
      name = name,
      englishName = englishName,
      price = price,
      isDefault = isDefault,
      isAvailable = isAvailable,
      image = image,
    )
  }

  private fun mapSelectionMode(dto: ChoiceGroupDto): ChoiceGroupSelectionMode {
    // A null mode and a code that fromApiValue does not recognise both throw the same "mode"
    // error.
    val mode = dto.mode?.toInt()?.let { ChoiceGroupSelectionModeType.fromApiValue(it) }
      ?: throw MappingException(dto.toString(), "mode")
    return when (mode) {
      ChoiceGroupSelectionModeType.SINGLE_REQUIRED -> ChoiceGroupSelectionMode.SingleRequired
      ChoiceGroupSelectionModeType.SINGLE_OPTIONAL -> ChoiceGroupSelectionMode.SingleOptional
      ChoiceGroupSelectionModeType.MULTIPLE -> ChoiceGroupSelectionMode.Multiple
      // Only MIN_MAX reads min and max; e.g. min 2, max 1 or max 0 throws "min,max", while min 0,
      // max 3 gives MinMax(0, 3).
      ChoiceGroupSelectionModeType.MIN_MAX -> {
        val min = dto.min?.toInt() ?: throw MappingException(dto.toString(), "min")
        val max = dto.max?.toInt() ?: throw MappingException(dto.toString(), "max")
        if (max < 1 || min < 0 || max < min) throw MappingException(dto.toString(), "min,max")
        ChoiceGroupSelectionMode.MinMax(min = min, max = max)
      }
    }
  }

  private fun mapViewType(dto: ChoiceGroupDto): ChoiceGroupViewType {
    // Unlike AdditionMapper, an unrecognised view type throws here instead of falling back to
    // LIST_VIEW.
    return dto.viewType?.toInt()?.let { ChoiceGroupViewType.fromApiValue(it) }
      ?: throw MappingException(dto.toString(), "view_type")
  }

  fun mapChoiceGroup(dto: ChoiceGroupDto): ChoiceGroup {
    val id = dto.id ?: throw MappingException(dto.toString(), "id")
    val name = dto.name ?: throw MappingException(dto.toString(), "name")
    val englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name")
    val viewType = mapViewType(dto)
    val selectionMode = mapSelectionMode(dto)
    // An empty item list is accepted; only a null list throws.
    val choiceItems = dto.choiceGroupItems ?: throw MappingException(dto.toString(), "choice_group_items")
    return ChoiceGroup(
      id = id,
      name = name,
      englishName = englishName,
      viewType = viewType,
      selectionMode,
      choiceItems.map { mapChoiceItem(it) }
    )
  }
}

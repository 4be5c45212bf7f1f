package merchant.mapping

import app.catalog.dto.ChoiceGroupDto
import com.calleria.core.merchant.data.entity.ChoiceGroupViewType
import com.calleria.core.merchant.entity.AdditionalChooseMode
import com.calleria.core.merchant.entity.Additions
import com.calleria.utils.exceptions.MappingException

/**
 * Maps a product's choice group ("additional_data" entry) to Additions. The choose mode follows
 * from min and max (max 1 is a single choice, min above 0 a required one); a group with max below
 * 1, a negative min or min above max fails. Options marked is_default are the preselected ones.
 */
class AdditionalMapper(private val additionalDataMapper: AdditionalDataMapper) {

    @Throws(MappingException::class)
    fun map(dto: ChoiceGroupDto): Additions {
        val min = dto.min ?: throw MappingException(dto.toString(), "min")
        val max = dto.max ?: throw MappingException(dto.toString(), "max")
        if (max < 1 || min < 0 || max < min) throw MappingException(dto.toString(), "min,max")
        val mode = when {
            max == 1 && min > 0 -> AdditionalChooseMode.SINGLE_REQUIRED
            max == 1 -> AdditionalChooseMode.SINGLE_OPTIONAL
            min > 0 -> AdditionalChooseMode.MULTI_REQUIRED
            else -> AdditionalChooseMode.MULTI_OPTIONAL
        }
        val options = dto.data.orEmpty()
        // With is_same_image the option's own image is also its main image.
        val data = options.map { option ->
            additionalDataMapper.map(option).let { if (dto.isSameImage == true) it.copy(mainImage = it.image) else it }
        }
        return Additions(
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            nameAr = dto.nameAr,
            mode = mode,
            min = min,
            max = max,
            data = data,
            defaultSelectedData = data.filterIndexed { i, _ -> options[i].isDefault == true },
            viewType = dto.viewType ?: ChoiceGroupViewType.ListView,
        )
    }
}

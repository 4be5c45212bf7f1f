/*
 * Maps an add-on DTO to AdditionalData, requiring id, name and a parsable price, and choosing
 * which image fills the last argument.
 */
package app.mapper.merchant

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import merchant.data.entity.AdditionalDto

class AdditionalDataMapper {

    /**
     * A price of "12.5 each" yields 12.5; a null price, or one whose first space-separated token
     * is not a number, such as "free 0", throws MappingException.
     */
    @Throws(MappingException::class)
    fun toAdditionalData(additionalDto: AdditionalDto, isDefault: Boolean? = null): AdditionalData {
        return AdditionalData(
            id = additionalDto.id ?: throw MappingException(additionalDto.toString(), "id"),
            name = additionalDto.name ?: throw MappingException(additionalDto.toString(), "name"),
            nameAr = additionalDto.nameAr,
            // Only the part before the first space is parsed as the number
            price = (additionalDto.price?.split(" ")?.firstOrNull() ?: additionalDto.price)
                ?.toDoubleOrNull()
                ?: throw MappingException(additionalDto.toString(), "price"),
            additionalOptionId = additionalDto.additionalOptionId,
            image = additionalDto.image,
            if (isDefault == true) {
                // Only isDefault == true selects image here; false and the default null both take
                // mainImage.
                additionalDto.image
            } else {
                additionalDto.mainImage
            }
        )
    }
}

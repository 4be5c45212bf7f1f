/*
 * Gson decodes a promo fast-button JSON element into its DTO, and the domain promo button is built
 * from that DTO.
 */
package app.mapper.factory

import app.fastbutton.model.PromoFastButtonDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PromoFastButton

internal class PromoFastButtonMapper(
    private val gson: Gson
) : FastButtonMapper() {

    override fun map(fastButtonJson: JsonElement): MarketplaceFastButton {
        val dto = gson.fromJson(
            fastButtonJson,
            PromoFastButtonDto::class.java
        )

        // Only id and name are mandatory. A missing englishName becomes an empty string and
        // missing dependentIds an empty list, while iconUrl is copied as is, null included.
        return PromoFastButton(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: "",
            dependentIds = dto.dependentIds ?: emptyList(),
            iconUrl = dto.iconUrl
        )
    }

    companion object
}

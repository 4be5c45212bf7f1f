/*
 * Converts a takeaway fast-button JSON element into its domain button through a Gson-decoded DTO.
 */
package app.mapper.factory

import app.fastbutton.model.TakeawayFastButtonDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TakeawayFastButton

internal class TakeawayFastButtonMapper(
    private val gson: Gson
) : FastButtonMapper() {

    override fun map(fastButtonJson: JsonElement): MarketplaceFastButton {
        val dto = gson.fromJson(
            fastButtonJson,
            TakeawayFastButtonDto::class.java
        )

        // id, then name, must be non-null, or a MappingException reports the missing field along
        // with the DTO's text. Absent dependentIds map to an empty list.
        return TakeawayFastButton(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            dependentIds = dto.dependentIds ?: emptyList()
        )
    }

    companion object
}

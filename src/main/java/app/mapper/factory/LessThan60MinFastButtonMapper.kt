/*
 * Turns a JSON element that describes the LessThan60Min fast button into its domain object, going
 * through a Gson-decoded DTO.
 */
package app.mapper.factory

import app.fastbutton.model.LessThan60minFastButtonDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.LessThan60MinFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton

internal class LessThan60MinFastButtonMapper(
    private val gson: Gson
) : FastButtonMapper() {

    override fun map(fastButtonJson: JsonElement): MarketplaceFastButton {
        val dto = gson.fromJson(
            fastButtonJson,
            LessThan60minFastButtonDto::class.java
        )

        // id and name must be present, or a MappingException names the absent field, with id
        // checked before name. dependentIds falls back to an empty list, so the domain object
        // never receives null there.
        return LessThan60MinFastButton(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            dependentIds = dto.dependentIds ?: emptyList()
        )
    }

    companion object
}

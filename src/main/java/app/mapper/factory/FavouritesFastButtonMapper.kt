/*
 * Gson decodes a favourites fast-button JSON element into its DTO, and the domain button is built
 * from it; id is required, and absent dependent ids default to an empty list.
 */
package app.mapper.factory

import app.fastbutton.model.FavouritesFastButtonDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FavouritesFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton

internal class FavouritesFastButtonMapper(
    private val gson: Gson,
) : FastButtonMapper() {
    override fun map(fastButtonJson: JsonElement): MarketplaceFastButton {
        val dto = gson.fromJson(
            fastButtonJson,
            FavouritesFastButtonDto::class.java
        )
        // A null id stops mapping with a MappingException that carries the DTO's string form and
        // the field name.
        return FavouritesFastButton(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            dependentIds = dto.dependentIds ?: emptyList()
        )
    }

    companion object
}

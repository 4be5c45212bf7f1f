/*
 * Turns one fast filter JSON object into a FastFilter. It reads the numeric "type", converts it
 * with FastFilterType.fromApiValue, and hands the object to the one of the four injected mappers
 * chosen for that type.
 */
package com.obnerel.albevo.core.marketplace.data.mapper

import com.calleria.utils.exceptions.MappingException
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.FastFilterType
import fastfilter.FavouritesFastFilterMapper
import fastfilter.TagsFastFilterMapper
import fastfilter.TakeawayFastFilterMapper
import fastfilter.TextFastFilterMapper
import filter.FastFilter
import mapping.BaseMapper

class MarketplaceFastFiltersMapper(
    private val textFastFilterMapper: TextFastFilterMapper,
    private val favouritesFastFilterMapper: FavouritesFastFilterMapper,
    private val takeawayFastFilterMapper: TakeawayFastFilterMapper,
    private val tagsFastFilterMapper: TagsFastFilterMapper
) : BaseMapper() {

    private fun findFastFilterMapper(type: FastFilterType) = when (type) {
        FastFilterType.TEXT -> textFastFilterMapper
        FastFilterType.FAVOURITES -> favouritesFastFilterMapper
        FastFilterType.TAKEAWAY -> takeawayFastFilterMapper
        FastFilterType.TAGS -> tagsFastFilterMapper
    }

    fun mapFastFilter(fastFilterJson: JsonObject): FastFilter? = fastFilterJson.mapOrNull {
        // An absent type throws MappingException, carrying the JSON text and the field name.
        val fastFilterTypeValue = this["type"]?.asNumber?.toInt() ?: throw MappingException(this.toString(), "type")
        // Type codes that fromApiValue does not recognise give null instead of an error, so a
        // caller using mapNotNull, such as MarketplaceMapper.mapSettings, just skips unknown
        // filters.
        val fastFilterType = FastFilterType.fromApiValue(fastFilterTypeValue) ?: return@mapOrNull null
        findFastFilterMapper(fastFilterType).map(this)
    }
}

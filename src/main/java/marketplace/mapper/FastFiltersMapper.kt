/*
 * Turns one fast-filter JSON object into a FastFilter2. It reads the numeric "type", resolves it
 * through FastFilterType.fromApiValue and hands the whole object to the mapper picked for that
 * type. mapFastFilters is the public entry and runs this through ResponseHandler.mapOrNull, so
 * mapOrNull decides what callers see when a filter has no type.
 */
package marketplace.mapper

import app.filter.mapper.FastFilterMapper
import app.filter.mapper.IdFilterMapper
import app.filter.mapper.NamedFilterMapper
import app.filter.mapper.NamedTagFilterMapper
import app.filter.mapper.RangeFilterMapper
import com.calleria.utils.exceptions.MappingException
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.FastFilterType
import filter.FastFilter2
import response.ResponseHandler

class FastFiltersMapper(
	private val textMapper: NamedTagFilterMapper,
	private val favouritesMapper: IdFilterMapper,
	private val takeawayMapper: NamedFilterMapper,
	private val tagsMapper: RangeFilterMapper,
) : ResponseHandler() {

	/**
	 * The when has no else branch, so a new FastFilterType constant stops this from compiling
	 * until a mapper is wired in here.
	 */
	private fun mapperFor(type: FastFilterType): FastFilterMapper =
		when (type) {
			FastFilterType.TEXT -> textMapper
			FastFilterType.FAVOURITES -> favouritesMapper
			FastFilterType.TAKEAWAY -> takeawayMapper
			FastFilterType.TAGS -> tagsMapper
		}

	private fun mapFastFilter(
		fastFilterJson: JsonObject
	): FastFilter2? {
		// A missing "type" throws; an id that FastFilterType.fromApiValue does not know returns null so
		// the filter is dropped.
		val type = fastFilterJson.get("type")
			?.asNumber?.toInt()
			?: throw MappingException(fastFilterJson.toString(), "type")

		val filterType = FastFilterType.fromApiValue(type)
			?: return null

		return mapperFor(filterType).toFilter(fastFilterJson)
	}

	fun mapFastFilters(
		fastFilterJson: JsonObject
	): FastFilter2? =
		mapOrNull(fastFilterJson, ::mapFastFilter)
}

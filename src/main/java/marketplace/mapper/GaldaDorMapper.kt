/*
 * Maps one JSON object to a MarketplaceFastButton by looking up its numeric "type" in the injected
 * mappersByType map. A type with no entry yields null, while a missing type throws
 * MappingException inside the call that mapOrNull runs.
 */
package marketplace.mapper

import app.mapper.factory.FastButtonMapper
import com.calleria.utils.exceptions.MappingException
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import response.ResponseHandler

class GaldaDorMapper(
	private val mappersByType: Map<Int, FastButtonMapper>,
) : ResponseHandler() {

	private fun mapFastButton(
		fastButtonJson: JsonObject
	): MarketplaceFastButton? {
		val type = fastButtonJson.get("type")
			?.asNumber?.toInt()
			?: throw MappingException(fastButtonJson.toString(), "type")

		val mapper = mappersByType[type] ?: return null
		return mapper.map(fastButtonJson)
	}

	fun mapGaldaDor(
		fastFilterJson: JsonObject
	): MarketplaceFastButton? =
		mapOrNull(fastFilterJson, ::mapFastButton)
}

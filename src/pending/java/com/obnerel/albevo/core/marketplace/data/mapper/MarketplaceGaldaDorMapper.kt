/*
 * Turns one fast button JSON object into a MarketplaceFastButton, using its integer "type" as the
 * key into the injected map of FastButtonMapper instances.
 */
package com.obnerel.albevo.core.marketplace.data.mapper

import com.calleria.utils.exceptions.MappingException
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.data.mapper.fastButton.FastButtonMapper
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import mapping.BaseMapper

class MarketplaceGaldaDorMapper(
    private val fastButtonMapperMap: Map<Int, @JvmSuppressWildcards FastButtonMapper>
) : BaseMapper() {

    fun mapFastButton(fastFilterJson: JsonObject): MarketplaceFastButton? = fastFilterJson.mapOrNull {
        val fastButtonType = this["type"]?.asNumber?.toInt() ?: throw MappingException(this.toString(), "type")
        // A type with no registered mapper yields null rather than an error, while an absent type
        // throws.
        val fastButtonMapper = fastButtonMapperMap[fastButtonType] ?: return@mapOrNull null
        fastButtonMapper.map(this)
    }
}

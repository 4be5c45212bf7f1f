/*
 * Turns one fast-button JSON element into a PriceRangeFastButton, but only while the price-range
 * filter feature is enabled; otherwise map returns null. The flag is read once and kept for the
 * life of the mapper. When the flag is on, Gson parses the element into a DTO. Each required field
 * is then checked, and a missing one raises MappingException naming that field.
 */
package com.obnerel.albevo.core.marketplace.data.mapper.fastButton

import app.fastbutton.model.PriceRangeFastButtonDto
import app.featureflags3.PriceRangeFilterState
import app.mapper.factory.FastButtonMapper
import com.calleria.utils.LazyUtils
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PriceRangeFastButton
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.runBlocking

internal class PriceRangeFastButtonMapper(
    private val gson: Gson,
    featureManager: FeatureManager
) : FastButtonMapper() {

    /**
     * Not resolved at construction; the first map call triggers resolveFeatureEnabled, so that
     * first call may block while the flag is read.
     */
    private val featureEnabled = LazyUtils.lazyNone { resolveFeatureEnabled(featureManager) }

    private val isFeatureEnabled: Boolean get() = featureEnabled.value

    override fun map(fastButtonJson: JsonElement): MarketplaceFastButton? {
        // Returning before parsing means a disabled flag skips Gson entirely, so even malformed
        // JSON yields null rather than an exception.
        if (!isFeatureEnabled) return null

        val fastButtonDto = gson.fromJson(fastButtonJson, PriceRangeFastButtonDto::class.java)
        // Each failure passes the DTO's text plus the wire field name, e.g. a missing id gives
        // MappingException(dto, "id").
        val id = fastButtonDto.id?.toInt() ?: throw MappingException(fastButtonDto.toString(), "id")
        val name = fastButtonDto.name ?: throw MappingException(fastButtonDto.toString(), "name")
        val englishName = fastButtonDto.englishName
            ?: throw MappingException(fastButtonDto.toString(), "english_name")
        val priceRangeMin = fastButtonDto.priceRangeMin?.toInt()
            ?: throw MappingException(fastButtonDto.toString(), "price_range_min")
        val priceRangeMax = fastButtonDto.priceRangeMax?.toInt()
            ?: throw MappingException(fastButtonDto.toString(), "price_range_max")
        // Unlike the other fields, absent dependent ids are not an error and become an empty list.
        val dependentIds = fastButtonDto.dependentIds.orEmpty()

        return PriceRangeFastButton(
            id = id,
            dependentIds = dependentIds,
            name = name,
            englishName = englishName,
            priceRangeMin = priceRangeMin,
            priceRangeMax = priceRangeMax
        )
    }

    companion object {
        // Blocks once to read the flag; the result is cached by the lazy delegate.
        private fun resolveFeatureEnabled(featureManager: FeatureManager): Boolean =
            runBlocking {
                featureManager.getFeature(PriceRangeFilterState::class.java).isEnabled()
            }
    }
}

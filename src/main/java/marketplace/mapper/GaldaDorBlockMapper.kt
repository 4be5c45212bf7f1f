/*
 * Maps a status-wrapped user-preferences response to a FastButtonList by parsing the raw
 * preferences into JSON objects and passing each one to the injected GaldaDorMapper.
 */
package marketplace.mapper

import app.catalog2.FastButtonList
import app.marketplace.dto.MarketplaceUserPreferencesDto
import app.response.StatusResponse
import com.calleria.utils.JsonUtils
import com.calleria.utils.exceptions.MappingException
import response.ResponseHandler

class GaldaDorBlockMapper(
    private val marketplaceGaldaDorMapper: GaldaDorMapper
) : ResponseHandler() {

    fun mapGaldaDorBlock(dto: StatusResponse<MarketplaceUserPreferencesDto>) = FastButtonList(
        userPreferences = unwrap(dto)
            .let {
                // Only non-null mapGaldaDor results are kept. An absent userPreferences is logged
                // under the field name settings and yields an empty list instead of failing.
                it.userPreferences?.let { preferences ->
                    JsonUtils.toJsonObjectOrEmpty(preferences)
                        .mapNotNull { element -> marketplaceGaldaDorMapper.mapGaldaDor(element.asJsonObject) }
                }
                    ?: logError(MappingException(it.toString(), "settings"))
                        .let { emptyList() }
            }
    )

}

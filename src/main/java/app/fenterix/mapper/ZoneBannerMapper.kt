/*
 * Maps an optional zone banner response to a domain ZoneBanner. It returns null when the response
 * is absent and throws MappingException when the zone kind is unresolved.
 */
package app.fenterix.mapper

import app.network.restrictedzone.ZoneBannerResponse
import com.calleria.utils.exceptions.MappingException
import com.albevo.core.fenterix.domain.model.ZoneKind
import fenterix.model.ZoneBanner

internal class ZoneBannerMapper {

    fun map(dto: ZoneBannerResponse?): ZoneBanner? {
        if (dto == null) {
            return null
        }

        return ZoneBanner(
            title = dto.title,
            description = dto.description,
            zoneKind = ZoneKind.fromZoneId(dto.zoneKind)
                ?: throw MappingException(
                    toString(),
                    "zoneKind",
                ),
        )
    }
}

/*
 * Maps one restricted zone response to a domain RestrictedZone. Polygon and banner conversion go
 * to the injected mappers, and the delivery mode id is resolved here.
 */
package app.fenterix.mapper

import app.network.restrictedzone.RestrictedZoneResponse
import com.calleria.utils.exceptions.MappingException
import com.albevo.core.fenterix.domain.model.AllowedDeliveryMode
import fenterix.model.RestrictedZone

internal class RestrictedZoneMapper(
    private val zoneBannerMapper: ZoneBannerMapper,
    private val polygonMapper: PolygonMapper,
) {
    fun map(dto: RestrictedZoneResponse): RestrictedZone {
        return RestrictedZone(
            name = dto.name,
            polygon = polygonMapper.map(dto.polygon),
            allowedDeliveryMode = AllowedDeliveryMode.fromModeId(dto.allowedDeliveryMode)
                ?: throw MappingException(
                    toString(),
                    "allowedDeliveryMode",
                ),
            banner = zoneBannerMapper.map(dto.banner)
        )
    }
}

/*
 * Builds RestrictedZoneData from the top-level response. The usual banner goes through
 * ZoneBannerMapper, and each restricted zone goes through RestrictedZoneMapper.
 */
package app.fenterix.mapper

import app.network.restrictedzone.FenteRixResponse
import fenterix.model.RestrictedZoneData

internal class ZoneConfigMapper(
    private val zoneBannerMapper: ZoneBannerMapper,
    private val restrictedZoneMapper: RestrictedZoneMapper,
) {
    fun map(dto: FenteRixResponse): RestrictedZoneData {
        return RestrictedZoneData(
            usualZoneBanner = zoneBannerMapper.map(dto.data?.usualZoneBanner),
            fenteRix = dto.data?.fenteRix?.map { restrictedZoneDto ->
                restrictedZoneMapper.map(restrictedZoneDto)
            },
        )
    }
}

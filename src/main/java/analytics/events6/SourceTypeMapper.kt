package analytics.events6

import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.SourceType

/**
 * true maps to SNOOSEND and false maps to ALBEVO.
 */
fun Boolean.toSourceType() =
    if (this) {
        SourceType.SNOOSEND
    } else {
        SourceType.ALBEVO
    }

/** The same mapping for callers that name the mapper (SourceTypeMapper.toSourceType(flag)). */
object SourceTypeMapper {
    @JvmStatic
    fun toSourceType(isSnoosend: Boolean) = isSnoosend.toSourceType()
}

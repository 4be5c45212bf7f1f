/*
 * Pairs tariff descriptions with info messages from one JSON object; either list is null when the
 * JSON has null.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.entity.TariffDataDto")
data class TariffDataDto(
    @SerialName("tariffs")
    val tariffs: List<TariffDescriptionDto>?,

    @SerialName("info_message_list")
    val infoMessageList: List<InfoMessageDto>?,
)

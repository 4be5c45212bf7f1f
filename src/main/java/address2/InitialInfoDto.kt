/*
 * Carries JSON stories and min_tariff_price; each property accepts null.
 */
package address2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class InitialInfoDto(
    val stories: List<StoryDto>?,
    @SerialName("min_tariff_price")
    val minTariffPrice: Double?,
)

package homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The HomePageWalletData Data transfer object.
 *
 * @property balance wallet balance
 * @property isEnabled whether the wallet is enabled
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.data.entity.HomePageWalletDataDto")
data class HomePageWalletDataDto(
    @SerialName("balance") val balance: Double?,
    @SerialName("is_enabled") val isEnabled: Boolean?,
)

/*
 * Wallet reply as Gson maps it, where the keys wallet, point_active, point and banner_data fill
 * renamed properties, and the banners arrive as PromoDto entries.
 */
package app.merchant.dto

import com.google.gson.annotations.SerializedName

data class WalletResponseDto(
    @SerializedName("wallet") val hasWallet: Boolean?,
    @SerializedName("point_active") val pointsActive: Boolean?,
    @SerializedName("balance") val balance: Double?,
    @SerializedName("point") val points: Double?,
    @SerializedName("banner_data") val promos: List<PromoDto>?
)

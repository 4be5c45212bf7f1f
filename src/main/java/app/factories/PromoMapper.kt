/*
 * Combines the wallet figures and promos from a WalletResponseDto into one WalletAndPromos.
 */
package app.factories

import app.merchant.Wallet
import app.merchant.WalletAndPromos
import app.merchant.dto.WalletResponseDto
import com.calleria.utils.exceptions.MappingException

class PromoMapper(private val promoMapper: BannerMapper2) {

    /**
     * Absent flags read as false and absent amounts as 0.0. Promos go through BannerMapper2.map,
     * so one promo missing a required field throws out of the whole call, while a null list gives
     * an empty one.
     */
    @Throws(MappingException::class)
    fun map(dto: WalletResponseDto): WalletAndPromos = WalletAndPromos(
            wallet = Wallet(
                    hasWallet = dto.hasWallet ?: false,
                    pointsActive = dto.pointsActive ?: false,
                    balance = dto.balance ?: 0.0,
                    points = dto.points ?: 0.0
            ),
            promos = dto.promos?.map(promoMapper::map) ?: emptyList()
    )
}

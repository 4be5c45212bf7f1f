/*
 * Converts a tips DTO into a TipsResult, copying the default and maximum tip and turning each
 * amount into a preorder tip.
 */
package app.payment4

import app.cart.PreorderTip
import checkout.TipsResult
import com.calleria.utils.exceptions.MappingException
import tips.dto.TipsDto

class TipsMapper {

    @Throws(MappingException::class)
    operator fun invoke(tipsDto: TipsDto): TipsResult {
        return TipsResult(
            defaultTip = tipsDto.defaultTip,
            maxTipAmount = tipsDto.maxTipAmount,
            tips = tipsDto.tips.map { tip ->
                PreorderTip(
                    value = tip.amount,
                    isCustom = tip.amount == -1,
                    isSelected = false
                )
            }
        )
    }

    private companion object
}

/*
 * Converts tip settings DTOs into EstimationTips for ResponseMapper.mapQuote. Default tip, max
 * amount and tip list must all be present, or MappingException is thrown.
 */
package mapper2

import address2.EstimationTipsDto
import address2.TipDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import ordering.EstimationTips
import ordering.Tip

internal fun EstimationTipsDto.toTipSettings(): EstimationTips {
    val defaultTip = this.defaultTip ?: throw MappingException(this.toString(), "default_tip")
    val maxTipAmount =
        this.maxTipAmount ?: throw MappingException(this.toString(), "max_tip_amount")
    // An empty tips list is accepted; only null throws.
    val tips = this.tips?.map { it.toTip() } ?: throw MappingException(this.toString(), "tips")
    return EstimationTips(defaultTip.toDouble(), maxTipAmount.toDouble(), tips)
}

private fun TipDto.toTip(): Tip {
    return Tip(amount = amount)
}

/*
 * Converts a points balance response into a PointsBalance that holds the current balance as a
 * Double plus optional expiration details. ERROR throws BackendException. An unknown status, or
 * missing data, throws MappingException.
 */
package app.rewards.mapping

import app.model2.BaseResponse
import app.rewards.dto.ExpirationInfoDto
import app.rewards.dto.PointsBalanceDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.ExpirationInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.PointsBalance

class PointsBalanceMapper {
    /**
     * Expiration info is built only when both points and days are present. A partial object
     * becomes null instead of throwing, so a missing value never fails the balance.
     */
    private fun ExpirationInfoDto.toExpirationInfo(): ExpirationInfo? {
        return if (
            points != null &&
            daysUntilExpiration != null
        ) ExpirationInfo(
            points = points,
            daysUntilExpiration = daysUntilExpiration
        ) else null
    }

    fun toPointsBalance(response: BaseResponse<PointsBalanceDto>): PointsBalance {
        return when (response.status) {
            "SUCCESS" -> {
                val dto = response.data ?: throw MappingException(response.toString(), "data")
                // currentBalance is required. Without it the whole mapping fails, even though
                // expirationInfo is optional.
                PointsBalance(
                    currentBalance = dto.currentBalance?.toDouble()
                        ?: throw MappingException(dto.toString(), "current_balance"),
                    expirationInfo = dto.expirationInfo?.toExpirationInfo(),
                )
            }

            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }
}

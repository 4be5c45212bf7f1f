/*
 * Carries either a DeliveryInformation result or a TypedException, so callers branch on Success
 * versus Error.
 */
package address2

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException
import ordering.DeliveryInformation

interface ApiResult {
    data class Success(val data: DeliveryInformation) : ApiResult
    data class Error(val exception: TypedException) : ApiResult
}

/*
 * Carries 3-D Secure settings: an enabled flag, a limit, a type, and an optional reference and
 * config.
 */
package order

import app.order.dto.NonNullString
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType

class ThreeDSRequest(
    val enabled: Boolean,
    val limit: Int,
    val reference: String? = null,
    val type: ThreeDSType?,
    val config: NonNullString?,
)

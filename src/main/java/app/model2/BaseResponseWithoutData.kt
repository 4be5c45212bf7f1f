/*
 * Envelope for responses that carry no payload, holding just a nullable status and message.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.BaseResponseWithoutData")
class BaseResponseWithoutData(
    val status: String?,
    val message: String?
)

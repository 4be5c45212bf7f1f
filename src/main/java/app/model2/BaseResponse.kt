/*
 * Generic envelope holding a status string, message, payload and error object, each nullable so
 * any may be missing.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.BaseResponse")
class BaseResponse<T>(
    val status: String?,
    val message: String?,
    val data: T?,
    val error: ErrorDto?
)

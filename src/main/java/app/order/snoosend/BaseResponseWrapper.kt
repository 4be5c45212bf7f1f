/*
 * Serializable envelope with status, message, an ErrorDto and a nullable payload of type T.
 */
package app.order.snoosend

import app.model2.ErrorDto
import kotlinx.serialization.Serializable

@Serializable
data class BaseResponseWrapper<T>(
    val status: String?,
    val message: String?,
    val error: ErrorDto?,
    val data: T?
)

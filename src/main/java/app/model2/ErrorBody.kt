/*
 * Error payload whose code, message and result have no defaults and are non-nullable, so
 * deserialization fails if any is missing.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.ErrorBody")
data class ErrorBody(
    val error: Int,
    val message: String,
    val result: ErrorResult
)

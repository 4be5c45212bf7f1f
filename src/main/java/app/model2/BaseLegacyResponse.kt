/*
 * Generic response envelope whose success flag, message and payload may each be absent, since all
 * three are nullable.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName gives the serial descriptor this fixed name instead of the Kotlin class name.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.BaseLegacyResponse")
class BaseLegacyResponse<T>(
    val success: Boolean?,
    val message: String?,
    val data: T?
)

/*
 * Wraps a server reply: nullable status and message text around an optional GardeVexDto payload.
 */
package app.gardevex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shop.kotlinmultiplatformsharedmodule.evviNo.data.entity.GardeVexResponse")
class GardeVexResponse(
    private val status: String?,
    val message: String?,
    val data: GardeVexDto?,
)

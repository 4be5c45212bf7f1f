package service.box.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Service Boxes Response DTO
 */
@Serializable
data class ServiceBoxesResponseDto(
    @SerialName("success")
    val success: Boolean,
    @SerialName("message")
    val message: String?,
    @SerialName("data")
    val data: List<ServiceBoxDto>
)

package service.box.dto

import app.data.dto.TargetEntityDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Service Box DTO (Data Transfer Object)
 */
@Serializable
data class ServiceBoxDto(
    @SerialName("title")
    val title: String?,
    @SerialName("english_title")
    val englishTitle: String?,
    @SerialName("section")
    val section: Int,
    @SerialName("width")
    val width: Int,
    @SerialName("product_view")
    val productView: String?,
    @SerialName("image")
    val image: String,
    @SerialName("target_entity")
    val targetEntityDto: TargetEntityDto?
)

/*
 * Carries a story's title, its colour, two image URLs and a web URL, each mapped from a snake_case
 * JSON key.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the Kotlin class name in the serial descriptor.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.entity.StoryDto")
data class StoryDto(
    @SerialName("title")
    val title: String?,

    @SerialName("title_color")
    val titleColor: String?,

    @SerialName("image_url")
    val imageUrl: String?,

    @SerialName("image_url_square")
    val imageUrlSquare: String?,

    @SerialName("web_url")
    val webUrl: String?,
)

/*
 * Holds a promotion banner decoded by kotlinx.serialization; every field is nullable, and
 * @SerialName maps the snake_case JSON keys, including each *_ar counterpart.
 */
package X7

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CartPromotionBannerDto(
	@SerialName("icon_url") val iconUrl: String?,
	val title: String?,
	@SerialName("title_ar") val titleAr: String?,
	val subtitle: String?,
	@SerialName("subtitle_ar") val subtitleAr: String?,
	val description: String?,
	@SerialName("description_ar") val descriptionAr: String?,
	@SerialName("image_url") val imageUrl: String?,
	@SerialName("web_url") val webUrl: String?,
)

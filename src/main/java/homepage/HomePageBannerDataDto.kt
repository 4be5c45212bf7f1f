package homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The model class for HomePageBannerData DTO.
 *
 * @property id banner id
 * @property type banner type
 * @property typeId type id
 * @property additionalId additional id
 * @property productView product view
 * @property title banner title
 * @property imageUrl banner image url
 * @property sortOrder sort order
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.data.entity.HomePageBannerDataDto")
data class HomePageBannerDataDto(
    @SerialName("id") val id: Int?,
    @SerialName("type") val type: Int?,
    @SerialName("type_id") val typeId: Int?,
    @SerialName("additional_id") val additionalId: String?,
    @SerialName("product_view") val productView: String?,
    @SerialName("title") val title: String?,
    @SerialName("image_new_url") val imageUrl: String?,
    @SerialName("sort_order") val sortOrder: Int?,
)

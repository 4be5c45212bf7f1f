/*
 * Describes one banner record for kotlinx.serialization: every property is nullable, and
 * snake_case JSON keys map to camelCase names.
 */
package banner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below, not the Kotlin class name, identifies this type in its serial descriptor.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.data.entity.BannerDataDto")
class BannerData(
    val name: String?,
    val type: Int?,
    @SerialName("item_id")
    val itemId: Int?,
    val images: String?,
    @SerialName("product_view")
    val productView: String?
)

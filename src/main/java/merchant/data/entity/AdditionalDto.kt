/*
 * Holds one additional item decoded from snake_case JSON keys, with price and option id kept as
 * strings; every field is nullable, so JSON nulls decode without error.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name sets the type identifier used in descriptors and polymorphic tags,
 * apart from the Kotlin package.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.entity.AdditionalDto")
data class AdditionalDto(
    val id: Int?,
    val name: String?,
    @SerialName("name_ar")
    val nameAr: String?,
    val price: String?,
    @SerialName("is_default")
    val isDefault: Boolean?,
    @SerialName("additional_option_id")
    val additionalOptionId: String?,
    val image: String?,
    @SerialName("main_image")
    val mainImage: String?
)

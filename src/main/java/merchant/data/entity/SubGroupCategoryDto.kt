/*
 * Holds a category group decoded with kotlinx.serialization, each property bound to its JSON key
 * by SerialName and the nested sub_categories list decoded as MerchantProductsDto entries.
 */
package merchant.data.entity

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null decodes without error, and the two private fields are
 * decoded but unreadable outside the class.
 */
@Serializable
@SuppressLint("UnsafeOptInUsageError")
class SubGroupCategoryDto(
		@SerialName("id") val id: Int?,
		@SerialName("name") val name: String?,
		@SerialName("english_name") val englishName: String?,
		@SerialName("image_url") val imageUrl: String?,
		@SerialName("image_small_url") private val imageSmallUrl: String?,
		@SerialName("is_cashback_supported") private val isCashbackSupported: Boolean?,
		@SerialName("sub_categories") val subCategories: List<MerchantProductsDto>?,
		@SerialName("product_listing_banner") val productListingBanner: String?

)

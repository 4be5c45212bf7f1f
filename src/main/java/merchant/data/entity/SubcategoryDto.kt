/*
 * Holds a subcategory decoded from JSON with kotlinx.serialization; as a data class it compares by
 * id, name, imageUrl and englishName, each nullable.
 */
package merchant.data.entity

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class SubcategoryDto(
		@SerialName("id") val id: Int?,
		@SerialName("name") val name: String?,
		@SerialName("image_url") val imageUrl: String?,
		@SerialName("english_name") val englishName: String?
)

/*
 * Holds one category's title, English title and product list for kotlinx serialization, with each
 * field allowed to be null.
 */
package garrino.seltaria

import app.product.entity.ProductDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GarrinoSeltaRiaCategoriesDTO(
    val title: String?,
    @SerialName("english_title")
    val englishTitle: String?,
    val products: List<ProductDataDto>?
)

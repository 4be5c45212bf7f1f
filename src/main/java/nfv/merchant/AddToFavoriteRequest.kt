/*
 * Serializable request pairing a required id with a required numeric category_id.
 */
package nfv.merchant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddToFavoriteRequest(
    @SerialName("id")
    val id: String,
    @SerialName("category_id")
    val categoryId: Int
)

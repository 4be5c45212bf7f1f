/*
 * Request body that sends a required brand id string under the JSON key "id".
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FavouriteIdBody (
    @SerialName("id")  val brandId: String
)

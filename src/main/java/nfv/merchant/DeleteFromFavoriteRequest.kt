/*
 * Serializable request that carries only the required id, with no category_id.
 */
package nfv.merchant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeleteFromFavoriteRequest(
    @SerialName("id")
    val id: String
)

/*
 * Request body that serializes a menu id as menu_id and a page number.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MenuWithPagingRequestBody(
    @SerialName("menu_id")
    private val menuId: Int,
    private val page: Int,
)

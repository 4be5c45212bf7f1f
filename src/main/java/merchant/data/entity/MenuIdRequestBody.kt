/*
 * Request body that carries one required integer menu id under the JSON key "menu_id".
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MenuIdRequestBody (
    @SerialName("menu_id")  val menuId: Int
)

/*
 * Request body that serializes merchantId under the JSON key merchant_id.
 */
package groupOrder.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
 class CreateGroupOrderRequestDto (
    @SerialName("merchant_id")  val merchantId: Int
)

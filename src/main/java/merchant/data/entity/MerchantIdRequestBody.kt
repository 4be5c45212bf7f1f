/*
 * Request body that serializes a merchant id under the key merchant_id.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MerchantIdRequestBody(
    @SerialName("merchant_id")
    private val merchantId: Int,
)

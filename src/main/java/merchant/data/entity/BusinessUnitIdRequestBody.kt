/*
 * Request body carrying one required identifier, which brandId serializes under the JSON key
 * business_unit_id.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.entity.BusinessUnitIdRequestBody")
class BusinessUnitIdRequestBody(
    @SerialName("business_unit_id")
    val brandId: String,
)

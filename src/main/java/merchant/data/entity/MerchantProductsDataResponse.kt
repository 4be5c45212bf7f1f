/*
 * Serializable wrapper whose only field is a nullable ProductDataDto list under the JSON key data.
 */
package merchant.data.entity

import app.product.entity.ProductDataDto
import kotlinx.serialization.Serializable

@Serializable
class MerchantProductsDataResponse (
    val data: List<ProductDataDto>?
)

/*
 * Decodes a titled JSON list, each product item via MerchantPrimeProductDto.
 */
package merchant.data.entity

import kotlinx.serialization.Serializable

@Serializable
class MerchantPrimeProductsDto(
    val title: String?,
    val products: List<MerchantPrimeProductDto>?
)

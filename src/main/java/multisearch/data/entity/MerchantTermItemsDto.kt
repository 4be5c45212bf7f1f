/*
 * Holds one search term with the products found for it, read from product_view_models; either
 * value may be null.
 */
package multisearch.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.multiSearch.data.entity.MerchantTermItemsDto")
class MerchantTermItemsDto(
    val term: String?,
    @SerialName("product_view_models")
    val productViewModels: List<SearchResponseItemDto>?,
)

/*
 * Request body for finding replacement candidates for one product at one branch by a search term.
 */
package app.replacement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * productId and branchId are written as product_id and branch_id, while term keeps its own name.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.data.entity.GetSearchReplacementRequest")
class GetSearchReplacementRequest(
    @SerialName("product_id")
    val productId: String,
    @SerialName("branch_id")
    val branchId: String,
    val term: String,
)

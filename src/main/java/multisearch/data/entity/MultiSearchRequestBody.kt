/*
 * Request body sending one branch id and many search terms as branch_id and terms; its private
 * fields are only serialized.
 */
package multisearch.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.multiSearch.data.entity.MultiSearchRequestBody")
class MultiSearchRequestBody(
    @SerialName("branch_id")
    private val branchId: String,
    @SerialName("terms")
    private val searchTerms: List<String>,
)

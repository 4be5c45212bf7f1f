/*
 * Request body that sends a nullable category id as "id" and a nullable page id as "page_id".
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CategoryListRequestBody (
    @SerialName("id") val categoryId: Int?,
    @SerialName("page_id") val pageId: Int?
)

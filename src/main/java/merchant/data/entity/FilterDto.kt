/*
 * Filter entry that pairs a nullable integer id (JSON "id") with a nullable name.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FilterDto (
    @SerialName("id")  val filterId: Int?,
    @SerialName("name")  val filterName: String?
)

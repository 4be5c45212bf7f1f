/*
 * Serializable search history entry with a nullable id and name, under a fixed serial name.
 */
package searchhistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchHistory.data.entity.HistoryItemDto")
class HistoryItemDto(
    val id: Int?,
    val name: String?,
)

/*
 * Serializable result envelope that reports whether a group-order call failed, with an error code,
 * title and message under snake_case JSON keys.
 */
package groupOrder.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupOrderResponseDto(
    @SerialName("is_error") val isError: Boolean?,
    @SerialName("error_code") val errorCode: Int?,
    @SerialName("error_title") val errorTitle: String?,
    @SerialName("error_message") val errorMessage: String?,
)

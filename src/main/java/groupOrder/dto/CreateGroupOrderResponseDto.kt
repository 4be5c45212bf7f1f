/*
 * Holds a group_id alongside error fields; every field is nullable and mapped to a snake_case JSON
 * key.
 */
package groupOrder.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateGroupOrderResponseDto(
    @SerialName("group_id") val groupId: Int?,
    @SerialName("is_error") val isError: Boolean?,
    @SerialName ("error_title")val errorTitle: String? ,
    @SerialName("error_code")val errorCode: Int?,
    @SerialName("error_message")val errorMessage: String?
)

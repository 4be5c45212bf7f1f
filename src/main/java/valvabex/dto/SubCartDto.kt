/*
 * Groups one sub-cart's branch, estimation, info messages and items into a serializable record.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvabex.infomessage.InfoMessageDto

/**
 * Each nested type must itself be serializable for this class to compile.
 */
@Serializable
data class SubCartDto(
    val branch: SubCartBranchDto?,
    val estimation: SubCartEstimationDto?,
    @SerialName("info_message_list")
    val infoMessages: List<InfoMessageDto>?,
    val items: List<ValvabexItemDto>?,
    @SerialName("is_own_delivery")
    val isOwnDelivery: Boolean?,
)

/*
 * Converts a group-order creation response DTO into GroupOrderData. Missing groupId or isError
 * throws MappingException.
 */
package app.grouporder.mapper

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderData
import groupOrder.dto.CreateGroupOrderResponseDto

class GroupOrderDataMapper {
    fun toGroupOrderData(dto: CreateGroupOrderResponseDto): GroupOrderData {
        // The error title, code and message pass through unchanged, null included.
        return GroupOrderData(
            groupId = dto.groupId?.toInt() ?: throw MappingException(dto.toString(), "groupId"),
            isError = dto.isError ?: throw MappingException(dto.toString(), "isError"),
            errorTitle = dto.errorTitle,
            errorCode = dto.errorCode,
            errorMessage = dto.errorMessage,
        )
    }
}

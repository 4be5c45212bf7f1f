/*
 * Turns a group-order operation response DTO into GroupOrderOperationData.
 */
package app.grouporder.mapper

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderOperationData
import groupOrder.dto.GroupOrderResponseDto

class GroupOrderOperationMapper {
    fun toOperationData(dto: GroupOrderResponseDto): GroupOrderOperationData {
        // isError is the only required field. A null value throws MappingException with the DTO's
        // string form and the field name.
        return GroupOrderOperationData(
            isError = dto.isError ?: throw MappingException(dto.toString(), "isError"),
            errorTitle = dto.errorTitle,
            errorCode = dto.errorCode,
            errorMessage = dto.errorMessage,
        )
    }
}

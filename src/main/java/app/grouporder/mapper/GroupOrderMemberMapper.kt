package app.grouporder.mapper

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import groupOrder.dto.GroupOrderMemberDto

class GroupOrderMemberMapper {
    /**
     * memberId is taken from memberId, while customerId comes from dto.customerId
     * unchecked. Unlike the detail mapper, a missing customerName throws MappingException here
     * instead of defaulting to "".
     */
    fun toGroupOrderMember(dto: GroupOrderMemberDto): GroupOrderMember {
        return GroupOrderMember(
            memberId = dto.memberId?.toInt() ?: throw MappingException(dto.toString(), "memberId"),
            customerName = dto.customerName ?: throw MappingException(dto.toString(), "customerName"),
            status = dto.status?.toInt()?.let { GroupOrderMemberStatus.fromCode(it) },
            customerId = dto.customerId,
        )
    }
}

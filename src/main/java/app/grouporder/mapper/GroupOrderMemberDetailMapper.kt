/*
 * Builds a GroupOrderMemberDetail from its DTO and maps each nested line-item DTO through
 * toMemberLineItem, so one call converts the member with all its items. Missing identifiers throw
 * MappingException with the DTO's string form and the field name. Missing names become empty
 * strings, and counts, amounts and flags go through NumberUtils helpers.
 */
package app.grouporder.mapper

import app.common2.NumberUtils
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberDetail
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.MemberLineItem
import groupOrder.dto.GroupOrderMemberDetailDto
import groupOrder.dto.MemberLineItemDto

class GroupOrderMemberDetailMapper {

    fun toMemberDetail(dto: GroupOrderMemberDetailDto): GroupOrderMemberDetail {
        // A null status stays null. A present status is converted with toInt() and resolved by
        // GroupOrderMemberStatus.fromCode. A null memberLineItems list gives an empty list.
        return GroupOrderMemberDetail(
            customerId = dto.customerId?.toInt() ?: throw MappingException(dto.toString(), "customerId"),
            customerName = dto.customerName ?: "",
            status = dto.status?.toInt()?.let { GroupOrderMemberStatus.fromCode(it) },
            totalItems = NumberUtils.intOrZero(dto.totalItems),
            totalAmount = NumberUtils.doubleOrZero(dto.totalAmount),
            isOwner = NumberUtils.booleanOrFalse(dto.isOwner),
            memberLineItems = dto.memberLineItems?.map { toMemberLineItem(it) } ?: emptyList(),
        )
    }

    fun toMemberLineItem(dto: MemberLineItemDto): MemberLineItem {
        // imageUrl is the only text field left nullable. A null choices list becomes empty, and
        // each choice keeps only its name.
        return MemberLineItem(
            productId = dto.productId ?: throw MappingException(dto.toString(), "productId"),
            productName = dto.productName ?: "",
            productNameAr = dto.productNameAr ?: "",
            imageUrl = dto.imageUrl,
            price = NumberUtils.doubleOrZero(dto.price),
            discount = NumberUtils.doubleOrZero(dto.discount),
            choiceGroupName = dto.choiceGroupName ?: "",
            choiceGroupNameAr = dto.choiceGroupNameAr ?: "",
            quantity = NumberUtils.intOrZero(dto.quantity),
            isFreeItem = NumberUtils.booleanOrFalse(dto.isFreeItem),
            choices = dto.choices.orEmpty().map { it.name },
        )
    }
}

package app.cart.factory

import app.cart.dto.MemberCartDto
import app.cart.dto.MemberLineItemDto
import com.calleria.utils.booleanOrFalse
import com.calleria.utils.doubleOrZero
import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.intOrZero
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberDetail
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.MemberLineItem

class GroupOrderMemberMapper {

    @Throws(MappingException::class)
    fun toDomain(dto: MemberCartDto): GroupOrderMemberDetail {
        // A null customerId throws MappingException with the dto's text and the field name. status
        // stays null when the dto has none; otherwise its code goes through toInt() to
        // GroupOrderMemberStatus.fromCode.
        return GroupOrderMemberDetail(
            customerId = dto.customerId?.toInt() ?: throw MappingException(dto.toString(), "customerId"),
            customerName = dto.customerName.orEmpty(),
            status = dto.status?.let { GroupOrderMemberStatus.fromCode(it.toInt()) },
            totalItems = dto.totalItems.intOrZero(),
            totalAmount = dto.totalAmount.doubleOrZero(),
            isOwner = dto.isOwner.booleanOrFalse(),
            memberLineItems = dto.memberLineItems?.map { toMemberLineItem(it) }.orEmpty()
        )
    }

    @Throws(MappingException::class)
    fun toMemberLineItem(dto: MemberLineItemDto): MemberLineItem {
        // imageUrl passes through and may be null. choices keeps only each choice's name, in list
        // order, and a null list gives an empty one.
        return MemberLineItem(
            productId = dto.productId ?: throw MappingException(dto.toString(), "productId"),
            productName = dto.productName.orEmpty(),
            productNameAr = dto.productNameAr.orEmpty(),
            imageUrl = dto.imageUrl,
            price = dto.price.doubleOrZero(),
            discount = dto.discount.doubleOrZero(),
            choiceGroupName = dto.choiceGroupName.orEmpty(),
            choiceGroupNameAr = dto.choiceGroupNameAr.orEmpty(),
            quantity = dto.quantity.intOrZero(),
            isFreeItem = dto.isFreeItem.booleanOrFalse(),
            choices = dto.choices?.map { it.name }.orEmpty()
        )
    }
}

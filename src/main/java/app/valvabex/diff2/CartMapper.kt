/*
 * Turns cart domain objects into request DTOs: items become identity-plus-quantity entries, sent
 * with or without the delivery option id.
 */
package app.valvabex.diff2

import app.cart4.ValvabexProductItem
import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId
import valvabex.dto.ValvabexFullSyncRequest
import valvabex.dto.ValvabexProductItemRequestDto
import valvabex.dto.ValvabexSyncRequest
import valvabex.dto.ProductIdentityDto

class CartMapper {
    /**
     * An empty choice list or empty special request is sent as null, so a plain product has only
     * its productId set.
     */
    fun toProductInfo(entity: ProductIdentity): ProductIdentityDto {
        return ProductIdentityDto(
            productId = entity.productId,
            choiceItemIds = entity.choiceItemIds.toList().takeIf { it.isNotEmpty() },
            specialRequest = entity.specialRequest.takeIf { it.isNotEmpty() },
        )
    }

    private fun ValvabexProductItem.toShortItem(): ValvabexProductItemRequestDto {
        return ValvabexProductItemRequestDto(
            productIdentity = toProductInfo(this.productIdentity),
            quantity = this.quantity,
        )
    }

    fun toCheckoutInfo(shortInfo: ValvabexShortInfo, deliveryOptionId: DeliveryOptionId): ValvabexFullSyncRequest {
        // The delivery option's optionId is passed positionally as the request's second
        // constructor argument.
        return ValvabexFullSyncRequest(
            items = shortInfo.items.map { it.toShortItem() },
            deliveryOptionId.optionId
        )
    }

    /**
     * Same item mapping as toCheckoutInfo, with no delivery option.
     */
    fun toItemsInfo(shortInfo: ValvabexShortInfo) : ValvabexSyncRequest{
        return ValvabexSyncRequest(
            items = shortInfo.items.map { it.toShortItem() }
        )
    }
}

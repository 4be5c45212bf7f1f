/*
 * Converts bundle cart data in two directions: mapCart reads a cart DTO into BundleItemsData, and
 * mapCartRequest builds a CartBundleRequest from a BundleSelection. Both walk the paid and free
 * item lists separately, and missing required numbers raise MappingException naming the field.
 */
package com.albevo.feature_bundle.data.mapper

import bundle4.BundleCartItemDto
import bundle4.CartBundleRequest
import bundle2.BundleItemPosition
import bundle2.BundleItemsData
import bundle2.BundleSelection
import com.calleria.store.cart.MenuData
import com.calleria.utils.exceptions.MappingException

class CartMapper {

    /**
     * Product id and price are required; the key records the item's position within its own list
     * plus whether it came from the free list.
     */
    private fun mapCartItem(index: Int, it: BundleCartItemDto.BundleCartItemPriceDto, isFree: Boolean): BundleItemsData.BundleItem {
        val productId = it.productId ?: throw MappingException(it.toString(), "product_id")
        val price = it.price?.toDouble() ?: throw MappingException(it.toString(), "price")
        return BundleItemsData.BundleItem(
            productId = productId,
            price = price,
            key = BundleItemPosition(
                productId = it.productId ?: "",
                indexInBundle = index,
                isFree = isFree,
            ),
        )
    }
    
    /**
     * A null addon list sends no choice ids, and an addon without an option id is sent as an empty
     * string.
     */
    private fun mapMenuData(data: MenuData): CartBundleRequest.BundleSelectionDto {
        return CartBundleRequest.BundleSelectionDto(
            productId = data.productId ?: "",
            selectedChoiceItemIds = data.addons?.map { it.additionalOptionId ?: "" } ?: emptyList()
        )
    }
    fun mapCart(dto: BundleCartItemDto): BundleItemsData {
        // Quantity, price and price after discount are all required; a missing one stops the whole
        // cart mapping.
        val count = dto.quantity?.toInt() ?: throw MappingException(dto.toString(), "quantity")
        val price = dto.price?.toDouble() ?: throw MappingException(dto.toString(), "price")
        val priceAfterDiscount = dto.priceAfterDiscount?.toDouble() ?: throw MappingException(dto.toString(), "price_after_discount")
        // The discount field receives the price-after-discount value, not a difference between the
        // two prices.
        return BundleItemsData(
            totalCount = count,
            price = price,
            discount = priceAfterDiscount,
            bundleItems = dto.bundleItems?.mapIndexed { i, it -> mapCartItem(i, it, false) } ?: emptyList(),
            freeBundleItems = dto.freeBundleItems?.mapIndexed { i, it -> mapCartItem(i, it, true) } ?: emptyList(),
        )
    }

    /**
     * The request takes branchId from mainCategoryId and quantity from productOrderLimit; item
     * order follows the selection lists.
     */
    fun mapCartRequest(request: BundleSelection): CartBundleRequest {
        return CartBundleRequest(
            branchId = request.mainCategoryId,
            bundleId = request.bundleId,
            quantity = request.productOrderLimit,
            bundleItems = request.bundleItems.map { mapMenuData(it) },
            freeBundleItems = request.freeBundleItems.map { mapMenuData(it) },
        )
    }
}

/*
 * Converts the cart's local menu entries into the body sent to the cart service, and the service's
 * reply into PostCartData. mapCart groups equal MenuData entries so repeated entries become one
 * line with a quantity, and splits them into bundles and plain products. Replacement preferences
 * on plain products go out only while the pre-order preference flag is on, and that flag is read
 * once per mapper instance.
 */
package com.obnerel.albevo.core.cart.data.mapper

import app.cart.PostCartData
import app.cart.dto.CartBody
import app.cart.dto.CartBundleItemDto
import app.cart.dto.CartItemDto
import app.cart.dto.CartResponseDto
import app.featureflags4.PreOrderPreferenceFlagState
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.store.cart.MenuData
import com.calleria.utils.lazyNone
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled

internal class PostCartMapper(
    private val menuDataMapper: MenuDataMapper,
    private val featureManager: FeatureManager,
) {

    /**
     * Held as a lazy value, so the flag is queried on first use and the same answer is reused by
     * every later mapCart call on this instance.
     */
    private val preOrderPreferenceEnabled = lazyNone {
        featureManager.isFeatureEnabled<PreOrderPreferenceFlagState>()
    }

    private fun isPreOrderPreferenceEnabled(): Boolean = preOrderPreferenceEnabled.value

    /**
     * A null response and a response with a null success field both throw MappingException
     * carrying the response text; message and cartId may be null.
     */
    fun mapSummary(response: CartResponseDto?): PostCartData = PostCartData(
        isCartCreatedSuccessfully = response?.success ?: throw MappingException(
            response.toString(),
            "success",
        ),
        message = response?.message,
        cartId = response?.cartId,
    )

    fun mapCart(
        cart: List<MenuData>,
        deliveryType: DeliveryType?,
        groupOrderId: Int?,
    ): CartBody {
        val bundles = arrayListOf<CartBundleItemDto>()
        val product = arrayListOf<CartItemDto>()

        // Grouping by the item itself relies on MenuData equality: three equal burger entries form
        // one group of size 3, which is sent as quantity 3.
        val groupByBundleItems = cart.groupBy { it }
        groupByBundleItems.forEach { entry ->

            if (entry.value.first().hasBundleItems()) {
                // Bundle contents are grouped the same way, so two equal bundle items become one
                // CartItemDto with quantity 2; a null item list gives an empty bundle.
                val bundleItems = entry.value.first().bundleObjectItems?.groupBy { it }
                    ?.map { bundleItem ->
                        CartItemDto(
                            item = menuDataMapper.toDto(bundleItem.value.first().menu),
                            quantity = bundleItem.value.size,
                            notes = bundleItem.value.first().menu.specialRequest
                                ?: "",
                            additional = bundleItem.value.first().menu.addons?.map { it.id }
                                ?: emptyList(), // map by id
                            isFreeBundleItem = bundleItem.value.first().isFree,
                        )
                    } ?: emptyList()

                // The bundle's quantity is the size of its outer group, and a missing product id
                // is sent as an empty string.
                bundles.add(
                    CartBundleItemDto(
                        bundleId = entry.value.first().productIdText ?: "",
                        bundleName = entry.value.first().name,
                        quantity = entry.value.size,
                        bundleItems = bundleItems,
                        groupId = groupOrderId,
                    ),
                )
            } else {
                // With the flag off, replacementStatus is sent as 0 and replacementProductId as
                // null, whatever the entry holds.
                product.add(
                    CartItemDto(
                        item = menuDataMapper.toDto(entry.value.first()),
                        quantity = entry.value.size,
                        notes = entry.value.first().specialRequest
                            ?: "",
                        additional = entry.value.first().addons?.map { it.id } ?: emptyList(), // map by id
                        replacementStatus = if (isPreOrderPreferenceEnabled()) entry.value.first().replacementStatus else 0,
                        replacementProductId = if (isPreOrderPreferenceEnabled()) entry.value.first().replacementProductId else null,
                    ),
                )
            }
        }

        // merchantName is taken from the last entry and is null for an empty cart; a null
        // deliveryType falls back to DELIVERY before its value is read.
        return CartBody(
            cart = product,
            bundles = bundles,
            merchantName = cart.lastOrNull()?.merchantName,
            deliveryType = (deliveryType ?: DeliveryType.DELIVERY).value,
            groupId = groupOrderId,
        )
    }
}

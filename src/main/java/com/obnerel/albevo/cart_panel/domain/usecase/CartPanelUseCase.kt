package com.obnerel.albevo.cart_panel.domain.usecase

import app.state5.CalculationState
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.FlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

/**
 * The cart panel shown at the bottom of the listing screens: one button per cart that holds items
 * (the single cart, then the valvabex with its running calculation), and which of them is selected.
 * The carts are read through [CartOperations]; the valvabex calculation through [FlowProvider].
 * The selection is kept here, so every screen that shares this use case shows the same cart.
 */
class CartPanelUseCase(
    private val cartOperations: CartOperations,
    private val calculationProvider: FlowProvider,
) {

    /** The cart type the user picked last; null until a button is picked. */
    private val selectedCartType = MutableStateFlow<CartType?>(null)

    /**
     * The panel for the current carts. The selected position is the picked cart while it still has
     * a button, else the first button; an empty panel is [CartPanelData.empty].
     */
    fun getCartPanelData(): Flow<CartPanelData> =
        combine(
            cartOperations.observeCart(),
            calculationProvider.flow.onStart { emit(CalculationState.CalculationIdle) },
            selectedCartType,
        ) { cart, calculation, selected ->
            val buttons = buildList {
                if (cart.hasCartTypeItems(CartType.SINGLE)) {
                    val single = cart.singleCartShortInfo
                    add(
                        CartButtonInfo.SingleCartButtonInfo(
                            itemsCount = single.itemCount,
                            totalPrice = single.getTotalPrice(),
                            merchantName = single.items.firstNotNullOfOrNull { it.merchantName }.orEmpty(),
                        )
                    )
                }
                if (cart.hasCartTypeItems(CartType.MULTI)) {
                    add(
                        CartButtonInfo.ValvabexButtonInfo(
                            itemsCount = cart.valvabexShortInfo.totalQuantity,
                            calculationState = calculation,
                        )
                    )
                }
            }
            if (buttons.isEmpty()) {
                CartPanelData.empty
            } else {
                val index = buttons.indexOfFirst { it.cartType == selected }
                CartPanelData(cartButtons = buttons, selectedPosition = if (index >= 0) index else 0)
            }
        }.distinctUntilChanged()

    /** Makes [cartType] the selected cart of the panel. */
    fun selectCartType(cartType: CartType) {
        selectedCartType.value = cartType
    }

    // The screens read and set the panel under these names as well.

    fun observeCartPanel(): Flow<CartPanelData> = getCartPanelData()

    fun cartFlow(): Flow<CartPanelData> = getCartPanelData()

    fun cartPanelFlow(): Flow<CartPanelData> = getCartPanelData()

    @get:JvmName("cartPanelDataFlow")
    val cartPanelData: Flow<CartPanelData> get() = getCartPanelData()

    fun handleCartButton(cartType: CartType) = selectCartType(cartType)

    fun updateCartType(cartType: CartType) = selectCartType(cartType)

    fun setSelectedCart(cartType: CartType) = selectCartType(cartType)

    fun setCartType(cartType: CartType) = selectCartType(cartType)
}

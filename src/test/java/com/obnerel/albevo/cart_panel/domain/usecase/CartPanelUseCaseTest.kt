/*
 * Checks how CartPanelUseCase turns the cart and the calculation into panel data: which buttons it
 * builds and which one it selects. Each test sets the shared cart flow's value, then takes the
 * first CartPanelData the use case's flow emits. The cart operations are a proxy on which every
 * member except observeCart throws. If the use case calls anything else, the test fails with that
 * method's name.
 */
package com.obnerel.albevo.cart_panel.domain.usecase

import app.cart.CartSummary
import app.cart.SingleCartSummary
import app.cart4.ProductIdentity
import app.cart4.ValvabexCalculation
import app.cart4.ValvabexProductItem
import app.cart4.ValvabexShortInfo
import app.state5.CalculationState
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.FlowProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cart panel's rules: which carts get a button, and which button is selected. */
class CartPanelUseCaseTest {

    /**
     * JUnit builds a new instance for each test, so every test starts from the empty summary and
     * sees only the cart values it sets itself.
     */
    private val cart = MutableStateFlow(CartSummary.getEmpty())

    private val useCase = CartPanelUseCase(
        cartOperations = object : CartOperations by unused() {
            override fun observeCart() = cart
        },
        calculationProvider = object : FlowProvider {
            // The calculation flow emits nothing, so the Valvabex button is expected to keep
            // CalculationIdle, as the second test asserts.
            override val flow = FlowWrapper(emptyFlow<CalculationState>())
        },
    )

    @Test
    fun noItemsGiveTheEmptyPanel() = runBlocking {
        assertEquals(CartPanelData.empty, useCase.getCartPanelData().first())
    }

    @Test
    fun aPickedCartWithoutButtonFallsBackToTheFirstButton() = runBlocking {
        val item = ValvabexProductItem(ProductIdentity.create("p1", null, null), 3)
        // The single cart is empty and the Valvabex cart holds one item of quantity 3, so only the
        // Valvabex button should exist, and it carries that 3.
        cart.value = CartSummary(SingleCartSummary.getEmpty(), ValvabexShortInfo.of(item))

        // SINGLE is picked although the empty single cart gets no button.
        useCase.selectCartType(CartType.SINGLE)
        val panel = useCase.getCartPanelData().first()

        assertEquals(
            listOf(CartButtonInfo.ValvabexButtonInfo(3, CalculationState.CalculationIdle)),
            panel.cartButtons,
        )
        // The picked type has no button, so the selection falls back to position 0, the only
        // button, which is the MULTI one.
        assertEquals(0, panel.selectedPosition)
        assertEquals(CartType.MULTI, panel.selectedCartType)
    }

    @Test
    fun theValvabexButtonCarriesTheRunningCalculation() = runBlocking {
        val calculation = CalculationState.CalculationSuccess(ValvabexCalculation(42.5))
        val withCalculation = CartPanelUseCase(
            cartOperations = object : CartOperations by unused() {
                override fun observeCart() = cart
            },
            calculationProvider = object : FlowProvider {
                override val flow = FlowWrapper(MutableStateFlow<CalculationState>(calculation))
            },
        )
        val item = ValvabexProductItem(ProductIdentity.create("p1", null, null), 1)
        cart.value = CartSummary(SingleCartSummary.getEmpty(), ValvabexShortInfo.of(item))

        // The cart and calculation flows may emit separately, so the test waits for the first
        // panel in which the calculation has reached the button, rather than taking the very first
        // emission.
        val button = withCalculation.getCartPanelData().first { it.cartButtons.isNotEmpty() &&
            (it.cartButtons[0] as CartButtonInfo.ValvabexButtonInfo).calculationState == calculation }

        assertEquals(CartType.MULTI, button.selectedCartType)
    }

    /**
     * A java.lang.reflect dynamic proxy for interface T; any call on it throws
     * UnsupportedOperationException with the method's name. With `by unused()`, each member that
     * is not overridden is delegated to this proxy.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T
}

/*
 * Wires a CartPanel view to a CartDelegate for one fragment. setUp stores the panel and subscribes
 * to the delegate's price config, panel data and cart state, all bound to the view lifecycle. It
 * then registers the panel's listeners. Panel data re-renders the panel and reports the selected
 * button's total. A cart state change calls onAttach, which recomputes the delivery fee. Panel
 * events go back to the delegate (button scroll) or to CartPanelView calls (cart, fee info, order
 * info).
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate

import android.content.Context
import androidx.fragment.app.Fragment
import app.cart.CartDiff
import app.fee.DeliveryBannerState
import app.fee.DialogState
import app.state5.CalculationState
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import app.fee.DeliveryProgressState
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.dpToPxInt
import com.obnerel.albevo.cart_panel.ui.CartPanel
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec

class DefaultCartPanelUIDelegate(
    private val cartDelegate: CartDelegate
) : CartPanelUIDelegate {

    /**
     * Assigned first thing in setUp, before any observer or listener that reads it is registered.
     * Every other method relies on that order.
     */
    private lateinit var cartPanel: CartPanel

    /**
     * For a valvabex button a total exists only while a calculation is loading, taken from the
     * previous calculation; any other state gives null.
     */
    private fun extractTotalPrice(cartButtonInfo: CartButtonInfo?): Double? = when (cartButtonInfo) {
        is CartButtonInfo.ValvabexButtonInfo ->
            (cartButtonInfo.calculationState as? CalculationState.CalculationLoading)
                ?.previousCalculation?.fullCartPrice
        is CartButtonInfo.SingleCartButtonInfo -> cartButtonInfo.totalPrice
        else -> null
    }

    private fun bindPanelListeners(
        context: Context,
        cartNavigation: CartPanelView,
        panelHeightCallBack: (Int) -> Unit
    ) {
        cartPanel.setPanelHeightListener { height ->
            notifyPanelHeight(panelHeightCallBack, height)
        }
        cartPanel.setOnCartButtonScrollListener { info ->
            handleCartButtonScroll(info)
        }
        cartPanel.setOnGoToCartClickListener { info ->
            handleGoToCart(cartNavigation, info)
        }
        cartPanel.setOnDeliveryFeePanelClickListener { state ->
            handleDeliveryFeeClick(cartNavigation, state)
        }
        cartPanel.setOnOrderProgressClickListener {
            handleOrderProgressClick(context, cartNavigation)
        }
    }

    private fun notifyPanelHeight(callback: (Int) -> Unit, height: Int) {
        // Adds a fixed 58 dp, converted through dpToPxInt, to the panel's own height before
        // passing it to the caller.
        callback(height + dpToPxInt(58))
    }

    private fun handleCartButtonScroll(cartButtonInfo: CartButtonInfo) {
        // Scrolling to a cart button counts as selecting it, so both panel state and the fee
        // panel's cart type follow it.
        cartDelegate.onCartButtonClicked(cartButtonInfo)
    }

    private fun handleGoToCart(cartNavigation: CartPanelView, cartButtonInfo: CartButtonInfo) {
        // Only SINGLE and MULTI are handled. A SINGLE button from a group order updates the count
        // for its merchant, and any other SINGLE button shows the empty cart view.
        when (cartButtonInfo.cartType) {
            CartType.SINGLE -> {
                if (cartButtonInfo is CartButtonInfo.GroupOrderCartButtonInfo) {
                    cartNavigation.updateCartCount(cartButtonInfo.merchantId)
                } else {
                    cartNavigation.showEmptyCart()
                }
            }
            CartType.MULTI -> cartNavigation.hideLoading()
        }
    }

    private fun handleDeliveryFeeClick(cartNavigation: CartPanelView, bannerState: DeliveryBannerState) {
        // Only a Progress banner carries fee details, so clicks on other banner states do nothing.
        if (bannerState is DeliveryBannerState.Progress) {
            cartNavigation.showDeliveryFeeInfo(
                DeliveryFeeInfoScreenSpec(bannerState.deliveryFee.details)
            )
        }
    }

    private fun handleOrderProgressClick(context: Context, cartNavigation: CartPanelView) {
        // The dialog content is fetched at click time, so it reflects the current delivery config.
        // Any state other than Enabled shows nothing.
        when (val info = cartDelegate.getCheckoutInfo(context)) {
            is DialogState.Enabled -> {
                cartNavigation.showOrderInfoDialog(
                    info.title,
                    info.subtitle,
                    info.icon,
                    info.conditions
                )
            }
            else -> { /* No UI needed */ }
        }
    }

    private fun renderCart(cartPanelData: CartPanelData) {
        cartPanel.updateCartPanel(cartPanelData)
    }

    private fun refreshCartDelegate(context: Context) {
        cartDelegate.onAttach(context)
    }

    private fun processDeliveryFeeConfigUpdate(config: DeliveryProgressState) {
        cartPanel.updateDeliveryConfig(config)
    }

    private fun onCartStateChanged(fragment: Fragment, cartDiff: CartDiff) {
        // The diff itself is ignored. Any posted cart state just triggers a delivery-fee refresh
        // through onAttach.
        refreshCartDelegate(fragment.requireContext())
    }

    override fun setUp(
        fragment: Fragment,
        cartNavigation: CartPanelView,
        cartPanel: CartPanel,
        totalPriceCallback: (Double?) -> Unit,
        panelHeightCallBack: (Int) -> Unit
    ) {
        this.cartPanel = cartPanel

        // LiveData is bound to the view lifecycle, and so is the panel flow below.
        cartDelegate.getPriceConfigLiveData().observe(fragment.viewLifecycleOwner) {
            processDeliveryFeeConfigUpdate(it)
        }

        cartDelegate.getCartPanelStateFlow().collectWithLifecycle(fragment.viewLifecycleOwner.lifecycle) {
            // getOrNull covers an empty list or an out-of-range selectedPosition. In that case the
            // button is null and the reported total is null.
            val selectedCartButton = it.cartButtons.getOrNull(it.selectedPosition)
            val totalPrice = extractTotalPrice(selectedCartButton)

            // On each emission the total is reported to the caller before the panel is
            // re-rendered.
            totalPriceCallback(totalPrice)
            renderCart(it)
        }

        cartDelegate.getCartStateLiveData().observe(fragment.viewLifecycleOwner) {
            onCartStateChanged(fragment, it)
        }

        // requireContext throws if the fragment is not attached, so setUp must be called while it
        // is.
        val context = fragment.requireContext()

        bindPanelListeners(context, cartNavigation, panelHeightCallBack)
    }

}

/*
 * Connects a fragment's product lists, cart panel and dialogs to a shared cart view model. A
 * fragment implements this interface and supplies the fragment, view model, panel, feature
 * manager, optional banner and a few callbacks; the default and private methods hold the rest of
 * the logic. Add and delete taps may open the change-product dialog; otherwise they go through the
 * combined-cart check or the removal path, and each then reports the changed product to
 * onCartItemUpdated. observeViewModel feeds view-model state into the panel and banner and handles
 * fragment results, while bindCartPanelListeners routes panel taps to navigation or dialogs.
 * observeViewModel reads fragment.viewLifecycleOwner, so it can only run once the fragment's view
 * exists.
 */
package com.calleria.merchant.presentation.marketplace.core

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.cart.CartAction
import app.cart.CartDiff
import app.cart.CartSummary
import app.catalog2.MerchantProduct
import app.catalog2.CatalogItem as ProductItem
import com.calleria.cart.presentation.CartActivity
import app.fee.DeliveryProgressState
import app.fee.DialogState
import com.calleria.core.merchant.entity.Merchant
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.OrderInfoDialog
import com.calleria.ui.components.showOrderInfoDialog
import com.calleria.utils.collectInViewLifecycle
import com.calleria.utils.collectWithLifecycle
import app.result2.Result2
import com.calleria.utils.setOnSafeClickListener
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.obnerel.albevo.cart_panel.ui.CartPanel
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.ui.showAlertStockLimit
import com.obnerel.albevo.core.cart.ui.showClearCartDialog
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import app.checkout2.DeliveryViewState
import com.obnerel.albevo.valvabex.ValvabexActivity
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.core.fenterix.RestrictedZoneBannerView
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.featureflags3.MarketplaceComplexProductChangeState
import app.cart2.ProductIds
import fenterix.model.ZoneBanner

/**
 * The bodies below reach the host only through these five properties and the abstract callbacks;
 * private members with bodies cannot be overridden by the implementer.
 */
internal interface BaseCartRelatedFragmentDelegate {
    val fragment: Fragment
    val viewModel: BaseCartRelatedViewModel
    val cartPanel: CartPanel
    val featureManager: FeatureManager
    /**
     * When this is null, updateRestrictedZoneBanner returns at once, so no banner is ever shown.
     */
    val restrictedZoneBanner: RestrictedZoneBannerView?

    fun onCartItemUpdated(productId: ProductIds)
    // The add (and the retry after a cleared cart) runs the combined-cart check; the update removes.
    fun addProductToCart(productItem: ProductItem): Boolean = handleAddToCartResult(productItem)
    fun replaceCartItem(productItem: ProductItem): Boolean = handleAddToCartResult(productItem)
    fun updateItemInCart(item: MenuData, sourceType: String) = removeCartItem(item, sourceType)
    /**
     * Receives each height the cart panel reports, through the listener set in
     * bindCartPanelListeners.
     */
    fun onPanelHeightChanged(height: Int)
    /**
     * Called from the Pending branch of handleAddToCartResult; blockType is null whenever the item
     * is not a MerchantProduct.
     */
    fun showBlockedItemDialog(item: MenuData, blockType: MarketplaceBlockType?)

    /**
     * A missing flag counts as false, so the cart is refreshed only when the dialog reports a
     * saved address; requestKey is not read.
     */
    private fun onLocationDialogResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("location_dialog_saved_address", false)) {
            viewModel.refreshCart()
        }
    }

    /**
     * The merchant value is not read; any emission, null included, asks the view model to rebuild
     * the panel for the activity.
     */
    private fun onMerchantLoaded(merchant: Merchant?) {
        viewModel.refreshCartPanel(fragment.requireActivity())
    }

    /**
     * Only the diff's new cart is passed on.
     */
    private fun onCartStateChanged(cart: CartDiff) {
        refreshCartPanel(cart.newCart)
    }

    // With the feature on, the change-product dialog opens instead of adding directly.
    fun onAddItemToCart(productItem: ProductItem): Boolean {
        // Both conditions must hold for the dialog to open; if the flag is off or no warning is
        // found, the add goes through the combined-cart check.
        if (featureManager.getFeature<MarketplaceComplexProductChangeState>().isEnabled && viewModel.hasValvaBexAddWarning(productItem.product)) {
            showChangeProductDialog(productItem)
            return false
        }
        return addProductToCart(productItem)
    }

    // With the feature on, the change-product dialog opens instead of deleting directly.
    fun onDeleteItemFromCart(productItem: ProductItem): Boolean {
        if (featureManager.getFeature<MarketplaceComplexProductChangeState>().isEnabled && viewModel.hasValvaBexQuantityWarning(productItem.product)) {
            showChangeProductDialog(productItem)
            return false
        }
        // The removal source type comes from the UI model built for this particular item.
        updateItemInCart(
            productItem.product,
            viewModel.buildCartItemUiModel(productItem).deleteProductSourceType
        )
        return true
    }

    private fun processCartPanelUpdates(data: CartPanelData) {
        cartPanel.updateCartPanel(data)
    }

    private fun refreshCartPanel(summary: CartSummary) {
        viewModel.refreshCartPanel(fragment.requireActivity())
    }

    private fun processDeliveryFeeConfigUpdate(config: DeliveryProgressState) {
        cartPanel.updateDeliveryConfig(config)
    }

    private fun processDeliveryFeePanelUpdates(state: DeliveryViewState) {
        cartPanel.updateGroupOrder(state)
    }

    /**
     * The spec carries both the add and the delete source types, so one dialog serves both taps;
     * results posted under "change_product_result_key" reach onChangeProductResult.
     */
    private fun showChangeProductDialog(productItem: ProductItem) {
        val uiModel = viewModel.buildCartItemUiModel(productItem)
        viewModel.showChangeProductDialog(
            ChangeProductDialogSpec(
                productId = productItem.product.id,
                sourceTypeAdd = uiModel.addProductSourceType,
                sourceTypeDelete = uiModel.deleteProductSourceType
            )
        )
    }

    /**
     * Any non-Success result, including null, hides the banner; each Success shows the new data
     * and sets the click listener again.
     */
    private fun updateRestrictedZoneBanner(result: Result2<ZoneBanner>?) {
        val binding = restrictedZoneBanner ?: return

        if (result is Result2.Success) {
            val zoneBanner = result.data
            binding.visibility = View.VISIBLE
            binding.setDataAndShow(zoneBanner)

            binding.setOnSafeClickListener {
                onRestrictedZoneBannerClick(it)
            }
        } else {
            binding.visibility = View.GONE
        }
    }

    private fun onRestrictedZoneBannerClick(view: View) {
        viewModel.dismissProductDialog()
    }

    /**
     * Only CartAction.Idle adds the item and returns true; every other outcome shows a dialog or
     * does nothing and returns false. For example, an Idle result calls addItemToCart with the UI
     * model's add source type and grouping, then refreshes the product by its key. The UI model is
     * built before the branch, even for outcomes that do not use it.
     */
    fun handleAddToCartResult(productItem: ProductItem): Boolean {
        val actionResult = viewModel.checkAddToCombinedCart(productItem.product)
        val uiModel = viewModel.buildCartItemUiModel(productItem)
        return when (actionResult) {
            is CartAction.Idle -> {
                viewModel.addItemToCart(
                    productItem.product,
                    productItem.merchantData,
                    uiModel.addProductSourceType,
                    uiModel.resultGrouping
                )
                onCartItemUpdated(productItem.product.productKey)
                true
            }

            is CartAction.Pending -> {
                val blockType = (productItem as? MerchantProduct)?.blockType
                showBlockedItemDialog(productItem.product, blockType)
                false
            }

            is CartAction.MerchantSelected -> {
                // Confirming the clear-cart dialog runs onAlertActionClick with the same item;
                // declining leaves the cart as it was.
                fragment.showClearCartDialog(actionResult.merchantInfo, differentVendor = false) {
                    onAlertActionClick(productItem)
                }
                false
            }

            is CartAction.Empty -> {
                fragment.showAlertStockLimit()
                false
            }

            is CartAction.Closed -> false
        }
    }

    // Clears the cart, retries the item and refreshes every item the old cart held.
    private fun onAlertActionClick(productItem: ProductItem) {
        // The keys are read before onClearCart, so they describe the cart being cleared; a null
        // state counts as an empty cart and triggers no extra refresh.
        val checkResult = viewModel.cartState.value
        val currentCart = checkResult?.newCart ?: CartSummary.getEmpty()
        viewModel.onClearCart()
        // This returns to the combined-cart check, so the retried item can still be refused by
        // another branch.
        replaceCartItem(productItem)
        // Products from the old cart are refreshed after the retry, so their rows no longer show
        // quantities that have been cleared.
        currentCart.productKeys().forEach { onCartItemUpdated(it) }
    }

    /**
     * Removes the item from the cart, then refreshes it.
     */
    fun removeCartItem(item: MenuData, sourceType: String) {
        // The removal comes before the refresh, so the row is redrawn after the item has been
        // removed.
        viewModel.removeItemFromCart(item, sourceType)
        onCartItemUpdated(item.productKey)
    }

    /**
     * Each panel listener only forwards to a delegate method; the panel must exist before this
     * call.
     */
    fun bindCartPanelListeners() {
        cartPanel.setPanelHeightListener { height -> onPanelHeightChanged(height) }

        cartPanel.setOnCartButtonScrollListener { onCartButtonScroll(it) }

        cartPanel.setOnGoToCartClickListener { onGoToCartClick(it) }

        cartPanel.setOnOrderProgressClickListener { onOrderProgressClick() }
    }

    private fun onCartButtonScroll(cartButtonInfo: CartButtonInfo) {
        viewModel.onCartButtonClick(cartButtonInfo)
    }

    private fun onGoToCartClick(cartButtonInfo: CartButtonInfo) {
        // SINGLE carts open either the group-order merchant page or the cart screen; MULTI carts
        // always open the valvabex screen.
        when (cartButtonInfo.cartType) {
            CartType.SINGLE -> {
                val context = fragment.requireContext()
                // Only the group-order variant carries a merchantId, so it opens that merchant's
                // page; every other SINGLE button opens the cart screen.
                if (cartButtonInfo is CartButtonInfo.GroupOrderCartButtonInfo) {
                    val merchantIntent = MerchantPageActivity.newMerchantIntent(
                        context = context,
                        merchantId = cartButtonInfo.merchantId,
                        sourceType = AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.GROUP_ORDER_CART_BUTTON
                    )
                    fragment.startActivity(merchantIntent)
                } else {
                    val cartIntent = CartActivity.createIntent(context)
                    fragment.startActivity(cartIntent)
                }
            }

            CartType.MULTI -> {
                val context = fragment.requireContext()
                val intent = ValvabexActivity.createIntent(context)
                fragment.startActivity(intent)
            }
        }
    }

    private fun onOrderProgressClick() {
        // Only a DialogState.Enabled config shows the order-info dialog; any other state ignores
        // the tap.
        val config = viewModel.getCartPanelConfig(fragment.requireActivity())

        if (config is DialogState.Enabled) {
            val orderInfoDialog = OrderInfoDialog()
            orderInfoDialog.showOrderInfoDialog(
                fragmentManager = fragment.parentFragmentManager,
                messageTitle = config.title,
                messageSubtitle = config.subtitle,
                messageIcon = config.icon,
                conditions = config.conditions
            )
        }
    }

    /**
     * LiveData observers registered with viewLifecycleOwner are removed when the view is
     * destroyed, so calling this from each new view does not stack observers.
     */
    fun observeViewModel() {
        with(viewModel) {
            merchantState.observe(fragment.viewLifecycleOwner, ::onMerchantLoaded)
            cartState.observe(fragment.viewLifecycleOwner, ::onCartStateChanged)
            // These flows are collected against the view lifecycle, like the LiveData observers
            // above.
            getCartPanelStateFlow().collectWithLifecycle(fragment.viewLifecycleOwner.lifecycle, action = ::processCartPanelUpdates)
            deliveryFeePanelState.collectWithLifecycle(
                fragment.viewLifecycleOwner.lifecycle,
                action = ::processDeliveryFeePanelUpdates
            )
            cartPanelDataState.observe(
                fragment.viewLifecycleOwner,
                ::processDeliveryFeeConfigUpdate
            )
            showRestrictedZoneBannerFlow().collectInViewLifecycle(
                fragment,
                ::updateRestrictedZoneBanner
            )
        }

        with(fragment) {
            // The androidx helper registers on parentFragmentManager for this fragment's
            // lifecycle; registering a key again replaces its earlier listener.
            setFragmentResultListener("root_product_page_result_key", this@BaseCartRelatedFragmentDelegate::onRootProductResult)
            setFragmentResultListener("change_product_result_key", this@BaseCartRelatedFragmentDelegate::onChangeProductResult)
            setFragmentResultListener("location_dialog_action", this@BaseCartRelatedFragmentDelegate::onLocationDialogResult)
        }
    }

    private fun onRootProductResult(requestKey: String, bundle: Bundle) {
        // On API 33 and above the typed getParcelable is used; on older levels the untyped call is
        // cast safely, so a value of another type gives null.
        val menuData: MenuData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("menu_data", MenuData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("menu_data") as? MenuData
        }

        // Without "menu_data" no single product is refreshed, but the cart state is still updated
        // below.
        menuData?.let {
            onCartItemUpdated(it.productKey)
        }
        viewModel.updateCartStateFromUseCase()
    }

    private fun onChangeProductResult(requestKey: String, bundle: Bundle) {
        // Reads "menu_data" exactly as onRootProductResult does and ends with the same cart-state
        // update.
        val menuData: MenuData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("menu_data", MenuData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("menu_data") as? MenuData
        }

        menuData?.let {
            onCartItemUpdated(it.productKey)
        }
        viewModel.updateCartStateFromUseCase()
    }
}

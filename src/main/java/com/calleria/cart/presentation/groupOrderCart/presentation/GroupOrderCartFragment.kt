/*
 * Shows a group order's cart by collecting several view-model streams in onViewCreated and
 * rendering them into a delegate-driven list, a pricing view, a Compose checkout button and a
 * Compose members footer. User actions go back to the view model: back, add, delete, product
 * clicks, checkout confirmation and leaving. The view model's eventFlow is turned by
 * handleNavigation into navigation, activity starts or messages. The cart is re-posted on every
 * resume and whenever the product page or "DISMISSED" fragment result arrives. Injection must run
 * before anything touches viewModel, because the view model's factory is read from an injected
 * field.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.analytics.di.MerchantPageEventSender
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import cart.R
import com.calleria.NumberFormatUtil
import app.ui.binding9.GroupOrderCartBinding
import com.calleria.cart.di.CartComponentProvider
import com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks.groupOrderCartBlockDelegate
import com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks.groupOrderEditableProductDelegate
import com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks.groupOrderNonEditableProductDelegate
import com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks.groupOrderVoucherCutleryDelegate
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.createTwoButtonDialog
import com.calleria.forefront.ForefrontActivity
import com.calleria.showMessage
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createDeeplinkIntent
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.lazyNone
import app.result2.Result2

import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher
import com.albevo.featuretoggle.FeatureManager
import com.albevo.uicompose.widgets.GroupOrderItemComponent
import com.albevo.uicompose.widgets.PrimaryButton
import app.carousel.SpacingItemDecoration
import grouporder.ui.BlockDiffCallback
import grouporder.ui.GroupOrderBlock
import javax.inject.Inject
import theme.AppTheme
import fragment.binding.viewBinding
import core.R as CoreR

class GroupOrderCartFragment : BaseFragment(R.layout.group_order_cart) {

    private val binding by viewBinding(GroupOrderCartBinding::bind)

    /**
     * The factory producer runs only on first access to viewModel, which happens after onCreate
     * has injected viewModelFactory; touching viewModel earlier would hit an uninitialized
     * lateinit property.
     */
    private val viewModel: GroupOrderCartViewModel by viewModels(
        factoryProducer = { getOwnViewModelFactory() }
    )

    @Inject
    lateinit var viewModelFactory: GroupOrderCartViewModel2

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var merchantPageEventSender: MerchantPageEventSender

    @Inject
    lateinit var featureToggle: FeatureManager

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Built on first use in setupViews. Its delegates capture method references to viewModel, so
     * it cannot be created before injection.
     */
    private val blocksAdapter by lazyNone { createBlocksAdapter() }

    private var checkoutEnabled = false

    override val loading: Boolean
        get() = checkoutEnabled

    /**
     * The saved-state factory is given an empty bundle as default arguments, so the view model
     * gets no fragment arguments through this path.
     */
    private fun getOwnViewModelFactory(): ViewModelProvider.Factory =
        viewModelFactory.createSavedStateFactory(this, bundleOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CartComponentProvider).cartComponent.injectGroupOrderCartFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
    }

    /**
     * Re-posting on each resume refreshes the cart after returning from screens started from here,
     * such as the merchant page deeplink or the home activity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.postCart()
    }

    /**
     * setupViews runs first so the adapter and toolbar exist before any stream delivers its first
     * value. Every collection is bound to viewLifecycleOwner, not to the fragment, so it follows
     * this view's lifetime.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        viewModel
            .groupOrderItems()
            .collectWithLifecycle(viewLifecycleOwner.lifecycle) { state ->
                handleGroupOrderItems(state)
            }

        viewModel
            .eventFlow
            .collectWithLifecycle(viewLifecycleOwner.lifecycle) { state ->
                handleNavigation(state)
            }

        // The same estimation stream is also read inside the checkout button's composition, so the
        // button's total tracks it as well.
        viewModel
            .cartEstimationState()
            .collectWithLifecycle(viewLifecycleOwner.lifecycle) { event ->
                binding.pricingView.bindPriceContainer(event.value)
            }

        viewModel
            .actionResult()
            .collectWithLifecycle(viewLifecycleOwner.lifecycle) { state ->
                handleCheckoutPanelState(state)
            }

        // Each emission makes the footer visible and replaces its whole content. The footer action
        // asks for confirmation and only then calls leaveGroupOrder.
        viewModel
            .membersCount()
            .collectWithLifecycle(viewLifecycleOwner.lifecycle) { membersCount ->
                showGroupMembers(membersCount) {
                    showConfirmDialog(
                        title = getString(R.string.group_order_activation_title)
                    ) {
                        viewModel.leaveGroupOrder()
                    }
                }
            }

        // A null owner name leaves the toolbar subtitle unchanged rather than clearing it.
        viewModel
            .ownerName()
            .collectWithLifecycle(viewLifecycleOwner.lifecycle) { subtitle ->
                subtitle?.let { binding.toolbar.setSubtitle(getString(R.string.deliver_to, it)) }
            }

        // Both results only trigger a cart refresh; the result key's bundle is ignored.
        setFragmentResultListener("DISMISSED") { _, _ ->
            viewModel.postCart()
        }

        setFragmentResultListener("root_product_page_result_key") { _, _ ->
            viewModel.postCart()
        }
    }

    private fun setupViews() {
        binding.toolbar.setOnBackButtonClickListener { onBackButtonClicked() }
        binding.toolbar.setOnDeleteButtonClickListener { onDeleteButtonClicked() }
        // The clear button shows only when groupOrderInfo is non-null and isAdmin is true; a null
        // groupOrderInfo hides it.
        binding.toolbar.setClearButtonVisibility(userStore.groupOrderInfo?.isAdmin == true)

        binding.itemList.adapter = blocksAdapter

        val itemsSpacing = resources.getDimensionPixelSize(R.dimen.items_spacing)
        // The same spacing value is passed for all three gaps.
        binding.itemList.addItemDecoration(SpacingItemDecoration(itemsSpacing, itemsSpacing, itemsSpacing))
        binding.lineHeightText.text = viewModel.merchantName()
    }

    /**
     * Loading is ignored, so the loading bar keeps whatever visibility it had. A failure keeps the
     * previously shown items and only reports the error.
     */
    private fun handleGroupOrderItems(state: Result2<List<GroupOrderBlock>>) {
        when (state) {
            is Result2.Failure -> {
                val text = state.message ?: getString(R.string.something_went_wrong)
                showMessage(text)
                binding.loadingBar.isVisible = false
            }

            Result2.Loading -> Unit

            is Result2.Success -> {
                // Assigning items lets the AsyncListDiffer compare old and new blocks through
                // BlockDiffCallback instead of rebinding the whole list.
                blocksAdapter.items = state.data
                binding.loadingBar.isVisible = false
            }
        }
    }

    /**
     * Maps the action state onto the button. Loading shows a spinner with the button disabled;
     * Success enables it; Failure leaves it disabled and shows the message, or a generic text when
     * the message is null.
     */
    private fun handleCheckoutPanelState(state: Result2<Unit>) {
        val isLoading = state is Result2.Loading
        val isEnabled = state is Result2.Success
        setCheckoutPanelContent(isLoading, isEnabled) { showCheckoutConfirmDialog() }
        if (state is Result2.Failure) {
            val text = state.message ?: getString(R.string.something_went_wrong)
            showMessage(text)
        }
    }

    private fun showCheckoutConfirmDialog() {
        // The two-button dialog has one text: the title with the message below it.
        createTwoButtonDialog(
            title = getString(R.string.group_order_confirmation_title) + "\n" + getString(R.string.group_order_confirmation_message),
            leftButton = getString(CoreR.string.no),
            rightButton = getString(CoreR.string.yes),
            onClickLeft = Dialog::dismiss,
            onClickRight = {
                onCheckoutConfirmed(it)
            },
        ).show()
    }

    /**
     * The group order is finalized before the dialog is dismissed; the result comes back through
     * the view model's streams.
     */
    private fun onCheckoutConfirmed(dialog: Dialog) {
        viewModel.finalizeGroupOrder()
        dialog.dismiss()
    }

    private fun handleNavigation(navigationTo: GroupOrderCartNavigationTarget) {
        when (navigationTo) {
            GroupOrderCartNavigationTarget.Back -> {
                // Back finishes the whole hosting activity, not just this destination.
                requireActivity().finish()
            }

            is GroupOrderCartNavigationTarget.ProductPage -> {
                findNavController().navigate(
                    GroupOrderNavigation.toProductPage(navigationTo.spec)
                )
            }

            is GroupOrderCartNavigationTarget.OpenGroupOrderStates -> {
                findNavController()
                    .navigate(
                        GroupOrderNavigation.toGroupOrderStates(navigationTo.launcher)
                    )
            }

            // Unlike OpenGroupOrderStates, which carries its own launcher, leaving the group order
            // builds the launcher from the refusal texts and the group order icon.
            GroupOrderCartNavigationTarget.ExitGroupOrder -> {
                findNavController()
                    .navigate(
                        GroupOrderNavigation.toGroupOrderStates(
                            GroupOrderStatesLauncher(
                                getString(R.string.group_order_other_items_title_refuse),
                                getString(R.string.group_order_other_items_message_refuse),
                                getString(R.string.group_order_title),
                                R.drawable.group_order_icon
                            )
                        )
                    )
            }

            // Starts the home activity with a plain intent carrying no extras or flags.
            GroupOrderCartNavigationTarget.Home -> openHomeActivity()

            is GroupOrderCartNavigationTarget.Message -> {
                // A target without a resource id falls back to the generic error text.
                showMessage(
                    getString(
                        navigationTo.resId ?: R.string.something_went_wrong
                    )
                )
            }

            is GroupOrderCartNavigationTarget.MerchantPage -> {
                openMerchantPage(
                    navigationTo.merchantId,
                    navigationTo.productViewType,
                    navigationTo.sourceType
                )
            }
        }
    }

    private fun setCheckoutPanelContent(
        isLoading: Boolean,
        isEnabled: Boolean,
        onClick: () -> Unit
    ) {
        // setContent replaces the entire composition on each call. The total price is collected
        // inside the composition, so it recomposes when the estimation changes even when no new
        // actionResult arrives.
        binding.headerCompose.setContent {
            AppTheme {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.checkout_panel_background))
                    .padding(dimensionResource(R.dimen.default_padding))) {
                    PrimaryButton(
                        Modifier.fillMaxWidth(),
                        getString(R.string.group_order_submit),
                        getString(
                            R.string.checkout_total,
                            NumberFormatUtil.formatPriceDecimal(
                                viewModel.cartEstimationState().collectAsStateWithLifecycle().value.value.totalPrice, requireContext()
                            )
                        ),
                        isLoading = isLoading,
                        enabled = isEnabled,
                        onClick = onClick
                    )
                }
            }
        }
    }

    private fun openHomeActivity() {
        startActivity(Intent(context, ForefrontActivity::class.java))
    }

    private fun openMerchantPage(
        merchantId: Int,
        productViewType: ProductViewType?,
        sourceType: AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType?
    ) {
        // The source type is set on the event sender before the merchant page is opened.
        merchantPageEventSender.setSourceType(sourceType)
        // The merchant id becomes the last path segment of the internal deeplink; for example, id
        // 42 yields a URI ending in "/merchant/42".
        val deeplink = requireContext().createDeeplinkIntent(
            "shopapp-internal://merchant/$merchantId"
        )
            .putExtra("source_type", sourceType)
            .putExtra("product_view_type", productViewType as? Parcelable)

        startActivity(deeplink)
    }

    private fun showAlertDeleteCart() {
        createTwoButtonDialog(
            title = getString(R.string.group_order_cart_delete_title) + "\n" + getString(R.string.group_order_cart_delete_message),
            leftButton = getString(R.string.cancel),
            rightButton = getString(R.string.delete),
            onClickLeft = Dialog::dismiss,
            onClickRight = {
                onDeleteCartConfirmed(it)
            },
        ).show()
    }

    /**
     * The cart is cleared and the dialog dismissed before the activity finishes, so the dialog is
     * not left attached to a finishing window.
     */
    private fun onDeleteCartConfirmed(dialog: Dialog) {
        viewModel.clearCartAfterLeaving()
        dialog.dismiss()
        requireActivity().finish()
    }

    /**
     * The footer becomes visible only here. It stays in its layout-defined state until the first
     * membersCount emission.
     */
    private fun showGroupMembers(membersCount: Int, onClick: () -> Unit) {
        binding.footerCompose.isVisible = true
        binding.footerCompose.setContent {
            AppTheme {
                Box(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.members_top_padding),
                            bottom = dimensionResource(R.dimen.default_padding)
                        )
                        .padding(horizontal = dimensionResource(R.dimen.default_padding)),
                ) {
                    GroupOrderItemComponent(
                        getString(R.string.group_order_members),
                        getString(
                            R.string.group_order_member_count,
                            membersCount.toString()
                        ),
                        getString(R.string.group_order_members_action),
                        {},
                        onClick
                    )
                }
            }
        }
    }

    /**
     * Null parts are dropped before joining. For example, the title "A" with a null message and a
     * cause resource joins to "A", a line break, then the cause's text. The only caller here
     * passes just a title, so its dialog shows the title alone. Yes runs the action before
     * dismissing.
     */
    private fun showConfirmDialog(
        title: String,
        message: String? = null,
        causeMessage: Int? = null,
        onClickYes: () -> Unit
    ) {
        // The two-button dialog has one text: the title, then the message and the cause's text.
        createTwoButtonDialog(
            title = listOfNotNull(title, message, causeMessage?.let(::getString)).joinToString("\n"),
            leftButton = getString(R.string.notification_body),
            rightButton = getString(R.string.notification_title),
            onClickLeft = {
                it.dismiss()
            },
            onClickRight = {
                onClickYes()
                it.dismiss()
            },
        ).show()
    }

    /**
     * Two delegates are nested inside the block delegate: editable products and non-editable ones.
     * The editable one gets navigateToProductPage for two separate callbacks, so both open the
     * product page. The voucher-cutlery delegate is registered alongside the block delegate.
     */
    private fun createBlocksAdapter(): AsyncListDifferDelegationAdapter<GroupOrderBlock> {
        return AsyncListDifferDelegationAdapter(
            BlockDiffCallback(),
            groupOrderCartBlockDelegate(
                delegates = arrayOf(
                    groupOrderEditableProductDelegate(
                        viewModel::navigateToProductPage,
                        viewModel::navigateToProductPage,
                        viewModel::onItemAddClicked,
                        viewModel::onItemDeleted,
                    ),
                    groupOrderNonEditableProductDelegate()
                ),
                onAddMoreClicked = { viewModel.onAddMoreClicked() }
            ),
            groupOrderVoucherCutleryDelegate()
        )
    }

    /**
     * What back does is left to the view model; this fragment does not finish or navigate on its
     * own here.
     */
    private fun onBackButtonClicked() {
        viewModel.onBackButtonClicked()
    }

    /**
     * Deletion is never immediate: the confirmation dialog must be accepted before the cart is
     * cleared.
     */
    private fun onDeleteButtonClicked() {
        showAlertDeleteCart()
    }
}

/*
 * Shows the details of one order. It injects its collaborators, asks the view model to load the
 * order named by the navigation argument, and renders each Resource state into the view binding. A
 * successful load fills the merchant header, titles, payment summary and charity block, and pushes
 * mapped rows into four list adapters. User actions branch from there: reorder goes through the
 * view model's cart check before a cart deeplink opens, refund and tips actions pass through
 * dialogs that either navigate or call the view model, and chat depends on a feature flag. Two
 * fragment results, and an app bar offset listener attached between onStart and onStop, feed back
 * into the same views.
 */
package com.albevo.orderinfo.presentation

import app.carousel.ItemListAdapter
import com.albevo.orderinfo.presentation.SpacingItemDecoration
import android.app.Dialog
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartNavigation
import app.chat.launcher.ChatLauncher
import app.chat.launcher.ChatOpenRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.createTwoButtonDialog
import com.calleria.createIconDialogForFragment as createYesNoDialog
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.formatPriceDecimal
import com.calleria.showToast
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionTopUpSuccessStatusBehavior
import com.calleria.utils.DeeplinkUtils.createDeeplinkIntent
import com.calleria.utils.dpToPxInt
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.getColorFromResource
import com.calleria.utils.model.Resource
import com.calleria.utils.navigateSafe
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.unsafeLazy
import com.calleria.utils.viewModelFromProvider
import com.google.android.material.appbar.AppBarLayout
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.ui.showCommonAlertDeleteCart as showCommonAlertDeleteCartForFragment
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.order.domain.entity.OrderInformation
import com.albevo.order_info.R
import com.albevo.order_info.databinding.FragmentOrderInformationV2Binding
import com.albevo.orderinfo.di.DaggerOrderInformationComponent
import com.albevo.orderinfo.di.OrderInfoDependencies as OrderInformationDependencies
import app.cart.model.RefundTipsResult
import com.albevo.orderinfo.presentation.mapper.OrderInformationAdapterItemsMapper
import divider.ColorDividerDecoration
import app.featureflags3.RefundAutomationState
import app.featureflags3.TipsImprovementState
import order.ui.item.PaymentInfoItemV1 as PaymentInfoItem
import order.ui.item.PaymentInfoItem as PaymentListItem
import order.ui.item.RefundInfoItem
import order.ui.item.OrderStatusDetailsItem as StatusDetailsItem
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.abs
import javax.inject.Provider
import app.analytics.di.MerchantPageEventSender
import fragment.binding.viewBinding

/**
 * The layout id goes to the BaseFragment constructor, and the binding property below binds to that
 * already inflated view instead of inflating its own.
 */
class OrderInformationFragmentV2 : BaseFragment(R.layout.fragment_order_information_v2) {

    /**
     * Injected as a Provider, so an instance is created only when the viewModelFromProvider lambda
     * calls get().
     */
    @Inject
    lateinit var viewModelProvider: Provider<OrderInformationViewModelV2>

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var chatLauncher: ChatLauncher

    @Inject
    lateinit var merchantPageEventSender: MerchantPageEventSender

    /**
     * Builds the rows of the order items list from order items, bundle items and group member
     * details, as used in the Success branch of updateData.
     */
    @Inject
    lateinit var orderItemsMapper: OrderInformationAdapterItemsMapper

    private val viewModel by viewModelFromProvider { viewModelProvider.get() }

    private val navArgs by navArgs<OrderInformationFragmentV2Args>()

    private val binding by viewBinding(FragmentOrderInformationV2Binding::bind)

    /**
     * Fixed at false whatever the order load is doing, because loading feedback here comes from
     * progressBar in updateData and setProgressVisible.
     */
    override val loading: Boolean
        get() = false

    /**
     * The flag is read on first access and then cached for the fragment's lifetime, so a runtime
     * toggle does not change which payment row type is built or whether the tips observers are
     * registered.
     */
    private val isNewTipsEnabled by unsafeLazy {
        featureManager.getFeature<TipsImprovementState>().isEnabled
    }

    /**
     * Cached in the same way. When true, bindSummary leaves refundButton visibility untouched, and
     * the chat button navigates to support instead of opening chat.
     */
    private val isRefundAutomationEnabled by unsafeLazy {
        featureManager.getFeature<RefundAutomationState>().isEnabled
    }

    /**
     * Kept so that onStop removes exactly the instance added in onStart. It is null while the
     * fragment is stopped.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * These adapters are fields, so each load replaces their rows through submitItems. Their
     * RecyclerViews are orderItemsRecycler for order items, featuresRecycler for payments,
     * reviewsRecycler for refunds and relatedRecycler for status details.
     */
    private val headerRecycler = ItemListAdapter()
    private val paymentsRecycler = ItemListAdapter()
    private val refundsRecycler = ItemListAdapter()
    private val relatedDeliveryRecycler = ItemListAdapter()

    /**
     * Injection runs before super.onCreate and before any lateinit field or the view model is
     * touched. If the dependency lookup yields null or another type, the as cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerOrderInformationComponent
            .factory()
            .create(findComponentDependencies()[OrderInformationDependencies::class.java] as OrderInformationDependencies)
            .injectOrderInformationFragment(this)

        super.onCreate(savedInstanceState)
        // The refund confirmation text is revealed only when a refund was requested and
        // bindSummary has already filled that text.
        setFragmentResultListener("refund_result_key") { _, args ->
            val refundRequested = args.getBoolean("refund_result_key", false)
            if (refundRequested && !binding.refundInfoText.text.isNullOrEmpty()) {
                binding.refundInfoText.visibility = View.VISIBLE
            }
            // The order is fetched again even when refundRequested is false, so the screen redraws
            // through orderState either way.
            viewModel.fetchOrder(orderId = navArgs.orderId)
        }
    }

    override fun onStart() {
        super.onStart()

        // Each start creates a new listener. The lambda only forwards the offset, and
        // updateHeaderAlpha holds the visibility rule.
        offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            updateHeaderAlpha(verticalOffset)
        }
        binding.appBar.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onStop() {
        super.onStop()

        // Removal must come before the field is cleared, because removal by reference needs the
        // same instance that onStart added.
        binding.appBar.removeOnOffsetChangedListener(offsetChangedListener)
        offsetChangedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fetch runs on every view creation, so coming back from the back stack reloads the
        // order. The observer is tied to viewLifecycleOwner, so it stops with the view and not
        // with the fragment.
        viewModel.fetchOrder(orderId = navArgs.orderId)
        viewModel.orderState.observe(viewLifecycleOwner, ::updateData)
        // Both tips hooks exist only with the flag on. With it off, refundTipsState is never
        // observed and PaymentListItem rows are built instead.
        if (isNewTipsEnabled) {
            viewModel.refundTipsState.observe(viewLifecycleOwner, ::handleTipsRefundResult)
            // The result is read from the bundle under the same string as the request key. A
            // missing entry reads as false and leaves the rows as they are.
            setFragmentResultListener("DISMISSED") { _, args ->
                val isCompleted = args.getBoolean("DISMISSED", false)
                if (isCompleted) {
                    // the tips refund flow was finished, mark tip payments as refunded
                    val paymentItems = paymentsRecycler.getItems() as? List<PaymentInfoItem>
                    paymentItems?.map {
                        if (it.data.style == OrderInformation.Payment.Style.TIPS) {
                            it.copy(driverTipsRefundState = OrderInformation.TipsRefundState.REFUNDED)
                        } else {
                            // copy() without arguments gives an equal new instance, so non-tip
                            // rows keep their content while the whole list is resubmitted.
                            it.copy()
                        }
                    }?.let {
                        paymentsRecycler.submitItems(it)
                    }
                }
            }
        }

        binding.run {
            setupToolbar(toolbar)
            backButton.setOnClickListener(::onBackClicked)
            chatButton.setOnClickListener(::onChatClicked)

            orderItemsRecycler.run {
                adapter = headerRecycler
                // The spacing decoration gets 1 and a 12 dp gap converted to pixels by dpToPxInt.
                addItemDecoration(SpacingItemDecoration(1, 12.dpToPxInt()))
            }

            featuresRecycler.run {
                adapter = paymentsRecycler
                // The payments list decorates its last row as well. The status details list below
                // passes false, so its last row gets no divider.
                addItemDecoration(ColorDividerDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                    setDrawable(color = getColorFromResource(R.color.divider))
                    setLastItemDecorated(true)
                })
            }

            reviewsRecycler.run {
                // The refunds list has no item decoration. The divider next to it is
                // refundInfoListDivider, which updateData toggles according to whether refund
                // items exist.
                adapter = refundsRecycler
            }

            relatedRecycler.run {
                adapter = relatedDeliveryRecycler
                addItemDecoration(ColorDividerDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                    setDrawable(color = getColorFromResource(R.color.divider))
                    setLastItemDecorated(false)
                })
            }
        }

    }

    /**
     * Loading shows only the progress bar. Error and Failure hide both progress and content and
     * show a toast. Success binds every section. The adapters are not cleared on Error, so they
     * keep the rows from an earlier success while content is hidden.
     */
    private fun updateData(action: Resource<OrderInformation>) {
        when (action) {
            is Resource.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.content.visibility = View.GONE
            }
            is Resource.Error, is Resource.Failure -> {
                binding.progressBar.visibility = View.GONE
                binding.content.visibility = View.GONE
                showToast(getString(R.string.order_info_error))
            }
            is Resource.Success -> {
                val order = action.data
                binding.progressBar.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
                // The listener is replaced on every success, so reorder always uses the most
                // recently loaded order.
                binding.reorderButton.setOnClickListener { onCheckoutClicked(order) }
                // The group layout applies only when the view model enables group orders and the
                // order has at least one member entry. With the flag on but no members, the
                // regular title is shown.
                bindMerchant(
                    order = order,
                    isValvaBex = viewModel.isGroupOrderEnabled && order.groupOrderMemberDetails.isNotEmpty()
                )
                bindTitles(order = order)
                bindSummary(order = order)
                bindCharity(order = order)

                headerRecycler.submitItems(
                    orderItemsMapper.buildAdapterItems(
                        orderItems = order.orderItems,
                        bundleItems = order.bundleItems,
                        groupOrderMemberDetails = order.groupOrderMemberDetails
                    )
                )
                // With new tips on, each payment becomes a PaymentInfoItem whose click lambda
                // captures this payment and this order. Otherwise it becomes a plain
                // PaymentListItem with no tips handling.
                paymentsRecycler.submitItems(order
                    .paymentItems
                    .map { payment ->
                        if (isNewTipsEnabled) {
                            PaymentInfoItem(
                                data = payment,
                                driverTipsRefundState = order.driverTipsRefundState,
                                clickRefundTips = { onTipsPaymentClicked(payment, this@OrderInformationFragmentV2, order) }
                            )
                        } else {
                            PaymentListItem(payment)
                        }
                    }
                        .toList())

                refundsRecycler.submitItems(
                    order
                        .refundInfo
                        .items
                        .map { RefundInfoItem(data = it) }
                        .toList()
                )
                // For example, zero refund items hide the divider while the refunds adapter
                // receives an empty list.
                binding.refundInfoListDivider.visibility =
                    if (order.refundInfo.items.isEmpty()) View.GONE else View.VISIBLE

                relatedDeliveryRecycler.submitItems(
                    order
                        .orderStatusDetails
                        .map { StatusDetailsItem(data = it) }
                        .toList()
                )
            }
        }
    }

    /**
     * Every new-style payment row calls this, but only rows with style TIPS open the dialog, and
     * clicks on other payments do nothing. At the single call site, fragment is always this
     * fragment.
     */
    private fun onTipsPaymentClicked(
        payment: OrderInformation.Payment,
        fragment: OrderInformationFragmentV2,
        order: OrderInformation
    ) {
        if (payment.style == OrderInformation.Payment.Style.TIPS) {
            fragment.showTipsRefundDialog(order.driverTipsRefundState, payment)
        }
    }

    private fun onCheckoutClicked(order: OrderInformation) {
        onCheckout(order)
    }

    /**
     * A null statusTexts writes null to all three views, which clears what an earlier load
     * displayed.
     */
    private fun bindTitles(order: OrderInformation) {
        binding.titleText.text = order.statusTexts?.title
        binding.subtitleText.text = order.statusTexts?.subtitle
        binding.captionText.text = order.statusTexts?.timer
    }

    /**
     * A null amount counts as 0.0. For example, 0.0 or a negative amount hides the block, while
     * 2.5 shows it with the formatted price. Text is written only when the block is visible.
     */
    private fun bindCharity(order: OrderInformation) {
        val charity = order.charityAmount ?: 0.0
        val visible = charity > 0.0
        binding
            .charityContainer
            .visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            binding
                .charityText
                .text = order.charityAmount?.formatPriceDecimal(requireContext())
        }
    }

    private fun bindMerchant(
        order: OrderInformation,
        isValvaBex: Boolean
    ) {
        // DiskCacheStrategy.DATA caches the downloaded source data and not the decoded result. The
        // same placeholder covers both loading and failure.
        Glide
            .with(requireContext())
            .load(order.merchant.image)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.merchant_placeholder)
            .error(R.drawable.merchant_placeholder)
            .into(binding.merchantImage)

        // grey out the merchant image for warning statuses
        if (order.merchant.status.style == OrderInformation.Status.Style.WARNING) {
            // Saturation 0 renders the image in greyscale. The filter is cleared for other styles,
            // so a later load with a different style shows the image in colour again.
            val matrix = ColorMatrix()
            matrix.setSaturation(0F)
            binding.merchantImage.colorFilter = ColorMatrixColorFilter(matrix)
        } else {
            binding.merchantImage.clearColorFilter()
        }

        // handle click events
        binding.goToMerchantBtn.visibility = View.VISIBLE
        // The button and the merchant name open the same merchant. The button is made visible on
        // every successful bind.
        val openMerchant: () -> Unit = { openMerchantFromOrder(order = order) }
        binding.goToMerchantBtn.setOnClickListener { openMerchant() }
        binding.merchantNameText.setOnClickListener { openMerchant() }
        binding.merchantNameText.text = order.merchant.name
        binding.toolbarTitle.text = order.merchant.name
        binding.ratingText.text = order.merchant.status.text
        binding.offerText.text = order.merchant.status.text
        // The when is used as an expression, so it must cover every Style constant. A new constant
        // stops compilation until a pair is added here. The rating and offer texts share one
        // status text and one look.
        val (textAppearance, colorRes) = when (order.merchant.status.style) {
            OrderInformation.Status.Style.DEFAULT -> R.style.TextAppearance_OrderStatus_Default to R.color.order_status_default
            OrderInformation.Status.Style.WARNING -> R.style.TextAppearance_OrderStatus_Warning to R.color.order_status_warning
        }
        binding.ratingText.setTextAppearance(textAppearance)
        binding.ratingText.setTextColor(getColorFromResource(colorRes))
        binding.offerText.setTextAppearance(textAppearance)
        binding.offerText.setTextColor(getColorFromResource(colorRes))
        binding.reviewCountText.text =
            if (isValvaBex) getString(R.string.group_order_title)
            else getString(R.string.order_details_title)

        // The member count shows only for group orders. For example, three member entries format
        // the string with "3". The group text appearance is set only in that branch, so the other
        // branch does not reset it.
        binding.groupOrderMembersCount.isGone = isValvaBex.not()
        if (isValvaBex) {
            binding.reviewCountText.setTextAppearance(R.style.TextAppearance_GroupOrderTitle)
            binding.groupOrderMembersCount.text = getString(
                R.string.group_order_members_count,
                order.groupOrderMemberDetails.size.toString()
            )
        }
    }

    private fun openMerchantFromOrder(order: OrderInformation) {
        openMerchant(
            merchantId = order.merchant.id,
            productViewType = order.merchant.productViewType
        )
    }

    /**
     * The summary shows the paid total and the payment method details. Refund-related texts and
     * the refund button are driven by isRefundableToCard.
     */
    private fun bindSummary(order: OrderInformation) {
        binding.reviewAuthorText.text = order.paidTotal
        binding.reviewDateText.text = order.paymentMethod.details
        with(binding.reviewDateText) {
            // typeCode is used as the start drawable resource id, and 0 on the other three sides
            // means no drawable there.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                order.paymentMethod.typeCode,
                0,
                0,
                0
            )
        }
        // With refund automation on, refundButton visibility is left as the layout or an earlier
        // bind set it. With it off, the button shows only for orders refundable to card.
        if (!isRefundAutomationEnabled) {
            binding.refundButton.isVisible = order.isRefundableToCard
        }
        //Show Disclaimers

        binding.refundDisclaimerText.isGone = !order.isRefundableToCard
        // The button's text and its action both follow isRefundableToCard. They are either the
        // refund-to-card text with the confirmation dialog, or the get-help text with navigation
        // to support.
        binding.refundButton.setOnSafeClickListener {
            onRefundButtonClicked(order, it)
        }
        binding.refundButton.text = if (order.isRefundableToCard) {
            order.refundInfo.refundToCardText
        } else {
            getString(R.string.get_help)
        }
        binding.refundDisclaimerText.text = order.refundInfo.refundToCardRuleText
        // This text is only assigned here. Its visibility is switched on by the refund result
        // listener in onCreate, which first checks that the text is not empty.
        binding.refundInfoText.text = order.refundInfo.refundConfirmationMessageInfoText
    }

    private fun onRefundButtonClicked(order: OrderInformation, view: View) {
        if (order.isRefundableToCard) {
            showRefundDialog(
                title = order.refundInfo.refundConfirmationMessageTitleText,
                message = order.refundInfo.refundConfirmationMessageInfoText
            )
        } else {
            // This support destination with the current orderId is the same one onChatClicked uses
            // when refund automation is on.
            findNavController().navigateSafe(
                OrderInformationDirections.actionToSupport(
                    orderId = navArgs.orderId
                )
            )
        }
    }

    /**
     * REFUNDED returns before any dialog is built. AVAILABLE shows the amount message with a
     * confirm button and no title. UNAVAILABLE shows a title, a message and a contact-support
     * button. Because the when covers every state, each val is assigned exactly once before use.
     */
    private fun showTipsRefundDialog(
        refundState: OrderInformation.TipsRefundState,
        tip: OrderInformation.Payment
    ) {
        val message: String
        val title: String?
        val leftButtonText: String?

        when (refundState) {
            OrderInformation.TipsRefundState.REFUNDED -> return
            OrderInformation.TipsRefundState.AVAILABLE -> {
                message = getString(R.string.tips_refund_message, tip.value)
                title = null
                leftButtonText = getString(R.string.tips_refund_confirm)
            }
            OrderInformation.TipsRefundState.UNAVAILABLE -> {
                message = getString(R.string.tips_refund_unavailable_message)
                title = getString(R.string.tips_refund_unavailable_title)
                leftButtonText = getString(R.string.contact_support)
            }
        }

        // The null title is dropped and the parts are joined with a newline. AVAILABLE therefore
        // yields only the message, and UNAVAILABLE yields the title, a newline, then the message.
        // The right button only dismisses.
        createTwoButtonDialog(
            title = listOfNotNull(title, message).joinToString("\n"),
            onClickLeft = { dialog ->
                onTipsRefundDialogConfirmed(refundState, dialog)
            },
            onClickRight = { it.dismiss() },
            leftButton = leftButtonText,
            rightButton = getString(R.string.close)
        ).show()
    }

    /**
     * Only AVAILABLE or UNAVAILABLE reach this method, since REFUNDED returns before the dialog is
     * built. UNAVAILABLE opens chat for the order, and AVAILABLE asks the view model to refund the
     * tips. The dialog is dismissed after either call.
     */
    private fun onTipsRefundDialogConfirmed(refundState: OrderInformation.TipsRefundState, dialog: Dialog) {
        if (refundState == OrderInformation.TipsRefundState.UNAVAILABLE) {
            startChat(navArgs.orderId)
        } else {
            viewModel.refundTips(navArgs.orderId)
        }
        dialog.dismiss()
    }

    /**
     * Runs for each refundTipsState emission and shows the outcome on a separate transaction
     * status screen. A refund uses the top-up success behavior with the refunded amount. Anything
     * else uses the error behavior. Both behaviors carry the current local time.
     */
    private fun handleTipsRefundResult(refundResult: RefundTipsResult) {
        val timestamp = LocalDateTime.now()
        // Holds only the close label, passed as actionText to both behaviors.
        val retainOrderInfoFlag = getString(R.string.close)
        val transactionStatusBehavior: TransactionStatusBehavior = if (refundResult.wasRefunded) {
            TransactionTopUpSuccessStatusBehavior(
                amount = refundResult.tipsAmount,
                transactionDate = timestamp,
                actionText = retainOrderInfoFlag,
                description = getString(R.string.tips_refund_success)
            )
        } else {
            TransactionErrorStatusBehavior(
                transactionDate = timestamp,
                actionText = retainOrderInfoFlag,
                description = getString(R.string.tips_refund_failed)
            )
        }
        findNavController().navigateSafe(
            OrderInformationDirections.actionToTransactionStatus(
                transactionStatusBehavior
            )
        )

    }

    /**
     * The when is exhaustive over the two CartType values. SINGLE opens the cart deeplink and
     * MULTI opens the valvabex deeplink.
     */
    private fun openSingleCart(cartType: CartType) {
        val intent = when (cartType) {
            CartType.SINGLE -> {
                createDeeplinkIntent(requireContext(), "albevo://cart").apply {
                    // Only the single cart deeplink carries a status bar colour. The valvabex one
                    // is opened without extras.
                    putExtra("arg_status_bar_color", R.color.cart_status_bar)
                }
            }
            CartType.MULTI -> {
                createDeeplinkIntent(requireContext(), "albevo://valvabex")
            }
        }
        startActivity(intent)
    }

    /**
     * Asks the view model how a reorder fits the current cart for this merchant key. SwitchCart
     * reorders at once and opens the target cart. OpenMerchant first confirms deleting the current
     * cart, then clears it, reorders and opens the single cart. Any other result does nothing.
     */
    private fun onCheckout(order: OrderInformation) {
        val check = viewModel.checkReorder(order.getMerchantKey())
        if (check is CartNavigation.SwitchCart) {
            viewModel.reorderAllItems {
                openSingleCart(check.targetCartType)
            }
        } else if (check is CartNavigation.OpenMerchant) {
            showCommonAlertDeleteCartForFragment(check.merchantInfo) {
                // The progress bar shows before clearing and hides inside the clearSingleCart
                // callback, right after reorderAllItems is started. When the cart opens relative
                // to that depends on when reorderAllItems runs its callback.
                setProgressVisible(true)
                viewModel.clearSingleCart {
                    viewModel.reorderAllItems {
                        openSingleCart(CartType.SINGLE)
                    }
                    setProgressVisible(false)
                }
            }
        }
    }

    /**
     * The request is built from the host activity, and the orderId argument is passed in the
     * userId field.
     */
    private fun startChat(orderId: Int) {
        chatLauncher.openChat(
            chatContext = ChatOpenRequest(
                hostActivity = requireActivity(),
                userId = orderId
            )
        )
    }

    private fun openMerchant(
        merchantId: Int,
        productViewType: ProductViewType
    ) {
        // The same ORDER_INFORMATION source type is set on the event sender and also sent as a
        // string extra, so both paths carry the same value.
        val sourceType = AnalyticsConstants
            .Events
            .MerchantPageViewed
            .Params
            .SourceType
            .ORDER_INFORMATION

        merchantPageEventSender.setSourceType(sourceType)
        val intent = createDeeplinkIntent(
            context = requireContext(),
            deeplink = "albevo-internal://merchant/$merchantId"
        )
            .apply {
                putExtra(
                    "source_type",
                    sourceType.toString()
                )
                // The cast selects the Parcelable overload of putExtra, and it throws if the value
                // does not implement Parcelable.
                putExtra(
                    "product_view_type",
                    productViewType as Parcelable
                )
            }

        startActivity(intent)
    }

    /**
     * Confirming navigates to the refund result screen, and cancelling only dismisses. Both labels
     * come from string resources, while the title and message come from the order's refund info.
     */
    private fun showRefundDialog(
        title: String,
        message: String,
    ) {
        val yesText = getString(R.string.refund_dialog_confirm)
        val noText = getString(R.string.refund_dialog_cancel)

        createYesNoDialog(
            iconId = R.drawable.ic_refund,
            title = title,
            message = message,
            yesText = yesText,
            noText = noText,
            function1 = { dialog -> onRefundDialogConfirmed(dialog) },
            function2 = Dialog::dismiss,
        ).show()
    }

    /**
     * Navigation starts before the dialog is dismissed, and it uses the orderId from navArgs.
     */
    private fun onRefundDialogConfirmed(dialog: Dialog) {
        findNavController().navigateSafe(
            OrderInformationDirections.actionToRefundResult(
                orderId = navArgs.orderId
            )
        )
        dialog.dismiss()
    }

    /**
     * Refund automation changes where chat leads: on, it goes to the support screen; off, it opens
     * the chat launcher for the order.
     */
    private fun onChatClicked(view: View) {
        if (isRefundAutomationEnabled) {
            findNavController().navigateSafe(
                OrderInformationDirections.actionToSupport(
                    orderId = navArgs.orderId
                )
            )
        } else {
            startChat(orderId = navArgs.orderId)
        }
    }

    private fun onBackClicked(view: View) {
        // Moves up in the navigation graph and does not finish the activity directly.
        findNavController().navigateUp()
    }

    private fun updateHeaderAlpha(offset: Int) {
        // AppBarLayout reports zero when expanded and negative values as it collapses, so abs
        // gives the scrolled distance. The texts switch between hidden and fully shown with no
        // fade. For example, if ABBREVIATED_HEIGHT were 300 px, an offset of -301 would show them
        // and -300 would hide them.
        binding.toolbarTitle.alpha = if (abs(offset) > ABBREVIATED_HEIGHT) 1f else 0f
        binding.offerText.alpha = if (abs(offset) > ABBREVIATED_HEIGHT) 1f else 0f
    }

    private fun setProgressVisible(visible: Boolean) {
        // Only the progress bar changes. Content visibility stays as updateData set it.
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The pixel value is computed once, when the companion is first used, and stays fixed after
     * that.
     */
    private companion object {
        /** Scroll offset (in px) beyond which the collapsed toolbar texts are shown. */
        private val ABBREVIATED_HEIGHT = 100.dpToPxInt()
    }
}

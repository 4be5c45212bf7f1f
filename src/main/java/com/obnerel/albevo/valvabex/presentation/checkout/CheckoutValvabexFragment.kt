/*
 * Runs a checkout bottom sheet that shows the order totals, wallet, tip and charity sections and
 * the chosen payment method from the view model's flows, and then places the order and routes its
 * payment outcome. The injected fields are set in onCreate before super.onCreate, and
 * onViewCreated then calls setupViews, initNavigation and subscribeToObservers in that order. The
 * confirm button leads to confirmPayment, which either starts a Google Pay request (answered in
 * onPaymentResult) or calls performCheckout, which calls viewModel.addOrder. Order state reaches
 * processPaymentDataChanges, which opens 3-D Secure, opens a payment web page or finishes at once.
 * Child screens report back through fragment results, and every success path ends in
 * handlePaymentSuccess, which clears the cart and opens a status screen. The fragment keeps the
 * chosen payment method in selectedPaymentType and copies each change to the view model.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.style.StrikethroughSpan
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payment.ValvabexPaymentInfo
import com.calleria.formatPriceDecimal
import com.calleria.hideLottie
import com.calleria.listenForFragmentResult
import com.calleria.showLottie
import com.calleria.showSnackbar
import com.calleria.showToast
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionTopUpSuccessStatusBehavior
import com.calleria.utils.collectInViewLifecycle
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.isCurrentDestination
import com.calleria.utils.model.Resource
import app.result2.Tagged
import result.getOrNull
import com.calleria.utils.safeNavigate
import com.calleria.utils.setInvisibleOrGone
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.show
import com.calleria.utils.unsafeLazy
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.valvabex.R
import app.ui.binding3.FragmentCheckoutValvabexBinding
import com.obnerel.albevo.valvabex.di.ValvabexComponentProvider
import com.obnerel.albevo.valvabex.presentation.transaction_status.OrderStatusBehavior
import com.obnerel.albevo.valvabex.presentation.transaction_status.TransactionValvabexSuccessStatusBehavior
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.core.google_pay.GooglePayPaymentRequestCode
import com.albevo.core.google_pay.GooglePayResultReceiver
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.featureflags3.OoredooMoneyPhoneChangeState

import payment2.PaymentResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.cart4.ProductSummary
import valvabex.ValvabexPaymentData
import wallet2.PaymentParams
import com.google.android.material.snackbar.Snackbar
import switchstyle.SwitchStyle
import app.cart.PreorderTip
import app.tip.TipAdapter
import fragment.binding.viewBinding
import app.wallet.WalletPaymentState
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * Implementing GooglePayResultReceiver lets Google Pay results for requestCode arrive in
 * onPaymentResult, which then carries on the same checkout path as a confirm button press.
 */
class CheckoutValvabexFragment :
    BaseBottomSheetDialog(R.layout.fragment_checkout_valvabex),
    GooglePayResultReceiver {
    /**
     * The spec argument from navigation is passed to the view model only through
     * provideViewModelArgs.
     */
    private val navArgs: CheckoutValvabexFragmentArgs by navArgs()

    /**
     * Set by component.injectCheckoutFragment in onCreate. It must be in place before viewModel is
     * first read, because the viewModels factory producer passes it to createSavedStateFactory.
     */
    @Inject
    lateinit var viewModelFactory: CheckoutValvabexContract

    @Inject
    lateinit var googlePayClient: GooglePayClient

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    /**
     * Created lazily on first access with the factory from provideViewModelArgs, so the first
     * access must come after injection in onCreate.
     */
    private val viewModel: CheckoutValvabexViewModel by viewModels(
        factoryProducer = { provideViewModelArgs(this) },
    )
    private val binding by viewBinding(FragmentCheckoutValvabexBinding::bind)

    /**
     * The fragment's own copy of the chosen payment method. Only selectPaymentType writes it, and
     * that call also pushes the value to viewModel.setPaymentType. performCheckout,
     * confirmPayment, handlePreorderTips and navigateToPaymentSelection all read it.
     */
    private var selectedPaymentType: PaymentType = PaymentType.None

    /**
     * Reads resources on first access, so it must first be read while the fragment is attached.
     * PUBLICATION mode lets concurrent first reads each compute the value, and the first stored
     * result is kept.
     */
    private val defaultIconSize: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
        resources.getDimensionPixelSize(R.dimen.payment_method_icon_size)
    }
    private val googlePayIconSize: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
        resources.getDimensionPixelSize(R.dimen.payment_method_gpay_icon_size)
    }

    /**
     * Kept as a field so updateWalletToggle can detach it and reattach the same instance around a
     * programmatic switch update.
     */
    private val walletCheckedChangeListener: (Boolean) -> Unit = { isChecked ->
        viewModel.setIncludeTip(isChecked)
    }

    /**
     * Reads the feature state once, on first use, and caches it. featureManager must already be
     * injected when performCheckout first reads it.
     */
    private val isOoredooChangePhoneNumber by unsafeLazy {
        val featureState = featureManager.getFeature<OoredooMoneyPhoneChangeState>()
        return@unsafeLazy featureState.isEnabled
    }

    /**
     * Every tip tap goes through onTipClicked, which may ignore it while the loading indicator is
     * visible.
     */
    private val tipsAdapter: TipAdapter = TipAdapter { onTipClicked(it) }

    companion object {}

    /**
     * Passed to googlePayClient.requestPayment in confirmPayment, so the result can be matched
     * back to this receiver.
     */
    override val requestCode: GooglePayPaymentRequestCode
        get() = GooglePayPaymentRequestCode.MAIN_ORDER_VALVABEX_FLOW_CHECKOUT

    /**
     * A success continues checkout with the returned token. A failure shows a toast and reports to
     * the view model. Idle does nothing.
     */
    override fun onPaymentResult(paymentResult: PaymentResult) {
        when (paymentResult) {
            is PaymentResult.Success -> {
                // The token is stored on the view model before performCheckout, so it is already
                // set when viewModel.addOrder runs.
                viewModel.setOrderNote(paymentResult.paymentToken)
                performCheckout()
            }

            is PaymentResult.Failed -> {
                Toast.makeText(requireContext(), getString(R.string.unable_to_get_payment_info), Toast.LENGTH_SHORT).show()
                viewModel.onGooglePayFailure(paymentResult)
            }

            is PaymentResult.Idle -> {}
        }
    }

    override fun getTheme(): Int = R.style.AlbevoValvabexTheme_DialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        val component =
            (activity as ValvabexComponentProvider).getComponent()
        component.injectCheckoutFragment(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * setupViews runs first so the adapter, the switch style and the None selection are in place
     * before any observer in subscribeToObservers writes to the views.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        initNavigation()
        subscribeToObservers()
    }

    private fun initNavigation() {
        // Collects eventFlow against the fragment's own lifecycle rather than the view's. Each
        // event either opens the changes dialog with its spec or opens order tracking for its
        // orderId.
        collectWithLifecycle(
            viewModel.eventFlow,
            lifecycle,
        ) {
            when (it) {
                is CheckoutChanges.SpecHolder -> navigateToStatus(it)
                is CheckoutChanges.ToTrackingOrder -> findNavController().safeNavigate(
                    CheckoutValvabexFragmentDirections.toTrackingOrder(it.orderId, true, "checkout"),
                )
            }
        }
    }

    private fun setupViews() {
        // Each view creation resets the selection to None. selectDefaultPaymentType only fills a
        // None selection, so the default is applied again once allowed types arrive.
        selectPaymentType(PaymentType.None)

        binding.walletSwitch.setConfig(SwitchStyle.CashbackStyle)

        setupClickListeners()

        binding.driverTipsRv.adapter = tipsAdapter
    }

    /**
     * Ignores taps while confirmBtnLoading is visible, so tips cannot change during a request.
     */
    internal fun onTipClicked(tip: PreorderTip) {
        if (binding.confirmBtnLoading.isVisible) return

        // A custom tip opens a bottom sheet seeded with the current tip amount and the tip's
        // value. The fragment listens for CUSTOM_TIP_ENTERED in subscribeToObservers.
        if (tip.isCustom) {
            val action = CheckoutValvabexFragmentDirections.toCustomTipBottomSheet(viewModel.getTipAmount(), tip.value)
            findNavController().safeNavigate(action)
            return
        }

        // Tapping the tip that is already selected does nothing, so selectTip runs only on a real
        // change.
        if (!tip.isSelected) {
            viewModel.selectTip(tip)
        }
    }

    private fun navigateTo3DS(type: ThreeDSType) {
        val action = CheckoutValvabexFragmentDirections.toPaymentVerificationNav(type)
        findNavController().safeNavigate(action)
    }

    private fun navigateToStatus(state: CheckoutChanges.SpecHolder) {
        val action = CheckoutValvabexFragmentDirections.valvabexChangesDialog(state.spec)
        findNavController().safeNavigate(action)
    }

    /**
     * Records the current selection for analytics, then opens payment type selection. The choice
     * comes back through the key_select_payment_type listener.
     */
    private fun navigateToPaymentSelection() {
        viewModel.trackPaymentTypeSelected(selectedPaymentType)

        // If allowed types have not loaded yet, nothing opens, although the analytics call above
        // has already run.
        val allowedTypes = viewModel.getAllowedPaymentTypes().value ?: return
        // The delivery type is always DELIVERY here, and cash is offered exactly when
        // allowedTypes.cash.isAllowed.
        val action =
            CheckoutValvabexFragmentDirections.toSelectPaymentType(
                currentPaymentType = selectedPaymentType,
                allowedPaymentTypes = allowedTypes,
                deliveryType = DeliveryType.DELIVERY,
                isCashAvailable = allowedTypes.cash.isAllowed,
            )
        findNavController().safeNavigate(action)
    }

    /**
     * Copies the wallet share and the remaining amount from PaymentParams into the launcher, so
     * the web page's totalPrice is remainingAmount and excludes walletAmount.
     */
    private fun navigateToPaymentWebView(
        url: String,
        info: PaymentParams,
    ) {
        findNavController().safeNavigate(
            CheckoutValvabexFragmentDirections.toPaymentWebPage(
                PaymentWebViewLauncher(
                    url = url,
                    walletUsed = info.isWalletUsed,
                    walletAmount = info.walletAmount,
                    totalPrice = info.remainingAmount,
                ),
            ),
        )
    }

    /**
     * Checks the selection before the order is placed. None shows a toast and stops.
     */
    private fun performCheckout() {
        if (selectedPaymentType == PaymentType.None) {
            Toast.makeText(requireContext(), getString(R.string.label_select_payment_type_error), Toast.LENGTH_SHORT).show()
            return
        }

        // The explicit cast is needed because selectedPaymentType is a mutable property, which
        // Kotlin will not smart cast. With the phone change feature on, a PaymentType.Ooredoo that
        // has a null or empty phoneNumber goes to the phone number screen instead of placing the
        // order.
        if (selectedPaymentType is PaymentType.Ooredoo &&
            (selectedPaymentType as PaymentType.Ooredoo).phoneNumber.isNullOrEmpty() &&
            isOoredooChangePhoneNumber
        ) {
            val action = CheckoutValvabexFragmentDirections.toOoredooPhoneNumber()
            findNavController().safeNavigate(action)
            return
        }

        // Reached only when a method is chosen and no phone number is still needed.
        viewModel.addOrder()
    }

    /**
     * Google Pay is requested only when the selection is GooglePay and isWalletPaymentAvailable is
     * false. Any other case goes straight to performCheckout.
     */
    private fun confirmPayment() {
        val paymentType = selectedPaymentType
        if (!viewModel.isWalletPaymentAvailable() && paymentType is PaymentType.GooglePay) {
            // The amount is the current price from getTotalsFlow. The answer comes back
            // asynchronously in onPaymentResult, not from this call.
            googlePayClient.requestPayment(
                requireActivity(),
                payment.PaymentParams(
                    amount = viewModel.getTotalsFlow().value.price,
                    gateway = paymentType.gateway,
                    allowedData = paymentType.allowedData,
                ),
                requestCode,
            )
        } else {
            performCheckout()
        }
    }

    /**
     * Builds the success screen from the order data and navigates with the given fragment's
     * NavController. The screen type depends on how many payment items the order has.
     */
    private fun navigateToPaymentSuccess(
        data: ValvabexPaymentData,
        fragment: CheckoutValvabexFragment,
    ) {
        val paymentData = data.paymentParams
        // Cash and AlbevoWallet each have their own status text, and every other type falls back
        // to the card text.
        val toolbarTextRes =
            when (paymentData.paymentType) {
                is PaymentType.Cash -> R.string.checkout_valvabex_current_payment_cash_text_status
                is PaymentType.AlbevoWallet -> R.string.checkout_valvabex_current_payment_balance_text_status

                else -> R.string.checkout_valvabex_current_payment_card_text_status
            }

        val orderSuccessValvabex =
            getString(toolbarTextRes)
        // The title is hidden only when the whole payment type is AlbevoWallet.
        val showSuccessTopUpTransaction =
            paymentData.paymentType != PaymentType.AlbevoWallet

        // Exactly one item opens toTransactionStatus with a single order id. Zero or several items
        // open toTransactionStatusDialog with a list.
        val action =
            if (data.paymentItems.size == 1) {
                // The shown amount is the full sum, for example remainingAmount 30 plus
                // walletAmount 20 gives 50.
                val orderInfo = paymentData.remainingAmount + paymentData.walletAmount
                val orderDate = LocalDateTime.now()

                val transactionStatus =
                    getString(R.string.valvabex_orders)
                // An order line's quantity holds its order id.
                val randomAbsCode = data.paymentItems.first().quantity

                CheckoutValvabexFragmentDirections.toTransactionStatus(
                    TransactionTopUpSuccessStatusBehavior(
                        amount = orderInfo,
                        transactionDate = orderDate,
                        actionText = transactionStatus,
                        description = orderSuccessValvabex,
                        isTitleVisible = showSuccessTopUpTransaction,
                        orderId = randomAbsCode,
                    ),
                )
            } else {
                // The same remaining plus wallet sum as the single item branch, shown as the total
                // for all orders.
                val countOfOrders = data.paymentParams.remainingAmount + data.paymentParams.walletAmount
                val timeOfOrder = LocalDateTime.now()

                // An order line's image url holds its branch name and its weight the order total.
                val orders =
                    data.paymentItems.map { order ->
                        val restaurantName = order.imageUrl

                        // For example, weight 12.5 is formatted as a price. If the branch name is
                        // not blank, both are combined through label_order_and_price.
                        var orderPrice = order.weight.formatPriceDecimal(fragment.requireContext())
                        if (!restaurantName.isNullOrBlank()) {
                            orderPrice = getString(R.string.label_order_and_price, orderPrice, restaurantName)
                        }

                        val orderImage = order.imageUrl.orEmpty()

                        OrderStatusBehavior(
                            orderImage,
                            orderPrice,
                            order.quantity,
                        )
                    }

                CheckoutValvabexFragmentDirections.toTransactionStatusDialog(
                    TransactionValvabexSuccessStatusBehavior(
                        amount = countOfOrders,
                        transactionDate = timeOfOrder,
                        description = orderSuccessValvabex,
                        isTitleVisible = showSuccessTopUpTransaction,
                        orders = orders,
                    ),
                )
            }
        // Uses the passed fragment's controller. handlePaymentSuccess passes this fragment.
        fragment.findNavController().safeNavigate(action)
    }

    /**
     * The only writer of selectedPaymentType. It keeps the field, the view model and the views in
     * step.
     */
    private fun selectPaymentType(type: PaymentType) {
        selectedPaymentType = type
        updatePaymentTypeUi(type)
    }

    /**
     * Runs viewModel.setPaymentType before any view updates, so the view model flags read below
     * see the new type.
     */
    private fun updatePaymentTypeUi(type: PaymentType) {
        viewModel.setPaymentType(type)
        with(binding) {
            // The Google Pay icon uses its own dimension. Every other type uses the default size.
            iconOfPayment.updateLayoutParams {
                if (type is PaymentType.GooglePay) {
                    width = googlePayIconSize
                    height = googlePayIconSize
                } else {
                    width = defaultIconSize
                    height = defaultIconSize
                }
            }

            confirmBtn.text =
                if (type == PaymentType.Cash) {
                    getString(R.string.label_pay_on_delivery)
                } else {
                    getString(R.string.label_payment)
                }

            // Cash hides the tip section, and any other type shows it if tip options are loaded.
            // Nothing changes when tips are disabled.
            if (viewModel.isTipsEnabled) {
                updateTipVisibility(type !is PaymentType.Cash)
            }

            // Charity is shown for non-cash types only, and setCharityVisible unchecks the switch
            // when hiding it.
            if (viewModel.isCharityEnabled) {
                setCharityVisible(type !is PaymentType.Cash)
            }

            // AlbevoWallet and None leave the icon and subtitle as they were before.
            when (type) {
                is PaymentType.Ooredoo -> {
                    iconOfPayment.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_method_ooredoo))
                    paymentMethodSubtitle.text = getString(R.string.label_ooredoo_money)
                }

                is PaymentType.Cash -> {
                    // Switching to cash clears any chosen tip, so a hidden tip is not kept on the
                    // order.
                    if (viewModel.isTipsEnabled) {
                        viewModel.clearTipSelection()
                    }
                    iconOfPayment.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_method_cash))
                    paymentMethodSubtitle.text = getString(R.string.label_cash_drawer)
                }

                is PaymentType.CreditCard -> {
                    // Credit cards take the icon from type.labelRef and show the card number as
                    // the subtitle.
                    iconOfPayment.setImageDrawable(ContextCompat.getDrawable(requireContext(), type.labelRef))
                    paymentMethodSubtitle.text = type.cardNumber
                }

                is PaymentType.DebitCard -> {
                    iconOfPayment.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_method_debit))
                    paymentMethodSubtitle.text = getString(R.string.label_debit_card)
                }

                is PaymentType.GooglePay -> {
                    iconOfPayment.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_gpay))
                    paymentMethodSubtitle.text = getString(R.string.label_payment_google_pay)
                }

                is PaymentType.AlbevoWallet -> {}
                is PaymentType.None -> {}
            }
        }
    }

    /**
     * Starts the layout animation before the strikethrough visibility changes, so the change
     * animates.
     */
    private fun updateTotalPrice(pricing: CheckoutPricing) {
        with(binding) {
            totalPrices.moneyTv.text = pricing.price.formatPriceDecimal(requireContext())
            animateWalletContainer()

            val strikedPrice =
                buildSpannedString {
                    inSpans(StrikethroughSpan()) {
                        append(pricing.oldPrice.formatPriceDecimal(requireContext()))
                    }
                }
            totalPrices.fullTextTotalPrice.text = strikedPrice
            // The old price shows only when it is higher, for example price 80 with oldPrice 100
            // shows it struck through. Equal prices hide it.
            totalPrices.fullTextTotalPrice.isVisible = pricing.price < pricing.oldPrice
        }
    }

    /**
     * The Tagged flag controls the whole wallet container. The value supplies the switch state,
     * the amount text and the alert text.
     */
    private fun updateWalletSection(state: Tagged<WalletPaymentState>) {
        with(binding) {
            val isSwitchOn = state.value.isChecked
            updateWalletToggle(isSwitchOn)

            walletAmountText.text =
                getString(
                    R.string.valvabex_checkout_valvabex_wallet_header_by_wallet_header,
                    state.value.walletAmountToUse.formatPriceDecimal(requireContext()),
                )

            // A null externalAlertText falls back to the default alert description.
            state.value.externalAlertText?.let { externalAlertText ->
                walletAlertText.text = externalAlertText
            } ?: run {
                walletAlertText.text = getString(R.string.valvabex_checkout_valvabex_wallet_text_alert_description)
            }

            walletAlertText.isVisible = state.value.showAlertText
            walletContainer.isVisible = state.flag
        }
    }

    /**
     * The listener is detached while the switch is set from state, so any change callback fired by
     * requestChecked does not feed back into viewModel.setIncludeTip.
     */
    private fun updateWalletToggle(isSwitchOn: Boolean) {
        with(binding) {
            walletSwitch.setOnCheckedChangeListener(null)
            walletSwitch.requestChecked(isSwitchOn)
            walletSwitch.setOnCheckedChangeListener(walletCheckedChangeListener)
        }
    }

    /**
     * A null value means allowed types are still loading, so only the progress bar shows. A value
     * hides it and applies the default selection.
     */
    private fun handleAllowedPaymentTypes(types: AllowedPaymentTypes?) {
        binding.allowedPaymentTypesProgressbar.isVisible = types == null

        if (types == null) return

        binding.allowedPaymentTypesProgressbar.isGone = true
        selectDefaultPaymentType(types)
    }

    /**
     * Acts only on the tip options already loaded. Null or loading options change nothing. Success
     * with data sets visibility from the argument. Null data or a failure hides both tip groups.
     */
    private fun updateTipVisibility(isVisible: Boolean) {
        viewModel.getTipOptionsFlow().value?.let {
            when (it) {
                is Resource.Success -> {
                    if (it.data != null) {
                        binding.tipGroup.isVisible = isVisible
                    } else {
                        binding.tipGroup.isGone = true
                        binding.tipAmountGroup.isGone = true
                    }
                }

                is Resource.Failure -> {
                    binding.tipGroup.isGone = true
                    binding.tipAmountGroup.isGone = true
                }

                else -> {}
            }
        }
    }

    /**
     * Success always submits the list. The tip group is shown only for non-cash selections. Any
     * other state, null included, hides both groups.
     */
    private fun handlePreorderTips(state: Resource<List<PreorderTip>?>?) {
        when (state) {
            is Resource.Success -> {
                tipsAdapter.submitList(state.data)

                if (selectedPaymentType !is PaymentType.Cash) {
                    binding.tipGroup.show()

                    // Scrolling waits for the next layout of the list, so the submitted items are
                    // laid out first. The listener removes itself, so it scrolls only once per
                    // Success.
                    binding.driverTipsRv.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                v.removeOnLayoutChangeListener(this)
                                val items = state.data.orEmpty()
                                scrollToSelectedTip(items)
                            }
                        },
                    )
                } else {
                    binding.tipGroup.setInvisibleOrGone()
                    binding.tipAmountGroup.setInvisibleOrGone()
                }
            }

            else -> {
                binding.tipGroup.setInvisibleOrGone()
                binding.tipAmountGroup.setInvisibleOrGone()
            }
        }
    }

    /**
     * indexOfFirst gives -1 when no tip is selected. Any exception from the scroll is logged
     * through analyticsSender together with the list instead of being thrown.
     */
    private fun scrollToSelectedTip(tips: List<PreorderTip>) {
        val selectedIndex = tips.indexOfFirst { it.isSelected }
        try {
            binding.driverTipsRv.smoothScrollToPosition(selectedIndex)
        } catch (e: Exception) {
            analyticsSender.logError(IncorrectSelectedPositionException(tips, e))
        }
    }

    /**
     * For example, with several drivers and a selected tip of 5, the amount group shows the driver
     * count and totalTip. A selected amount of 0 or null counts as no tip, and a single driver
     * never shows the amount group.
     */
    private fun handleTipInfo(info: ValvabexTipsInfo) {
        with(binding) {
            val isSingleDriver = info.hasSingleDriver
            val selectedAmount = info.selectedTipAmount
            val hasSelectedTip = selectedAmount != null && selectedAmount > 0
            val shouldShowTip = !isSingleDriver && hasSelectedTip

            tipAmountGroup.isVisible = shouldShowTip

            if (shouldShowTip) {
                deliveryPartnersCountText.text =
                    getString(R.string.order_pay_on_delivery_tip_delivery_partners_count, info.driversCount.toString())
                tipAmountText.text = info.totalTip.toDouble().formatPriceDecimal(requireContext())
            }

            // The title and subtitle change for a single driver. Otherwise the subtitle shows the
            // chosen amount, or a prompt to choose one.
            titleTipsText.text = getString(if (isSingleDriver) R.string.label_tip_order__title else R.string.label_tip_order)
            deliveryTimeText.text =
                when {
                    isSingleDriver -> getString(R.string.label_gratitude_to_driver)
                    selectedAmount != null && hasSelectedTip ->
                        getString(
                            R.string.order_pay_on_delivery_tip_amount,
                            selectedAmount.toDouble().formatPriceDecimal(requireContext()),
                        )

                    else -> getString(R.string.label_choose_gratitude_to_driver)
                }

            // A chosen tip shows the payment section again, which also reapplies the default
            // method if none is selected.
            if (hasSelectedTip) {
                setPaymentSectionVisible(true)
            }
        }
    }

    /**
     * Shows or hides the charity container and divider together, and swaps the top container's
     * background to match.
     */
    private fun setCharityVisible(isVisible: Boolean) {
        with(binding) {
            charityContainer.isVisible = isVisible
            charityDivider.isVisible = isVisible

            // A hidden charity switch is turned off, so an invisible option is not left on.
            if (isVisible.not() && charitySwitch.isChecked) {
                charitySwitch.requestChecked(false)
            }

            topContainer.setBackgroundResource(
                when (isVisible) {
                    true -> R.drawable.valvabex_rectangle_round_gray_top_effect
                    else -> R.drawable.valvabex_background_gray
                },
            )
        }
    }

    /**
     * Animates the next bounds changes inside the totals block.
     */
    private fun animateTotalPrices() {
        animateLayoutChange(binding.totalPrices.root)
    }

    /**
     * Animates the totals and the wallet container together. updateTotalPrice calls it on every
     * totals update.
     */
    private fun animateWalletContainer() {
        animateTotalPrices()
        animateLayoutChange(binding.walletContainer)
    }

    /**
     * Every flow is collected against the view lifecycle, and the fragment result listeners below
     * are registered after them.
     */
    private fun subscribeToObservers() {
        with(viewModel) {
            getCheckoutStateFlow().collectInViewLifecycle(this@CheckoutValvabexFragment, ::processCheckoutDataChanges)

            // The payment section is hidden only when the wallet section is shown, its switch is
            // on and isWalletPaymentAvailable is true. Every other case shows it.
            getSummaryFlow().collectInViewLifecycle(this@CheckoutValvabexFragment) {
                updateWalletSection(it)

                if (it.flag) {
                    if (it.value.isChecked) {
                        setPaymentSectionVisible(isWalletPaymentAvailable().not())
                    } else {
                        setPaymentSectionVisible(true)
                    }
                } else {
                    setPaymentSectionVisible(true)
                }
            }

            getOrderStateFlow().collectInViewLifecycle(this@CheckoutValvabexFragment, ::processPaymentDataChanges)

            getTotalsFlow().collectInViewLifecycle(this@CheckoutValvabexFragment, ::updateTotalPrice)

            getAllowedPaymentTypes().collectInViewLifecycle(this@CheckoutValvabexFragment, ::handleAllowedPaymentTypes)

            getTipOptionsFlow().collectInViewLifecycle(this@CheckoutValvabexFragment, ::handlePreorderTips)

            getSelectedTipFlow().collectInViewLifecycle(this@CheckoutValvabexFragment, ::handleTipInfo)

            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
            getOoredooResult().observe(viewLifecycleOwner) { state ->
                onCheckoutStatusChanged(state)
            }

            // The loading flow's boolean is written straight to charitySwitch.
            getLoadingFlow().collectInViewLifecycle(this@CheckoutValvabexFragment) {
                binding.charitySwitch.requestChecked(it)
            }
        }

        val selectedPaymentTypeKey = "key_selected_payment_type"
        val performCheckoutKey = "performCheckout"
        // A payment type picked on the selection screen arrives here. A missing or non-PaymentType
        // value is ignored.
        setFragmentResultListener("key_select_payment_type") { _, bundle ->
            val paymentType =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(selectedPaymentTypeKey, PaymentType::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(selectedPaymentTypeKey) as? PaymentType
                } ?: return@setFragmentResultListener
            selectPaymentType(paymentType)
            // performCheckout set to true sends a click to confirmBtn, which runs its click
            // listener and so confirmPayment.
            if (bundle.getBoolean(performCheckoutKey)) {
                binding.confirmBtn.performClick()
            }
        }

        val isSuccessKey = "key_is_success"
        val messageKey = "key_message"
        // Result of the 3-D Secure step. Success needs both the flag and an order already held in
        // getOrderStateFlow. Anything else shows the error screen with the returned message.
        setFragmentResultListener("key_payment_verification_result") { _, bundle ->
            val isSuccess = bundle.getBoolean(isSuccessKey, false)
            val paymentResult = viewModel.getOrderStateFlow().value?.getOrNull()
            if (isSuccess && paymentResult != null) {
                // If this screen is current, the payment finishes at once.
                if (findNavController().isCurrentDestination(R.id.checkout_valvabex_fragment)) {
                    handlePaymentSuccess(paymentResult)
                } else {
                    // Finish the payment once the checkout screen is shown again
                    findNavController().addOnDestinationChangedListener(
                        object : NavController.OnDestinationChangedListener {
                            override fun onDestinationChanged(
                                controller: NavController,
                                destination: NavDestination,
                                arguments: Bundle?,
                            ) {
                                if (destination.id == R.id.checkout_valvabex_fragment) {
                                    // The listener removes itself on the first return to this
                                    // screen, so success is handled only once.
                                    controller.removeOnDestinationChangedListener(this)
                                    handlePaymentSuccess(paymentResult)
                                }
                            }
                        },
                    )
                }
            } else {
                showErrorDialog(message = bundle.getString(messageKey))
            }
        }

        // A non-empty payment_ooredoo_url takes priority over payment_status and is passed to
        // completeOoredooPayment.
        listenForFragmentResult("payment_fragment_result", R.id.checkout_valvabex_fragment) {
            val isPaymentSucceeded = it.getBoolean("payment_status", false)
            val redirectUrl = it.getString("payment_ooredoo_url")
            if (!redirectUrl.isNullOrEmpty()) {
                viewModel.completeOoredooPayment(redirectUrl)
            } else {
                val paymentResult = viewModel.getOrderStateFlow().value?.getOrNull()
                // Success needs both the status flag and a held order. Otherwise the generic error
                // screen opens.
                if (isPaymentSucceeded && paymentResult != null) {
                    handlePaymentSuccess(paymentResult)
                } else {
                    showErrorDialog()
                }
            }
        }

        // Both flags must agree. A missing ORDER_ID reads as -1, so 0 or -1 does nothing.
        setFragmentResultListener("DISMISSED") { _, bundle ->
            val isDismissed = bundle.getBoolean("DISMISSED", false)
            val orderId = bundle.getInt("ORDER_ID", -1)

            if (isDismissed && orderId > 0) {
                // onPaymentDismissed runs inside a coroutine in lifecycleScope.
                lifecycleScope.launch {
                    viewModel.onPaymentDismissed(orderId)
                }
            }
        }

        // The view model is switched to the Ooredoo payment first, and then performCheckout runs
        // its checks on selectedPaymentType.
        listenForFragmentResult("ooredoo_proceed_payment_key", R.id.checkout_valvabex_fragment) { _ ->
            viewModel.selectOoredooPayment()
            performCheckout()
        }

        // A missing CUSTOM_TIP_VALUE reads as 0.
        listenForFragmentResult("CUSTOM_TIP_ENTERED", R.id.checkout_valvabex_fragment) { bundle ->
            val value = bundle.getInt("CUSTOM_TIP_VALUE")
            viewModel.selectTipIndex(value)
        }
    }

    /**
     * Loading shows the animation, disables confirm and hides the totals. isInvisible keeps their
     * space, so the layout does not jump.
     */
    private fun processCheckoutDataChanges(state: Resource<ValvabexPaymentInfo>) {
        with(binding) {
            val isLoading = state is Resource.Loading
            if (isLoading) {
                confirmBtnLoading.showLottie()
            } else {
                confirmBtnLoading.hideLottie()
            }
            confirmBtn.isEnabled = !isLoading
            totalPrices.root.isInvisible = isLoading

            when (state) {
                is Resource.Success -> {
                    // With the changes feature off, a customer whose isChanged is true ends the
                    // sheet with a snackbar. Processing still continues in this call.
                    if (!viewModel.isValvabexChangesEnabled) {
                        val changes = state.data.customer
                        val message = changes?.label
                        if (changes?.isChanged == true) {
                            showErrorAndDismiss(message)
                        }
                    }

                    // Charity is shown only when enabled, and the voucher, if present, fills its
                    // title, description and switch.
                    if (viewModel.isCharityEnabled) {
                        setCharityVisible(true)
                        state.data.voucher?.let { showWalletSection(it) }
                    } else {
                        setCharityVisible(false)
                    }
                }

                is Resource.Failure -> {
                    // Failure shows the state's message, or a default text, and closes the sheet.
                    showToast(state.message ?: getString(R.string.valvabex_order_checkout_failed))
                    dismiss()
                }

                else -> {}
            }
        }
    }

    /**
     * Null means no order has been placed yet, so nothing changes.
     */
    private fun processPaymentDataChanges(state: Resource<ValvabexPaymentData>?) {
        if (state == null) return

        with(binding) {
            val isLoading = state is Resource.Loading
            if (isLoading) {
                confirmBtnLoading.showLottie()
            } else {
                confirmBtnLoading.hideLottie()
            }
            confirmBtn.isEnabled = !isLoading

            when (state) {
                is Resource.Success -> {
                    val data = state.data
                    val orderResult = data.valvabexPayment
                    val changes = orderResult.customer

                    // Early return only if there are new changes
                    if (viewModel.isValvabexChangesEnabled) {
                        val newChangesList = changes?.changes
                        if (!newChangesList.isNullOrEmpty()) {
                            return
                        }
                    } else {
                        // With the feature off, an isChanged customer shows a snackbar, closes the
                        // sheet and stops before payment routing.
                        if (changes?.isChanged == true) {
                            showErrorAndDismiss(changes.label)
                            return
                        }
                    }

                    // The orders' shipping info holds the 3-D Secure data and their note the
                    // payment page url.
                    val dataType = viewModel.getThreeDSType(orderResult.shippingInfo)
                    val url = orderResult.note

                    // Process payment success only when no new changes exist
                    when {
                        // 3-D Secure data takes precedence over a web page url, and an order with
                        // neither is treated as paid at once.
                        dataType != null -> navigateTo3DS(dataType)
                        !url.isNullOrEmpty() -> navigateToPaymentWebView(url, data.paymentParams)
                        else -> handlePaymentSuccess(data)
                    }
                    // Runs after whichever route was taken, but not after the early returns above.
                    viewModel.markOrderTimestamp()
                }

                is Resource.Failure -> showErrorDialog(message = state.message)
                else -> {}
            }
        }
    }

    /**
     * A Google Pay entry always wins. Without one, cash comes before debit card, and if neither is
     * allowed the result is None. The choice applies only while the current selection is None.
     */
    private fun selectDefaultPaymentType(types: AllowedPaymentTypes) {
        val gPayPayment =
            types.googlePayPayment?.let {
                PaymentType.GooglePay(
                    gateway = it.gateway,
                    allowedData = it.allowedData,
                )
            }

        if (selectedPaymentType.isNone()) {
            val defaultPaymentType = gPayPayment ?: when {
                types.cash.isAllowed -> PaymentType.Cash
                types.debitCard.isAllowed -> PaymentType.DebitCard
                else -> PaymentType.None
            }

            selectPaymentType(defaultPaymentType)
        }
    }

    /**
     * Waits 500 ms and then opens the error status screen. It runs in lifecycleScope, so the
     * navigation is cancelled if the fragment is destroyed first.
     */
    private fun showErrorDialog(
        orderTime: LocalDateTime = LocalDateTime.now(),
        message: String? = null,
    ) {
        lifecycleScope.launch {
            delay(500)
            findNavController().safeNavigate(
                CheckoutValvabexFragmentDirections.toTransactionStatus(
                    TransactionErrorStatusBehavior(
                        transactionDate = orderTime,
                        description = message,
                    ),
                ),
            )
        }
    }

    /**
     * Both buttons use setOnSafeClickListener. Confirm leads into the payment flow, and the
     * container opens payment selection.
     */
    private fun setupClickListeners() {
        with(binding) {
            confirmBtn.setOnSafeClickListener {
                confirmPayment()
            }

            paymentTypeContainer.setOnSafeClickListener {
                navigateToPaymentSelection()
            }
        }
    }

    /**
     * Fills the charity block from the voucher summary and sends switch changes to
     * onTipSelectionChanged.
     */
    private fun showWalletSection(info: ProductSummary) {
        with(binding) {
            tipTitle.text = info.title
            tipDescription.text = info.description
            charitySwitch.setConfig(SwitchStyle.DefaultStyle)
            charitySwitch.setOnCheckedChangeListener { viewModel.onTipSelectionChanged(it) }
        }
    }

    /**
     * Reacts to the getOoredooResult state. Loading only shows the animation and returns. Failure
     * shows a toast. Success finishes with the held order, or the error screen if there is none.
     */
    private fun onCheckoutStatusChanged(state: Resource<*>) {
        val isLoading = state is Resource.Loading

        if (isLoading) {
            binding.confirmBtnLoading.showLottie()
        } else {
            binding.confirmBtnLoading.hideLottie()
        }

        if (isLoading) {
            return
        }

        when (state) {
            is Resource.Failure -> {
                val message = getString(R.string.valvabex_payment_failed)
                showToast(message)
            }
            is Resource.Success -> {
                val paymentInfo = viewModel.getOrderStateFlow().value?.getOrNull()
                if (paymentInfo != null) {
                    handlePaymentSuccess(paymentInfo)
                } else {
                    showErrorDialog()
                }
            }
            is Resource.Loading, is Resource.Error -> {
                // Loading should not reach here due to the early return above
            }
        }
    }

    /**
     * The success screen opens only inside the cleanCart callback, after the view model has
     * finished clearing the cart.
     */
    internal fun handlePaymentSuccess(paymentData: ValvabexPaymentData) {
        viewModel.cleanCart {
            navigateToPaymentSuccess(paymentData, this)
        }
    }

    /**
     * Showing the section reapplies the default payment method when allowed types are known and
     * the selection is None.
     */
    private fun setPaymentSectionVisible(isVisible: Boolean) {
        binding.paymentTypeContainer.isVisible = isVisible

        if (isVisible) {
            viewModel.getAllowedPaymentTypes().value?.let { selectDefaultPaymentType(it) }
        }
    }

    /**
     * The snackbar is attached to the parent fragment's view, so it stays visible after this sheet
     * closes. It is skipped if there is no parent view. An empty items_changed result is then sent
     * before the dismiss.
     */
    private fun showErrorAndDismiss(message: String?) {
        // Show Snackbar on parent fragment
        parentFragment?.view?.let {
            val errorMessage = message ?: getString(R.string.label_error_default)
            Snackbar.make(it, errorMessage, Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.label_close)) {}
                .show()
        }


        // Dismiss the current sheet
        setFragmentResult("items_changed", bundleOf())
        dismiss()
    }

    /**
     * beginDelayedTransition records the container's current bounds, so changes made before the
     * next layout animate with an overshoot.
     */
    private fun animateLayoutChange(container: ViewGroup) {
        val transition: Transition = ChangeBounds()
        transition.interpolator = OvershootInterpolator()
        TransitionManager.beginDelayedTransition(container, transition)
    }

    /**
     * navArgs.spec is supplied under the key spec, together with viewModelFactory and this
     * fragment, to createSavedStateFactory.
     */
    private fun provideViewModelArgs(fragment: Fragment): ViewModelProvider.Factory =
        createSavedStateFactory(
            viewModelFactory,
            fragment,
            bundleOf(
                "spec" to navArgs.spec,
            ),
        )
}

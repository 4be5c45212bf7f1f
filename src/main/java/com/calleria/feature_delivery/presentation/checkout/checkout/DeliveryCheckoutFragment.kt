/*
 * Runs the checkout bottom sheet of a delivery order: it shows the total price, an optional wallet
 * switch, cashback, driver tips and the chosen payment method, then places the order. Injection
 * must finish in onCreate before the view model is first read, and onViewCreated sets the views
 * and click handlers and then subscribes to the view model's LiveData. The confirm button goes
 * through placeOrder, either to a Google Pay request answered in onPaymentResult or straight to
 * submitPayment, which asks the view model to create the order. The resulting orderCreationState
 * and orderPaymentState values pick the next screen: 3-D Secure verification, a payment web page,
 * card payment, the success screen or the failure screen. Fragment results from the payment-type
 * picker, the verification screen and the custom-tip sheet feed their choices back into the view
 * model.
 */
package com.calleria.feature_delivery.presentation.checkout.checkout

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.payment3.PaymentResult as CardPaymentStatus
import app.payment3.PaymentOutcome
import com.calleria.ToastUtils
import com.calleria.formatPriceDecimal
import com.calleria.feature_delivery.databinding.FragmentDeliveryCheckoutBinding
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import app.checkout.CheckoutPrice2 as CheckoutPrice
import com.calleria.store.UserStore
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.isCurrentDestination
import com.calleria.utils.lazyNone
import com.calleria.utils.model.Resource
import com.calleria.utils.safeNavigate
import com.calleria.utils.setOnSafeClickListener
import com.calleria.wallet.domain.entity.PaymentType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.cart.PreorderTip
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.core.google_pay.GooglePayPaymentRequestCode
import com.albevo.core.google_pay.GooglePayResultReceiver
import com.albevo.featuretoggle.FeatureManager
import app.analytics.events5.DeliveryAnalytics
import app.featureflags3.CreateOrderAfterPaymentState
import app.featureflags3.GooglePayDeliveryOrderFlowState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.math.min
import app.delivery.order.DeliveryOrderData
import payment.PaymentParams
import payment2.PaymentResult
import resources.R
import featureflags.AddCheckoutTipsFlagState
import app.tip.TipAdapter
import fragment.binding.viewBinding
import com.calleria.feature_delivery.presentation.checkout.checkout.CheckoutNavActions
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutViewModelHolder
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutFragmentArgs

class DeliveryCheckoutFragment :
    BottomSheetDialogFragment(),
    GooglePayResultReceiver {

    override fun getTheme(): Int = R.style.TitleStyle

    @Inject
    lateinit var viewModelFactory: DeliveryCheckoutViewModelHolder

    @Inject
    lateinit var store: UserStore

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var googlePayClient: GooglePayClient

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Built lazily with the factory from createViewModelFactory, which needs the injected
     * viewModelFactory and navArgs, so the first read must come after onCreate has run the
     * injection.
     */
    private val viewModel: DeliveryCheckoutViewModel by viewModels { createViewModelFactory() }

    /**
     * PUBLICATION mode lets concurrent first reads each run the initializer, but only the first
     * stored value is kept; it reads resources, so it needs an attached context.
     */
    private val defaultIconSize by lazy(LazyThreadSafetyMode.PUBLICATION) {
        resources.getDimensionPixelSize(R.dimen.default_icon_size)
    }

    private val googlePayIconSize by lazy(LazyThreadSafetyMode.PUBLICATION) {
        resources.getDimensionPixelSize(R.dimen.google_pay_icon_size)
    }

    /**
     * Gates the tips row, the payment-method auto-hiding, tip result handling and the choice
     * between fail screen and toast on errors; runBlocking blocks the calling thread until the
     * suspending feature lookup returns, and the first read comes from initViews on the main
     * thread.
     */
    private val isSnoosendTipsFeatureEnabled by lazyNone {
        runBlocking { featureManager.getFeature(AddCheckoutTipsFlagState::class.java) }.isEnabled()
    }

    private val binding: FragmentDeliveryCheckoutBinding by viewBinding(FragmentDeliveryCheckoutBinding::bind)

    /**
     * Created with the fragment rather than the view, so one adapter instance is reattached to
     * each new RecyclerView; every tip tap is routed to handlePreorderTipClick.
     */
    private val tipsAdapterV1: TipAdapter = TipAdapter {
        handlePreorderTipClick(it)
    }

    private val navArgs: DeliveryCheckoutFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as DeliveryFlowComponentHolder).deliveryComponent.injectDeliveryCheckout(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_delivery_checkout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and click listeners are set first, with the nav-arg price as a placeholder total;
        // observers registered next replace it once price data arrives.
        initViews()
        initObservers()
    }

    /**
     * Also (re)attaches the shared tips adapter, because each call may target a freshly inflated
     * RecyclerView.
     */
    private fun updateTipsVisibility(binding: FragmentDeliveryCheckoutBinding, visible: Boolean) {
        with(binding) {
            tipGroup.isVisible = visible
            driverTipsRv.adapter = tipsAdapterV1
        }
    }

    private fun initViews() = with(binding) {
        updateTipsVisibility(binding = binding, visible = isSnoosendTipsFeatureEnabled)

        // The confirm-button progress indicator doubles as the "order in progress" flag read by
        // handlePreorderTipClick and driven by the order and payment handlers.
        confirmBtnProgress.isVisible = false

        totalPriceText.text = navArgs.checkoutData.price.formatPriceDecimal(requireContext())

        setOnClickListeners()
    }

    private fun navigateToPaymentVerification(threeDs: ThreeDSType) {
        findNavController().safeNavigate(
            CheckoutNavActions.factory.toPaymentVerificationNav(threeDSData = threeDs)
        )
    }

    /**
     * The 100 ms delay runs in lifecycleScope, so the navigation is dropped if the fragment is
     * destroyed before it elapses.
     */
    private fun navigateToFailScreen() {
        lifecycleScope.launch {
            delay(100)
            findNavController().safeNavigate(
                CheckoutNavActions.factory.toTransactionStatus(
                    behavior = TransactionErrorStatusBehavior(LocalDateTime.now())
                )
            )
        }
    }

    private fun navigateToSuccessScreen() {
        // Each success path passes through here, so the completion event is sent once for each
        // call, just before leaving for order tracking.
        trackCheckoutEvent()
        findNavController().safeNavigate(
            CheckoutNavActions.factory.toOrderTrackingFragment(
                orderId = viewModel.getOrderId(),
                isNewOrder = true
            )
        )
    }

    private fun openPaymentTypes() {
        // Allowed types are forwarded only when the last paymentTypes result was a Success and
        // cashback is disabled; in every other case the picker gets null.
        val allowedPaymentTypes = (viewModel.paymentTypes.value as? Resource.Success)?.data
            ?.takeUnless { viewModel.isCashbackEnabled }

        // The feature flag selects which picker destination opens; both get the same current type
        // (None if unset), allowed types and merchant id.
        if (isSnoosendTipsFeatureEnabled) {
            findNavController().safeNavigate(
                CheckoutNavActions.factory.toSelectPaymentType(
                    currentPaymentType = viewModel.selectedPayment.value ?: PaymentType.None,
                    paymentTypes = allowedPaymentTypes,
                    merchantId = navArgs.checkoutData.merchantId,
                    null,
                    true
                )
            )
        } else {
            findNavController().safeNavigate(
                CheckoutNavActions.factory.toSelectPaymentTypeV1(
                    currentPaymentType = viewModel.selectedPayment.value ?: PaymentType.None,
                    paymentTypes = allowedPaymentTypes,
                    merchantId = navArgs.checkoutData.merchantId,
                    null,
                    true
                )
            )
        }
    }

    private fun navigateToPaymentWebView(paymentUrl: String, trackingHash: String) {
        val orderNumber = viewModel.getOrderNumber()
        // The total is computed at navigation time from the latest price data, wallet discount and
        // tip included.
        val cartTotal = calculateTotalPrice()

        findNavController().safeNavigate(
            CheckoutNavActions.factory.toPaymentWebPage(
                PaymentWebViewLauncher(
                    url = paymentUrl,
                    orderId = orderNumber,
                    trackingHash = trackingHash,
                    totalPrice = cartTotal
                )
            )
        )
    }

    private fun submitPayment(paymentData: String?) {
        // With no payment method chosen, the user only sees a toast: no analytics event is sent
        // and no order is created.
        if (viewModel.selectedPayment.value == PaymentType.None) {
            Toast.makeText(
                requireContext(),
                getString(R.string.select_payment_method_first),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // priceTotal is the nav-arg price plus the current tip value returned by walletDiscount();
        // for example price 50.0 with tip 5 reports 55.0.
        analyticsSender.send(
            DeliveryAnalytics.OrderInitiatedEvent(
                paymentMethod = viewModel.selectedPayment.value ?: PaymentType.None,
                priceTotal = navArgs.checkoutData.price + walletDiscount()
            )
        )

        // paymentData is null for every type except Google Pay, whose token or JSON comes from
        // onPaymentResult.
        viewModel.createOrder(promoCode = null, googlePayToken = paymentData)
    }

    private fun trackCheckoutEvent() {
        val event = DeliveryAnalytics.PaymentCompletedEvent(
            paymentMethod = viewModel.selectedPayment.value ?: PaymentType.None,
            gift = navArgs.checkoutData.isGift,
            orderId = viewModel.getOrderNumber(),
            walletAmount = if (viewModel.selectedPayment.value is PaymentType.AlbevoWallet) {
                navArgs.checkoutData.price
            } else {
                0.0
            },
            tariffName = navArgs.checkoutData.tariffType,
            priceTotal = navArgs.checkoutData.price + walletDiscount(),
            tipsAmount = walletDiscount().toDouble(),
        )
        analyticsSender.send(event)
    }

    private fun animateWalletContainer() {
        // The transition on the price layout and wallet container must start before
        // updateCheckoutPriceData changes the views, so their size changes are animated.
        animatePriceLayout()
        animateLayoutChange(binding.walletContainer)
    }

    private fun setOnClickListeners() {
        binding.confirmBtn.setOnSafeClickListener { placeOrder() }
        binding.paymentTypeContainer.setOnSafeClickListener { openPaymentTypes() }
        // Retrying from the error state reloads all initial data through the view model.
        binding.errorContainer.setOnActionButtonClickListener(viewModel::loadInitialData)

        binding.switchView.setOnCheckedChangeListener(onWalletCheckedChange)
    }

    /**
     * A property rather than a method reference; it is initialized at construction, well before
     * setOnClickListeners attaches it in onViewCreated.
     */
    private val onWalletCheckedChange = { isChecked: Boolean ->
        viewModel.setCashbackApplied(isChecked)
    }

    /**
     * indexOfFirst yields -1 when no tip is selected; any exception the scroll throws is logged
     * together with the tip list instead of propagating.
     */
    private fun setDriverTipsSelection(tips: List<PreorderTip>) = try {
        val selectedIndex = tips.indexOfFirst { it.isSelected }
        binding.driverTipsRv.scrollToPosition(selectedIndex)
    } catch (exception: Exception) {
        analyticsSender.logError(IncorrectDataException(tips, exception))
    }

    /**
     * The message lists one tip per line, for example "[value = 5, isCustom = false, isSelected =
     * true]", so a logged error carries the data that caused it.
     */
    private class IncorrectDataException(
        tips: List<PreorderTip>,
        cause: Throwable
    ) : Exception(
        tips.joinToString(transform = { "\n[value = ${it.value}, isCustom = ${it.isCustom}, isSelected = ${it.isSelected}]" }),
        cause
    )

    private fun placeOrder() {
        // Only Google Pay needs an external step first: the client request result comes back
        // through onPaymentResult, which then calls submitPayment with the payment data.
        when (val paymentType = viewModel.selectedPayment.value) {
            is PaymentType.GooglePay -> {
                // The amount is calculateTotalPrice(), so Google Pay is asked for the price after
                // the wallet discount and tip, not the nav-arg price.
                googlePayClient.requestPayment(
                    activity = requireActivity(),
                    params = PaymentParams(
                        amount = calculateTotalPrice(),
                        gateway = paymentType.gateway,
                        allowedData = paymentType.allowedData
                    ),
                    requestCode = GooglePayPaymentRequestCode.DELIVERY_ORDER_FLOW_CHECKOUT,
                )
            }

            else -> submitPayment(paymentData = null)
        }
    }

    private fun updateCheckoutPriceData(data: CheckoutPrice) = with(binding) {
        updateWalletBalance(data)

        // The wallet discount is capped by the order price alone, so the tip is still charged.
        // Example: price 50.0, tip 5, balance 30.0 gives discount 30.0 and total 25.0; with
        // balance 80.0 the discount is 50.0 and the total 5.0.
        val walletDiscount = if (data.useWallet) {
            min(data.price, data.walletBalance)
        } else {
            0.0
        }

        val totalPrice = data.price + data.tipValue - walletDiscount

        // Started before any text or visibility change below, so the delayed transition captures
        // the old bounds.
        animateWalletContainer()

        totalPriceText.text = totalPrice.formatPriceDecimal(requireContext())

        // Price before the wallet discount, shown struck through
        val fullPrice = if (data.useWallet) data.price + data.tipValue else 0.0
        // When the wallet is off the struck-through price is hidden; with the example above it
        // shows 55.0 next to the total.
        fullTextTotalPrice.isVisible = fullPrice > 0
        if (fullPrice > 0) {
            fullTextTotalPrice.text = SpannableStringBuilder().apply {
                val strike = StrikethroughSpan()
                // The builder starts empty, so the span covers exactly the appended formatted
                // price.
                val start = length
                append(fullPrice.formatPriceDecimal(requireContext()))
                setSpan(strike, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }.toSpanned()
        }

        updatePaymentMethodVisibility(data)
    }

    /**
     * True only when the wallet is applied, no tip is set and the balance covers the whole price,
     * e.g. price 40.0 and balance 40.0 with tip 0; any tip makes the order need another payment
     * method.
     */
    private fun isFreeWalletPayment(data: CheckoutPrice) =
        data.useWallet && data.tipValue == 0 && data.price <= data.walletBalance

    private fun updatePaymentMethodVisibility(data: CheckoutPrice) {
        // Does nothing while the tips flag is off, so the payment-method group is then never
        // hidden or restored here.
        if (isSnoosendTipsFeatureEnabled.not()) return

        // The group's current visibility serves as the state: hiding selects the wallet, showing
        // again restores previousPayment (None if unset). In the two other combinations nothing
        // changes, so repeated price updates do not keep reselecting.
        val isPaymentTypeVisible = binding.choosePaymentMethodGroup.isVisible
        val isFreeWalletPayment = isFreeWalletPayment(data)

        /* free wallet payment always wins */
        if (isPaymentTypeVisible && isFreeWalletPayment) {
            binding.choosePaymentMethodGroup.isVisible = false
            viewModel.selectPaymentType(type = PaymentType.AlbevoWallet)
        } else if (!isPaymentTypeVisible && !isFreeWalletPayment) {
            viewModel.selectPaymentType(
                type = viewModel.previousPayment.value ?: PaymentType.None
            )

            binding.choosePaymentMethodGroup.isVisible = true
        }
    }

    private fun updateWalletBalance(data: CheckoutPrice) {
        if (data.canUseWallet) {
            binding.walletContainer.isVisible = true
            // Shows the usable part of the balance, the smaller of balance and price: balance 80.0
            // on a 50.0 order shows 50.0.
            binding.walletBalanceText.text = getString(
                R.string.wallet_balance_format,
                min(data.walletBalance, data.price).formatPriceDecimal(requireContext())
            )
        } else {
            binding.walletContainer.isVisible = false
        }
    }

    /**
     * Bundles the nav-arg checkoutData under the key "checkoutData" for the saved-state factory
     * built from the injected holder and this fragment.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory = createSavedStateFactory(
        viewModelFactory,
        this,
        bundleOf(
            "checkoutData" to navArgs.checkoutData,
        )
    )

    private fun animatePriceLayout() {
        animateLayoutChange(binding.priceLayout)
    }

    private fun animateLayoutChange(parent: ViewGroup) {
        // beginDelayedTransition animates the bounds changes of the parent's children on its next
        // layout; the overshoot interpolator makes them pass their end size and settle back.
        TransitionManager
            .beginDelayedTransition(
                parent,
                ChangeBounds().apply {
                    interpolator = OvershootInterpolator()
                }
            )
    }

    /**
     * Same formula as updateCheckoutPriceData, so the amount charged matches the amount displayed;
     * before any price data exists it falls back to the nav-arg price with no tip.
     */
    private fun calculateTotalPrice(): Double = viewModel.orderPriceFlow.value?.let {
        val walletDiscount = if (it.useWallet) min(it.price, it.walletBalance) else 0.0
        it.price - walletDiscount + it.tipValue
    } ?: navArgs.checkoutData.price

    /**
     * Returns the current tip value from the price data, or 0 before any price data has arrived.
     */
    private fun walletDiscount(): Int =
        viewModel.orderPriceFlow.value?.tipValue ?: 0

    private fun handleAllowedPaymentTypes(result: Resource<AllowedPaymentTypes>) {
        when (result) {
            is Resource.Loading -> binding.progressBar.isVisible = true

            is Resource.Success -> {
                binding.progressBar.isVisible = false

                // Default selection order: Google Pay if the server supplies its configuration,
                // else the first allowed of cash, debit card and wallet, else None, which
                // submitPayment refuses.
                val paymentType = result.data
                    .googlePayPayment
                    ?.let { PaymentType.GooglePay(it.gateway, it.allowedData) }
                    ?:
                    when {
                        result.data.cash.isAllowed -> PaymentType.Cash
                        result.data.debitCard.isAllowed -> PaymentType.DebitCard
                        result.data.albevo.isAllowed -> PaymentType.AlbevoWallet

                        else -> PaymentType.None
                    }

                viewModel.selectPaymentType(paymentType)
            }

            is Resource.Failure -> handleAllowedPaymentTypes(Resource.Error(result.message))

            is Resource.Error -> {
                binding.progressBar.isVisible = false

                // A null message falls back to the default error string.
                val errorMessage = result.message ?: getString(R.string.default_error_message)
                ToastUtils.showToast(
                    context = this,
                    text = errorMessage,
                )
            }
        }
    }

    private fun handleCashbackAmount(cashback: Double) {
        with(binding) {
            // Zero or negative cashback hides the text but its price is still set; the price
            // layout change is animated.
            cashbackText.isVisible = cashback > 0
            cashbackText.setPrice(cashback)
        }
        animateLayoutChange(binding.priceLayout)
    }

    private fun handleCurrentPaymentType(paymentType: PaymentType) = with(binding) {
        // Google Pay gets its own icon size and every other type the default one; the params are
        // reassigned so the new size takes effect.
        val params = iconOfPayment.layoutParams as ViewGroup.LayoutParams
        if (paymentType is PaymentType.GooglePay) {
            params.width = googlePayIconSize
            params.height = googlePayIconSize
        } else {
            params.width = defaultIconSize
            params.height = defaultIconSize
        }
        iconOfPayment.layoutParams = params

        when (paymentType) {
            is PaymentType.Cash -> {
                iconOfPayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.cash
                    )
                )
                subTitleView.text = getString(R.string.cash_label)

                // Cash hides the tips row whatever the flag; every other handled type shows it
                // only when the tips flag is on.
                updateTipsVisibility(binding = binding, visible = false)
            }

            is PaymentType.AlbevoWallet -> {
                iconOfPayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.albevo_wallet
                    )
                )
                subTitleView.text = getString(R.string.albevo_wallet_label)

                updateTipsVisibility(binding = binding, visible = isSnoosendTipsFeatureEnabled)
            }

            is PaymentType.DebitCard -> {
                iconOfPayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.debit_card
                    )
                )
                subTitleView.text = getString(R.string.debit_card_label)

                updateTipsVisibility(binding = binding, visible = isSnoosendTipsFeatureEnabled)
            }

            is PaymentType.GooglePay -> {
                iconOfPayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.google_pay
                    )
                )
                subTitleView.text = getString(R.string.google_pay_label)

                updateTipsVisibility(binding = binding, visible = isSnoosendTipsFeatureEnabled)
            }

            is PaymentType.CreditCard -> {
                iconOfPayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        paymentType.labelRef
                    )
                )
                // Card entries show their own icon resource and card number instead of a fixed
                // label string.
                subTitleView.text = paymentType.cardNumber

                updateTipsVisibility(binding = binding, visible = isSnoosendTipsFeatureEnabled)
            }

            is PaymentType.Ooredoo -> {
                iconOfPayment.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ooredoo
                    )
                )
                subTitleView.text = getString(R.string.ooredoo_label)

                updateTipsVisibility(binding = binding, visible = isSnoosendTipsFeatureEnabled)
            }

            else -> Unit
        }
    }

    private fun handleDeliveryOrder(result: Resource<DeliveryOrderData>?) {
        // Null values are ignored; the handlers below reset the state to null, which calls this
        // observer again with null.
        result ?: return
        // The progress indicator shows only while Loading; it also blocks tip taps.
        binding.confirmBtnProgress.isVisible = result is Resource.Loading

        when (result) {
            is Resource.Success -> {
                with(result.data) {
                    // Clearing the state stops the same order result from being handled again, for
                    // example when the observer is reattached to a new view.
                    viewModel.orderCreationState.value = null

                    // The flag is read by blocking on each successful order, before the next step
                    // is chosen.
                    if (runBlocking {
                            featureManager.getFeature(CreateOrderAfterPaymentState::class.java)
                        }.isEnabled
                    ) {
                        // Flow where the order is created after the payment
                        when {
                            // In both flows a 3-D Secure challenge has priority over every
                            // payment-type branch.
                            threeDsVerification != null -> {
                                navigateToPaymentVerification(threeDsVerification)
                            }

                            viewModel.selectedPayment.value is PaymentType.DebitCard ||
                                    viewModel.selectedPayment.value is PaymentType.Ooredoo -> {
                                // A missing URL for a web-paid type ends on the fail screen when
                                // the tips flag is on and on a generic toast otherwise.
                                if (paymentUrl.isNullOrEmpty()) {
                                    if (isSnoosendTipsFeatureEnabled) {
                                        navigateToFailScreen()
                                    } else {
                                        ToastUtils.showToast(
                                            context = this@DeliveryCheckoutFragment,
                                            text = getString(R.string.generic_error_message)
                                        )
                                    }
                                } else {
                                    navigateToPaymentWebView(
                                        paymentUrl = paymentUrl,
                                        trackingHash = trackingHash
                                    )
                                }
                            }

                            else -> {
                                // Every other type, including cash, wallet, card and Google Pay,
                                // is treated as already paid and goes to success.
                                navigateToSuccessScreen()
                            }
                        }
                    } else { // Old flow: the order is created first, then the payment is initiated
                        when {
                            threeDsVerification != null -> {
                                navigateToPaymentVerification(threeDsVerification)
                            }

                            // Only the old flow charges a selected card here, after the order
                            // exists, using the order id as the payment method id.
                            viewModel.selectedPayment.value is PaymentType.CreditCard -> {
                                viewModel.payByCreditCard(
                                    paymentMethodId = id,
                                    paymentAmount = calculateTotalPrice().toInt()
                                )
                            }

                            viewModel.selectedPayment.value is PaymentType.DebitCard ||
                                    viewModel.selectedPayment.value is PaymentType.Ooredoo -> {
                                if (paymentUrl.isNullOrEmpty()) {
                                    if (isSnoosendTipsFeatureEnabled) {
                                        navigateToFailScreen()
                                    } else {
                                        ToastUtils.showToast(
                                            context = this@DeliveryCheckoutFragment,
                                            text = getString(R.string.generic_error_message)
                                        )
                                    }
                                } else {
                                    navigateToPaymentWebView(
                                        paymentUrl = paymentUrl,
                                        trackingHash = trackingHash
                                    )
                                }
                            }

                            else -> {
                                navigateToSuccessScreen()
                            }
                        }
                    }

                    // Sent after the navigation choice in both flows; priceTotal and tipsAmount
                    // come from the nav-arg price and the current tip value.
                    analyticsSender.send(
                        DeliveryAnalytics.OrderCreatedEvent(
                            orderId = id,
                            paymentMethod = viewModel.selectedPayment.value ?: PaymentType.None,
                            priceTotal = navArgs.checkoutData.price + walletDiscount(),
                            tariffType = navArgs.checkoutData.tariffType,
                            tipsAmount = walletDiscount(),
                        )
                    )
                }
            }

            is Resource.Error -> {
                val message = result.message

                // Resetting to null keeps the error from being shown again; with the tips flag on
                // every error ends on the fail screen, otherwise the server message or a generic
                // text is shown.
                viewModel.orderCreationState.value = null
                if (isSnoosendTipsFeatureEnabled) {
                    navigateToFailScreen()
                } else if (message != null) {
                    ToastUtils.showToast(this@DeliveryCheckoutFragment, message)
                } else {
                    ToastUtils.showToast(
                        context = this@DeliveryCheckoutFragment,
                        text = getString(R.string.generic_error_message)
                    )
                }
            }

            else -> {}
        }
    }

    private fun handlePaymentByCreditCard(result: Resource<PaymentOutcome>?) {
        result ?: return
        binding.confirmBtnProgress.isVisible = result is Resource.Loading

        when (result) {
            is Resource.Success -> {
                // postValue clears the state asynchronously on the main thread, so this observer
                // later receives null and returns early.
                viewModel.orderPaymentState.postValue(null)
                // Only a success or a 3-D Secure challenge leads anywhere; any other payment
                // result leaves the user on checkout.
                when (val payment = result.data.paymentResult) {
                    is CardPaymentStatus.Success -> {
                        navigateToSuccessScreen()
                    }

                    /*
                        Handling TDS verification
                    */
                    is CardPaymentStatus.ThreeDSChallenge -> {
                        navigateToPaymentVerification(payment.type)
                    }

                    else -> {}
                }
            }

            is Resource.Error -> {
                // The message, or the generic text when it is null, is used both for the toast and
                // for the failure event.
                val message = result.message ?: getString(R.string.generic_error_message)

                viewModel.orderPaymentState.postValue(null)

                if (isSnoosendTipsFeatureEnabled) {
                    navigateToFailScreen()
                } else {
                    ToastUtils.showToast(this@DeliveryCheckoutFragment, message)
                }

                analyticsSender.send(
                    DeliveryAnalytics.PaymentFailedEvent(
                        message = message,
                        paymentMethod = viewModel.selectedPayment.value ?: PaymentType.None
                    )
                )
            }

            else -> {}
        }
    }

    private fun handlePreorderTipClick(preorderTip: PreorderTip) {
        // Tip taps are ignored while an order or card payment is in progress, so the total cannot
        // change during payment.
        if (binding.confirmBtnProgress.isVisible) return

        // A custom tip opens the entry sheet with the current maximum (0 before price data exists)
        // and the current value; the entered amount returns through the CUSTOM_TIP_ENTERED
        // listener.
        if (preorderTip.isCustom) {
            findNavController().safeNavigate(
                CheckoutNavActions.factory.toCustomTipBottomSheet(
                    maxTipLimit = viewModel.orderPriceFlow.value?.maxAmountForTip ?: 0,
                    tipValue = preorderTip.value
                )
            )
        } else if (!preorderTip.isSelected) {
            // A preset tip is applied only if it is not already selected, so tapping the selected
            // tip does nothing.
            viewModel.selectEstimationTip(preorderTip)
        }
    }

    private fun handlePreorderTips(result: Resource<List<PreorderTip>?>) {
        if (!isSnoosendTipsFeatureEnabled) return

        when (result) {
            is Resource.Success -> with(binding) {
                val tips = result.data

                errorContainer.isVisible = false
                allViewsGroup.isVisible = true

                // A null list hides the tips row; an empty list is submitted but leaves the row's
                // visibility and the price summary as they were.
                if (tips == null) {
                    tipGroup.isVisible = false
                } else {
                    tipsAdapterV1.submitList(tips)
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
                                // The listener removes itself on the list's first layout after
                                // submission, so the scroll to the selected tip runs once for each
                                // result.
                                v.removeOnLayoutChangeListener(this)
                                setDriverTipsSelection(tips)
                            }
                        }
                    )

                    if (tips.isNotEmpty()) {
                        // A non-empty list updates the price summary with the selected tip before
                        // the row is shown.
                        viewModel.applyTipToPriceSummary()
                        tipGroup.isVisible = true
                    }
                }
            }

            is Resource.Error -> with(binding) {
                // Any tips error swaps the whole content for the error view, whose button reloads
                // the initial data.
                allViewsGroup.isVisible = false
                tipGroup.isVisible = false

                errorContainer.isVisible = true
            }

            else -> {}
        }
    }

    private fun initObservers() = with(viewModel) {
        // Every observer is bound to the view lifecycle, so it stops with the view and is
        // registered again on the next onViewCreated.
        orderCreationState.observe(viewLifecycleOwner, ::handleDeliveryOrder)
        orderPaymentState.observe(viewLifecycleOwner, ::handlePaymentByCreditCard)
        selectedPayment.observe(viewLifecycleOwner, ::handleCurrentPaymentType)
        paymentTypes.observe(viewLifecycleOwner, ::handleAllowedPaymentTypes)
        initialCashbackEstimation.observe(viewLifecycleOwner, ::handleCashbackAmount)
        estimationTips.observe(viewLifecycleOwner, ::handlePreorderTips)
        orderPriceFlow.observe(viewLifecycleOwner, ::updateCheckoutPriceData)

        // API 33 and later use the typed getParcelable, older releases the deprecated one; a
        // missing value or a non-PaymentType value is ignored.
        setFragmentResultListener("key_select_payment_type") { _, bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "key_selected_payment_type",
                    PaymentType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("key_selected_payment_type")
            }.let { it as? PaymentType }?.let(viewModel::selectPaymentType)
        }

        setFragmentResultListener("key_payment_verification_result") { _, bundle ->
            if (bundle.getBoolean("key_is_success", false)) {
                // On a successful verification the checkout event is sent by
                // navigateToSuccessScreen.

                if (findNavController().isCurrentDestination(R.id.deliveryCheckoutFragment)) {
                    navigateToSuccessScreen()
                } else {
                    val listener = object : NavController.OnDestinationChangedListener {
                        override fun onDestinationChanged(
                            controller: NavController,
                            destination: NavDestination,
                            arguments: Bundle?
                        ) {
                            // Navigates once on the first return to checkout and then unregisters
                            // itself.
                            if (destination.id == R.id.deliveryCheckoutFragment) {
                                navigateToSuccessScreen()
                                findNavController().removeOnDestinationChangedListener(this)
                            }
                        }
                    }
                    findNavController().addOnDestinationChangedListener(listener)
                    // The lifecycle observer removes the destination listener on ON_DESTROY if
                    // checkout was never reached again, so the controller does not keep calling
                    // into a destroyed fragment.
                    lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            findNavController().removeOnDestinationChangedListener(listener)
                        }
                    })
                }
            } else {
                // A failed verification ends on the fail screen when the tips flag is on;
                // otherwise the returned message, or a fixed text when it is null or empty, is
                // shown.
                if (isSnoosendTipsFeatureEnabled) {
                    navigateToFailScreen()
                } else {
                    val message = bundle.getString("key_message")

                    if (message.isNullOrEmpty()) {
                        ToastUtils.showToast(
                            context = this@DeliveryCheckoutFragment,
                            text = getString(R.string.empty_error_message)
                        )
                    } else {
                        ToastUtils.showToast(this@DeliveryCheckoutFragment, message)
                    }
                }
            }
        }

        // Bundle.getInt returns 0 when CUSTOM_TIP_VALUE is absent, so such a result selects a zero
        // tip.
        ToastUtils.setFragmentListener(
            this@DeliveryCheckoutFragment,
            "CUSTOM_TIP_ENTERED",
            R.id.deliveryCheckoutFragment,
        ) { result ->
            viewModel.updateTipSelection(result.getInt("CUSTOM_TIP_VALUE"))
        }
    }

    /**
     * Same code that placeOrder passes to the Google Pay request, pairing this receiver with that
     * request.
     */
    override val requestCode: GooglePayPaymentRequestCode
        get() = GooglePayPaymentRequestCode.DELIVERY_ORDER_FLOW_CHECKOUT

    override fun onPaymentResult(paymentResult: PaymentResult) {
        when (paymentResult) {
            is PaymentResult.Success -> {
                // The flag is read by blocking the calling thread; it decides whether the whole
                // result is sent as JSON or only the payment token.
                val payment = runBlocking {
                    featureManager.getFeature(GooglePayDeliveryOrderFlowState::class.java)
                }

                if (payment.useAccountVerified) {
                    // Both payloads go through submitPayment, which still refuses the order when
                    // no payment type is selected.
                    submitPayment(paymentData = paymentResult.toJson())
                } else {
                    submitPayment(paymentData = paymentResult.paymentToken)
                }
            }

            is PaymentResult.Failed -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.payment_failed),
                    Toast.LENGTH_SHORT
                ).show()
                // A failed Google Pay attempt creates no order; the user is told and the error is
                // passed to the view model.
                viewModel.reportGooglePayError(paymentResult)
            }

            is PaymentResult.Idle -> {}
        }
    }
}

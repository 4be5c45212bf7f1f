package com.calleria.cart.presentation.checkout

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.cart.CartEstimation
import app.cart.PreorderTip
import app.payment3.PaymentOutcome
import app.payment3.PaymentResult
import app.tip.TipAdapter
import com.calleria.NumberFormatUtil
import com.calleria.albevo.R
import com.calleria.cart.databinding.FragmentCheckoutBinding
import com.calleria.cart.di.CartComponentProvider
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.screen.CustomTipBottomSheet
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionTopUpSuccessStatusBehavior
import com.calleria.utils.model.Resource
import com.calleria.utils.toSavedStateViewModelFactory
import com.calleria.wallet.domain.entity.PaymentType
import com.albevo.analytics.AnalyticsSender
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.core.google_pay.GooglePayPaymentRequestCode
import com.albevo.core.google_pay.GooglePayResultReceiver
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.launch
import order.AddOrderData
import order.ThreeDSRequest
import java.time.LocalDateTime
import javax.inject.Inject
import payment2.PaymentResult as GooglePayResult

/**
 * The checkout screen of the cart: shows the estimation of the cart (items, delivery fee, total) and the chosen
 * payment type, and places the order. Its arguments (CheckoutFragmentArgs) seed the view model's
 * SavedStateHandle under the keys the view model reads ("delivery_type", "merchant").
 */
class CheckoutFragment : BaseFragment(R.layout.fragment_checkout), CheckoutTransactionStatusDelegate, GooglePayResultReceiver {

    @Inject
    internal lateinit var viewModelFactory: CheckoutViewModelHolder

    @Inject
    lateinit var store: UserStore

    @Inject
    lateinit var analytics: AnalyticsSender

    @Inject
    lateinit var featureToggle: FeatureManager

    @Inject
    lateinit var googlePay: GooglePayClient

    internal val viewModel: CheckoutViewModel by viewModels {
        val args = CheckoutFragmentArgs.fromBundle(requireArguments())
        viewModelFactory.toSavedStateViewModelFactory(this, bundleOf("delivery_type" to args.deliveryType, "merchant" to args.merchant))
    }

    private var binding: FragmentCheckoutBinding? = null

    /** The driver's tip the customer chose among the preset tips or entered on the custom tip sheet; added to the estimation's total and sent with the order. */
    private var tip = 0

    /** Set while the location check runs for a tap on the order button. */
    private var checkingLocation = false

    private val tipsAdapter = TipAdapter(TipsAdapterForwarder(this)::invoke)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so the view model factory is set when a restored
        // fragment first asks for its view model.
        (activity as CartComponentProvider).cartComponent.injectCheckoutFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCheckoutBinding.bind(view).also { binding = it }
        binding.preorderTipsList.adapter = tipsAdapter

        viewModel.menuItems.observe(viewLifecycleOwner, CartMenuObserver(this))
        viewModel.getCheckoutResult().observe(viewLifecycleOwner, EstimatedObserver(this))
        viewModel.getAllowedPaymentTypes().observe(viewLifecycleOwner, AllowedPaymentTypesObserver(this))
        viewModel.getPaymentResult().observe(viewLifecycleOwner, CreditCardPaymentObserver(this))
        viewModel.addOrderState.observe(viewLifecycleOwner, ::updateAddOrder)
        viewModel.getTipOptions().observe(viewLifecycleOwner, PreorderTipsObserver(this))
        viewLifecycleOwner.lifecycleScope.launch { observeDefaultPaymentType() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.navigationEvents.collect(NavigationRenderer(this@CheckoutFragment)) }
        binding.placeOrderButton.setOnClickListener { checkLocationAndPlaceOrder() }
        // The flag's location check: a device farther than its radius from the delivery address asks whether to keep it.
        viewModel.locationValidState.observe(viewLifecycleOwner) { far ->
            if (!checkingLocation) return@observe
            checkingLocation = false
            val address = store.deliveryAddress
            if (!far || address == null) return@observe placeOrder()
            viewLifecycleOwner.lifecycleScope.launch {
                findNavController().navigate(CheckoutFragmentDirections.checkAddressBottomSheet(
                    address, featureToggle.fetchDarkModeState().mapsCustomStylesEnabled))
            }
        }
        setFragmentResultListener("check_address_action") { _, bundle ->
            if (bundle.getBoolean("key_keep_address")) placeOrder()
            else findNavController().navigate(CheckoutFragmentDirections.deliveryLocationCheckoutV1(store.deliveryAddress))
        }
        // Change payment type: the payment-type sheet answers with the chosen type.
        binding.paymentTypeContainer.setOnClickListener {
            val current = (viewModel.observePaymentType().value as? Resource.Success)?.data ?: return@setOnClickListener
            val args = CheckoutFragmentArgs.fromBundle(requireArguments())
            findNavController().navigate(CheckoutFragmentDirections.selectPaymentTypeNavV1(
                current, (viewModel.getAllowedPaymentTypes().value as? Resource.Success)?.data, args.merchant.id, args.deliveryType))
        }
        setFragmentResultListener("key_select_payment_type") { _, bundle ->
            (bundle.getParcelable<PaymentType>("key_selected_payment_type"))?.let(viewModel::selectPaymentType)
        }
        // Tip: the custom tip sheet, capped at the estimation's maximum tip.
        binding.titleTipsText.setOnClickListener {
            val estimation = (viewModel.getCheckoutResult().value as? Resource.Success)?.data ?: return@setOnClickListener
            findNavController().navigate(CheckoutFragmentDirections.customTipBottomSheet(estimation.maxAmountForTip, tip))
        }
        // The card's 3-D Secure page, the payment web page and the transaction status answer here; a closed paid status opens the tracking.
        setFragmentResultListener("key_payment_verification_result") { _, bundle ->
            if (bundle.getBoolean("key_is_success")) showPaid() else showNotPaid(bundle.getString("key_message"))
        }
        // An Ooredoo page answers with its redirect, which the server checks (completeOoredooPayment).
        setFragmentResultListener("payment_fragment_result") { _, bundle ->
            val ooredooUrl = bundle.getString("payment_ooredoo_url")
            when {
                !ooredooUrl.isNullOrEmpty() -> viewModel.completeOoredooPayment(ooredooUrl)
                bundle.getBoolean("payment_status") -> showPaid()
                else -> showNotPaid(null)
            }
        }
        viewModel.getOoredooResult().observe(viewLifecycleOwner) { if (it is Resource.Success) { if (it.data) showPaid() else showNotPaid(null) } }
        setFragmentResultListener("DISMISSED") { _, bundle ->
            if (bundle.getBoolean("DISMISSED") && bundle.getInt("ORDER_ID", -1) > 0) toTracking()
        }
        setFragmentResultListener(CustomTipBottomSheet.CUSTOM_TIP_ENTERED) { _, bundle ->
            tip = bundle.getInt(CustomTipBottomSheet.CUSTOM_TIP_VALUE)
            viewModel.resetTips()
            (viewModel.getCheckoutResult().value as? Resource.Success)?.data?.let { showTotal(it.grandTotal) }
        }
    }

    fun renderNavigation(event: CheckoutNavigation) {
        if (event is CheckoutNavigation.LaunchCartChanges) {
            findNavController().navigate(CheckoutFragmentDirections.cartChanges(event.launcher))
        }
    }

    fun updateViewsByDefaultPaymentTypeState(state: Resource<PaymentType>?) {
        val binding = binding ?: return
        val type = (state as? Resource.Success)?.data
        binding.paymentTypeText.text = type?.getDisplayName().orEmpty()
        binding.placeOrderButton.isEnabled = type != null && !type.isNone()
    }

    fun updateCart(menu: List<MenuData>) {
        binding?.itemsCountText?.text = getString(R.string.checkout_items_count, menu.size)
    }

    fun updateEstimated(result: Resource<CartEstimation>) {
        val binding = binding ?: return
        binding.progress.isVisible = result is Resource.Loading
        when (result) {
            is Resource.Success -> {
                binding.listPriceText.text = NumberFormatUtil.formatPriceDecimal(result.data.subtotal, requireContext())
                binding.deliveryFeeValue.text = NumberFormatUtil.formatPriceDecimal(result.data.deliveryPrice.toDouble(), requireContext())
                showTotal(result.data.grandTotal)
            }
            is Resource.Failure -> showError(result.message)
            is Resource.Error -> showError(result.message)
            else -> Unit
        }
    }

    /** The view model picks the default type from the allowed ones; a failed load shows its reason. */
    fun handleAllowedPaymentTypes(state: Resource<AllowedPaymentTypes>) {
        when (state) {
            is Resource.Failure -> showError(state.message)
            is Resource.Error -> showError(state.message)
            else -> Unit
        }
    }

    /** The estimation's preset driver tips in a row; none (or the feature off) hides the row. A selected one is the tip. */
    fun handlePreorderTips(state: Resource<List<PreorderTip>?>) {
        val tips = (state as? Resource.Success)?.data.orEmpty()
        tipsAdapter.submitList(tips)
        binding?.preorderTipsList?.isVisible = tips.isNotEmpty()
        tips.firstOrNull { it.isSelected }?.let { tip = it.value }
    }

    /** A preset tip tapped becomes the tip (tapped again, none); the total follows. */
    private fun handlePreorderTipClick(chosen: PreorderTip) {
        viewModel.toggleTip(chosen)
        tip = if (chosen.isSelected) 0 else chosen.value
        (viewModel.getCheckoutResult().value as? Resource.Success)?.data?.let { showTotal(it.grandTotal) }
    }

    /** A card payment in progress shows the progress; one asking for 3-D Secure opens its page; a refused one shows the reason. */
    fun creditCardPaymentState(state: Resource<PaymentOutcome>?) {
        binding?.progress?.isVisible = state is Resource.Loading
        when (state) {
            is Resource.Success -> when (val result = state.data.paymentResult) {
                is PaymentResult.ThreeDSChallenge -> findNavController().navigate(
                    CheckoutFragmentDirections.paymentVerificationNav(result.type, viewModel.getActiveOrderId()))
                else -> showPaid()
            }
            is Resource.Failure -> showNotPaid(state.message)
            is Resource.Error -> showError(state.message)
            else -> Unit
        }
    }

    private fun showTotal(grandTotal: Double) {
        val binding = binding ?: return
        binding.tipAmountText.text = if (tip > 0) NumberFormatUtil.formatPriceDecimal(tip.toDouble(), requireContext()) else ""
        binding.totalPriceText.text = getString(
            R.string.checkout_total,
            NumberFormatUtil.formatPriceDecimal(grandTotal + tip, requireContext())
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun checkLocationAndPlaceOrder() {
        viewLifecycleOwner.lifecycleScope.launch {
            val check = featureToggle.fetchCheckLocationBeforeOrder()
            if (!check.isEnabled()) return@launch placeOrder()
            checkingLocation = true
            viewModel.checkCurrentLocation(check.checkingRadius)
        }
    }

    /** Google Pay asks the device's payment sheet first; its token goes with the order (onPaymentResult). */
    private fun placeOrder(googlePayToken: String? = null) {
        val paymentType = (viewModel.observePaymentType().value as? Resource.Success)?.data ?: return
        if (paymentType is PaymentType.GooglePay && googlePayToken == null) {
            return googlePay.requestPayment(requireActivity(), payment.PaymentParams(total(), paymentType.gateway, paymentType.allowedData), requestCode)
        }
        val merchant = viewModel.getMerchantLiveData().value
        val address = store.deliveryAddress
        viewModel.setPaymentMethod(paymentType)
        viewModel.checkoutTrack(paymentType)
        viewModel.addOrder(
            AddOrderData(
                paymentType = paymentType,
                googlePayPaymentToken = googlePayToken,
                addressId = address?.id,
                address = address?.address,
                merchantId = merchant?.id ?: viewModel.menuItems.value?.firstOrNull()?.merchantId ?: 0,
                products = viewModel.menuItems.value.orEmpty().size,
                preorderTip = tip.takeIf { it > 0 },
                cutleryOptionsCount = viewModel.getCutleryOptionsCount(),
                taldeTecCarData = viewModel.getTaldeTecCarData(),
            )
        )
    }

    /**
     * A placed order is kept as the one to rate (UserStore.createOrderIfNewer, read by the rating
     * sheet and the merchant's reviews page); by payment type it opens the 3-D Secure page, pays by the
     * saved card, opens the payment web page or its tracking screen (the cart activity finishes behind
     * it); a refused one shows the server's reason.
     */
    fun updateAddOrder(state: Resource<ThreeDSRequest>?) {
        binding?.progress?.isVisible = state is Resource.Loading
        binding?.placeOrderButton?.isEnabled = state !is Resource.Loading
        when (state) {
            is Resource.Success -> with(CheckoutFragmentArgs.fromBundle(requireArguments()).merchant) {
                store.createOrderIfNewer(viewModel.getActiveOrderId(), id, name, englishName, imageUrl.orEmpty(),
                    businessUnitId, mainCategoryId, isViewOrSubCategory)
                val paymentType = (viewModel.observePaymentType().value as? Resource.Success)?.data
                val url = state.data.reference
                when {
                    state.data.type != null -> findNavController().navigate(
                        CheckoutFragmentDirections.paymentVerificationNav(state.data.type, state.data.limit))
                    // The card payment's second value reaches the server as the saved card's id (PayByCreditCardBody.cardId).
                    paymentType is PaymentType.CreditCard -> viewModel.payByCreditCard(state.data.limit, paymentType.id)
                    !url.isNullOrEmpty() -> findNavController().navigate(CheckoutFragmentDirections.paymentWebPageNav(
                        PaymentWebViewLauncher(url = url, orderId = state.data.limit, totalPrice = total())))
                    else -> toTracking()
                }
            }
            is Resource.Failure -> showError(state.message)
            is Resource.Error -> showError(state.message)
            else -> Unit
        }
    }

    private fun toTracking() = findNavController().navigate(
        CheckoutFragmentDirections.trackingOrder(viewModel.getActiveOrderId(), "checkout", true)
    )

    private fun total() = ((viewModel.getCheckoutResult().value as? Resource.Success)?.data?.grandTotal ?: 0.0) + tip

    /** The paid order's transaction status; closing it opens the tracking (the "DISMISSED" answer). */
    private fun showPaid() = showTransactionStatusDialog(
        TransactionTopUpSuccessStatusBehavior(total(), LocalDateTime.now(), orderId = viewModel.getActiveOrderId()))

    private fun showNotPaid(message: String?) {
        showError(message)
        showTransactionStatusDialog(TransactionErrorStatusBehavior(LocalDateTime.now(), description = message))
    }

    override val requestCode: GooglePayPaymentRequestCode
        get() = GooglePayPaymentRequestCode.MAIN_ORDER_FLOW_CHECKOUT

    override fun onPaymentResult(result: GooglePayResult) {
        when (result) {
            is GooglePayResult.Success -> placeOrder(result.paymentToken)
            is GooglePayResult.Failed -> {
                viewModel.onGooglePayError(result)
                showNotPaid(getString(R.string.unable_to_get_payment_info))
            }
            is GooglePayResult.Idle -> Unit
        }
    }

    private fun showError(message: String?) {
        binding?.errorText?.apply {
            text = message.orEmpty()
            isVisible = !message.isNullOrEmpty()
        }
    }

    companion object {
        @JvmStatic
        fun onTipSelected(fragment: CheckoutFragment, tip: PreorderTip) = fragment.handlePreorderTipClick(tip)
    }
}

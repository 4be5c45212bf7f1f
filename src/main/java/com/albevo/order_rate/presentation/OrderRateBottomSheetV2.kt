/*
 * Shows a bottom sheet that lets the user rate a finished order with one of three smileys, pick
 * reasons or write a comment, and optionally pay a delivery tip. The fragment turns clicks, text
 * edits and fragment results into calls on OrderRateViewModel. It observes the view model's
 * LiveData and flows to update the tips list, payment method row, wallet row and confirm button
 * progress. One-off effects from eventFlow are turned into navigation to the tip, payment-type,
 * verification and web-payment screens, or into a Google Pay request. The Google Pay outcome comes
 * back through onPaymentResult. Dependency injection in onCreate must finish before anything reads
 * viewModel, because its factory uses the injected viewModelFactory.
 */
package com.albevo.order_rate.presentation

import com.albevo.order_rate.presentation.adapter.ReasonItem
import tips.TipsAdapter
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.carousel.ItemListAdapter
import app.cart.PreorderTip
import com.calleria.NumberFormatUtil
import com.calleria.ToastUtils
import com.calleria.setBackgroundTint
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectInViewLifecycle
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import com.calleria.wallet.domain.entity.PaymentType
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.core.google_pay.GooglePayPaymentRequestCode
import com.albevo.core.google_pay.GooglePayResultReceiver
import com.albevo.order_rate.di.DaggerOrderRateComponent
import com.albevo.order_rate.di.RateOrderDependencies
import databinding.FragmentBottomOrderRateV2Binding
import javax.inject.Inject
import orderrate.R
import payment2.PaymentResult
import app.result2.Result2
import fragment.binding.viewBinding

internal class OrderRateBottomSheetV2 : BottomSheetDialogFragment(), GooglePayResultReceiver {

    /**
     * The binding is tied to the inflated layout, so it can only be used from onViewCreated until
     * the view is destroyed.
     */
    private val binding by viewBinding(FragmentBottomOrderRateV2Binding::bind)

    private val args by navArgs<OrderRateBottomSheetV2Args>()
    /**
     * The view model's saved state is seeded with the launcher from the navigation arguments under
     * the key "order_rate_args". The view model is created lazily on first access.
     */
    private val viewModel: OrderRateViewModel by viewModels {
        createSavedStateFactory(viewModelFactory, this, bundleOf("order_rate_args" to args.rateOrderLauncher))
    }
    /**
     * This adapter is built when the fragment is constructed, not lazily, and sends every tip tap
     * to handleDeliveryTipClick.
     */
    private val tipsAdapterV1 = TipsAdapter(::handleDeliveryTipClick)
    private val reasonAdapter by lazyNone { ItemListAdapter() }

    @Inject
    internal lateinit var viewModelFactory: OrderRateView
    @Inject
    internal lateinit var googlePayClient: GooglePayClient

    /**
     * This is the same code that processNavigationEvents passes to googlePayClient.requestPayment,
     * so both sides name one Google Pay flow.
     */
    override val requestCode: GooglePayPaymentRequestCode
        get() = GooglePayPaymentRequestCode.TIPS_AFTER_DELIVERY

    /**
     * A successful Google Pay result pays the tip with the returned token. A failure shows a
     * localized error and is also reported to the view model. Idle is ignored.
     */
    override fun onPaymentResult(paymentResult: PaymentResult) {
        when (paymentResult) {
            is PaymentResult.Success -> viewModel.payTip(paymentResult.paymentToken)
            is PaymentResult.Failed -> {
                viewModel.showTransactionError(getString(R.string.payment_failed))
                viewModel.reportGooglePayError(paymentResult)
            }
            is PaymentResult.Idle -> {}
        }
    }

    companion object {}

    override fun getTheme(): Int = R.style.OrderRateBottomSheetTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws if no dependencies of this type are registered for this fragment, so the
        // sheet can't open without them.
        val rateOrderDependencies =
            ComponentDependencyLookup.findDependencies(this)[RateOrderDependencies::class.java] as RateOrderDependencies
        DaggerOrderRateComponent.builder()
            .create(rateOrderDependencies)
            .injectBottomSheet(this)

        // Injection runs before super.onCreate, so viewModelFactory and googlePayClient are set
        // before any later callback touches viewModel.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_bottom_order_rate_v2, group, false)

    /**
     * Tracking and clearing the last order ID run on every dismissal: skip, confirm with no tip,
     * the DISMISSED result, or a swipe away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.trackRatingSubmitted()
        viewModel.clearLastOrderId()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()

        // While tips load, the progress bar is shown. On failure, a toast is shown and the bar
        // hidden. On success, the bar is hidden and the list handed to the tips adapter.
        viewModel.getTipsLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is Result2.Loading -> binding.progressBar.setVisibility(View.VISIBLE)
                is Result2.Failure -> {
                    ToastUtils.showToast(this, getString(R.string.tips_loading_error))
                    binding.progressBar.setVisibility(View.GONE)
                }
                is Result2.Success -> {
                    binding.progressBar.setVisibility(View.GONE)
                    tipsAdapterV1.submitList(it.data)
                }
            }
        }
        viewModel.getOrderInfoLiveData().observe(viewLifecycleOwner) { binding.nameLabel.text = it?.merchantName }
        viewModel.getPaymentTypeLiveData().observe(viewLifecycleOwner) { it?.let(::updatePaymentTypeUi) }
        // The confirm button shows a spinner only while a payment is Loading. Both Success and
        // Failure restore it before the view model reports the outcome.
        viewModel.getPaymentResultLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is Result2.Failure -> {
                    hideConfirmProgress()
                    viewModel.showTransactionError()
                }
                is Result2.Loading -> showConfirmProgress()
                is Result2.Success -> {
                    hideConfirmProgress()
                    viewModel.showTopUpSuccess()
                }
            }
        }
        viewModel.eventFlow.collectWithLifecycle(lifecycle, ::processNavigationEvents)
        // The wallet row and its formatted balance follow the UI state on every emission.
        // updatePaymentVisibility reads the same state's current value directly.
        viewModel.getUiState().collectInViewLifecycle(this) {
            binding.walletContainer.setVisibility(if (it.isVisible) View.VISIBLE else View.GONE)
            binding.footerLabel.text = NumberFormatUtil.formatDecimal(it.walletAmount)
        }

        // Ratings 1 and 2 show the reasons list (switch row) and hide the free-text row. Rating 3
        // does the reverse. Any other value, including null, changes nothing. In every handled
        // case the confirm button is shown, even if updatePaymentVisibility hid it earlier.
        viewModel.getRatingLiveData().observe(viewLifecycleOwner) {
            when (it) {
                1, 2 -> {
                    when (it) {
                        1 -> highlightSelectedSmiley(binding.ivSmile1, binding.ivSmile2, binding.ivSmile3)
                        2 -> highlightSelectedSmiley(binding.ivSmile2, binding.ivSmile1, binding.ivSmile3)
                    }
                    binding.toggleRowBinding.root.setVisibility(View.GONE)
                    binding.switchRowBinding.root.setVisibility(View.VISIBLE)
                    binding.confirmBtn.setVisibility(View.VISIBLE)
                }
                3 -> {
                    highlightSelectedSmiley(binding.ivSmile3, binding.ivSmile1, binding.ivSmile2)
                    binding.toggleRowBinding.root.setVisibility(View.VISIBLE)
                    binding.switchRowBinding.root.setVisibility(View.GONE)
                    binding.confirmBtn.setVisibility(View.VISIBLE)
                }
            }
        }

        // From API 33 the type-safe getParcelable is used. Older versions fall back to the
        // deprecated call with a safe cast. If there is no PaymentType, the lambda returns and the
        // selection stays unchanged.
        ToastUtils.listenForResult(this, "key_select_payment_type", R.id.order_rate_bottom_sheet) { bundle ->
            val paymentType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "key_selected_payment_type",
                    PaymentType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("key_selected_payment_type") as? PaymentType
            } ?: return@listenForResult
            viewModel.selectPaymentType(paymentType)
        }

        // Both payment result keys are handled the same way: a missing flag counts as failure, and
        // the confirm spinner is cleared whatever the outcome.
        ToastUtils.listenForResult(this, "key_payment_verification_result", R.id.order_rate_bottom_sheet) { bundle ->
            val paymentStatus = bundle.getBoolean("key_is_success", false)
            if (paymentStatus) {
                viewModel.showTopUpSuccess()
            } else {
                viewModel.showTransactionError()
            }
            hideConfirmProgress()
        }

        ToastUtils.listenForResult(this, "payment_fragment_result", R.id.order_rate_bottom_sheet) { bundle ->
            val paymentStatus = bundle.getBoolean("payment_status", false)
            if (paymentStatus) {
                viewModel.showTopUpSuccess()
            } else {
                viewModel.showTransactionError()
            }
            hideConfirmProgress()
        }

        // getInt returns 0 when the value is missing. A custom tip of 0 therefore hides the
        // payment rows and the confirm button, while for example 5 shows them.
        ToastUtils.listenForResult(this, "CUSTOM_TIP_ENTERED", R.id.order_rate_bottom_sheet) { bundle ->
            val customTip = bundle.getInt("CUSTOM_TIP_VALUE")
            viewModel.selectTip(customTip)
            updatePaymentVisibility(customTip > 0)
        }

        ToastUtils.listenForResult(this, "DISMISSED", R.id.order_rate_bottom_sheet) { bundle ->
            val dismissed = bundle.getBoolean("DISMISSED", false)
            if (dismissed) dismiss()
        }
    }

    /**
     * When visible is true, the payment-method row is shown unless the wallet is the selected
     * type, and the wallet row follows the UI state. When false, both rows are hidden. The confirm
     * button always follows the flag.
     */
    private fun updatePaymentVisibility(visible: Boolean) {
        if (visible) {
            if (viewModel.getPaymentTypeLiveData().value !is PaymentType.AlbevoWallet) {
                binding.paymentTypeContainer.setVisibility(View.VISIBLE)
            }
            binding.walletContainer.setVisibility(if (viewModel.getUiState().value.isVisible) View.VISIBLE else View.GONE)
        } else {
            binding.paymentTypeContainer.setVisibility(View.GONE)
            binding.walletContainer.setVisibility(View.GONE)
        }
        binding.confirmBtn.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * The button's label is replaced by a 14 px spinner in the button progress color until
     * hideConfirmProgress restores the confirm text.
     */
    private fun showConfirmProgress() {
        // Progress indicator parameters for the confirm button
        binding.confirmBtn.showProgress {
            progressRadiusPx = 14
            progressColorRes = R.color.button_progress
        }
    }

    private fun hideConfirmProgress() {
        binding.confirmBtn.hideProgress(R.string.confirm)
        binding.confirmBtn.isClickable = true
    }

    /**
     * Reasons are stored in the view model as resolved text, not resource IDs, so adding and
     * removing the same ID always resolves to the same string.
     */
    private fun updateSelectedReasonList(@StringRes stringId: Int, isChecked: Boolean) {
        val reason = getString(stringId)
        if (isChecked) {
            viewModel.addReason(reason)
        } else {
            viewModel.removeReason(reason)
        }
    }

    /**
     * A custom tip is handed to the view model's tip flow with its current value, and the payment
     * rows are left as they are. A preset tip is selected at once and shows the payment rows only
     * when its value is above 0.
     */
    private fun handleDeliveryTipClick(tip: PreorderTip) {
        if (tip.isCustom) {
            viewModel.openTipFlow(tip.value)
        } else {
            viewModel.selectTipOption(tip)
            updatePaymentVisibility(tip.value > 0)
        }
    }

    private fun updatePaymentTypeUi(paymentType: PaymentType) {
        // The row is hidden only when no rating is set and the tip is 0 or less. For example, a
        // rating of 2 with a 0 tip still shows it. The wallet case then hides it regardless of
        // this check.
        val emptyPayment = viewModel.getRatingLiveData().value == null && viewModel.tipAmount <= 0
        binding.paymentTypeContainer.setVisibility(if (emptyPayment) View.GONE else View.VISIBLE)
        when (paymentType) {
            PaymentType.AlbevoWallet -> binding.paymentTypeContainer.setVisibility(View.GONE)
            is PaymentType.CreditCard -> {
                binding.avatarImage.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), paymentType.labelRef)
                )
                binding.headerLabel.text = paymentType.cardNumber
            }
            is PaymentType.GooglePay -> {
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_google_pay))
                binding.headerLabel.text = getString(R.string.google_pay)
            }
            is PaymentType.Ooredoo -> {
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_ooredoo))
                binding.headerLabel.text = getString(R.string.ooredoo)
            }
            PaymentType.Cash -> {
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cash))
                binding.headerLabel.text = getString(R.string.cash)
            }
            PaymentType.DebitCard -> {
                binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_debit_card))
                binding.headerLabel.text = getString(R.string.debit_card)
            }
            PaymentType.None -> {}
        }
    }

    /**
     * Each effect maps to exactly one action. Five are navigation destinations built from the
     * effect's data. Google Pay instead starts the payment sheet on the host activity.
     */
    private fun processNavigationEvents(effect: OrderRateEffect) {
        when (effect) {
            is OrderRateEffect.TipValues -> NavigationUtils.navigate(
                findNavController(),
                OrderRateNavDirections.customTipBottomSheet(
                    effect.maxAmount,
                    effect.currentValue
                )
            )
            is OrderRateEffect.PaymentTypeSelectionEffect -> NavigationUtils.navigate(
                findNavController(),
                OrderRateNavDirections.selectPaymentType(
                    effect.currentPaymentType,
                    effect.allowedPaymentTypes,
                    effect.merchantId,
                    null
                )
            )
            is OrderRateEffect.TransactionStatusEffect -> NavigationUtils.navigate(
                findNavController(),
                OrderRateNavDirections.transactionStatus(effect.transactionStatusBehavior)
            )
            is OrderRateEffect.ThreeDSVerificationEffect -> NavigationUtils.navigate(
                findNavController(),
                OrderRateNavDirections.paymentVerification(
                    effect.threeDSVerification
                )
            )
            is OrderRateEffect.PaymentWebPageEffect -> NavigationUtils.navigate(
                findNavController(),
                OrderRateNavDirections.paymentWebPage(
                    effect.paymentWebViewLauncher
                )
            )
            is OrderRateEffect.GooglePayPaymentEffect -> {
                googlePayClient.requestPayment(
                    requireActivity(),
                    effect.googlePayPaymentParams,
                    GooglePayPaymentRequestCode.TIPS_AFTER_DELIVERY
                )
            }
        }
    }

    /**
     * Only the chosen smiley gets the selected tint and full opacity. The other two are faded to
     * 20% opacity.
     */
    private fun highlightSelectedSmiley(selectedSmiley: View, vararg otherSmilies: View) {
        selectedSmiley.setAlpha(1f)
        selectedSmiley.setBackgroundTint(R.color.selected_smile)
        otherSmilies.forEach {
            it.setAlpha(0.2f)
        }
    }

    private fun initUI() {
        binding.ivSmile1.setOnSafeClickListener { viewModel.setRating(1) }
        binding.ivSmile2.setOnSafeClickListener { viewModel.setRating(2) }
        binding.ivSmile3.setOnSafeClickListener { viewModel.setRating(3) }
        // With a tip of 0 or less, confirm just closes the sheet. Otherwise Google Pay goes
        // through its own request path, and any other method pays directly.
        binding.confirmBtn.setOnSafeClickListener {
            if (viewModel.tipAmount <= 0) dismiss()
            else if (viewModel.getPaymentTypeLiveData().value is PaymentType.GooglePay) {
                viewModel.payWithGooglePay()
            } else {
                viewModel.payTip()
            }
        }
        binding.skipBtn.setOnSafeClickListener { dismiss() }
        binding.paymentTypeContainer.setOnSafeClickListener {
            viewModel.trackPaymentType()
            viewModel.continueToPayment()
        }
        // Turning the switch on selects the wallet as the payment type. Turning it off asks the
        // view model to reset the choice.
        binding.switchView.setOnCheckedChangeListener { isChecked ->
            if (isChecked) {
                viewModel.selectPaymentType(PaymentType.AlbevoWallet)
            } else {
                viewModel.resetPaymentType()
            }
        }
        binding.recyclerList.adapter = tipsAdapterV1
        binding.switchRowBinding.recyclerView.apply {
            isNestedScrollingEnabled = true
            adapter = reasonAdapter
            // If the divider drawable can't be loaded, the decoration keeps its default divider.
            addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let { setDrawable(it) }
            })
        }
        // The reasons are read once, from the current LiveData value at setup, so later changes to
        // that LiveData don't reach the list. A null value gives an empty list.
        val adapterData = viewModel.getReasonsLiveData().value.orEmpty().map {
            ReasonItem(it.first, it.second, binding.switchRowBinding.recyclerView.context, ::updateSelectedReasonList)
        }
        reasonAdapter.setItems(adapterData)
        // Both comment fields write to the same comment in the view model, so the field edited
        // last decides the stored text.
        binding.root.findViewById<EditText>(R.id.comment_edit_text).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateComment(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.toggleRowBinding.multiLineEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateComment(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}

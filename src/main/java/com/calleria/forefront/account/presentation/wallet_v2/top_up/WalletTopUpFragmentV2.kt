/*
 * Runs the wallet top-up screen, where the user types an amount or picks a preset and then submits
 * it for payment. Typing clears the view model's preset selection, and picking a preset writes its
 * amount back into the field. Proceed reads the digits from the field, rejects zero and passes the
 * whole amount to the view model. When the top-up feature flag is on, the fragment also navigates
 * to payment types. Otherwise it waits for the view model's checkout state and opens the returned
 * payment URL. Payment outcomes arrive through fragment result listeners and are shown as a
 * success or error status dialog.
 */
package com.calleria.forefront.account.presentation.wallet_v2.top_up

import app.carousel.SpacingItemDecoration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calleria.ToastUtils
import com.calleria.formatDecimal
import com.calleria.runWhenAtLeast
import com.calleria.forefront.R
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.wallet.WalletDirections
import com.calleria.forefront.account.presentation.wallet_v2.CompositeFocusListener
import com.calleria.forefront.account.presentation.wallet_v2.EndIconFocusListener
import com.calleria.forefront.account.presentation.wallet_v2.registerPaymentResultListener
import com.calleria.forefront.account.presentation.wallet_v2.TransactionStatusDelegate
import com.calleria.forefront.account.presentation.wallet_v2.applyHelperTextAndActivation
import com.calleria.forefront.account.presentation.wallet_v2.transfer.adapter.WalletAmountAdapter
import com.calleria.forefront.account.presentation.wallet_v2.transfer.adapter.WalletAmountListItem
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionTopUpSuccessStatusBehavior
import com.calleria.utils.NavigationUtils
import com.calleria.utils.digitsOnly
import com.calleria.utils.dpToPxInt
import com.calleria.utils.hideKeyboard
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import com.calleria.wallet.data.ResultHolder
import com.calleria.wallet.domain.entity.WalletGiftInfo
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.textfield.TextInputLayout
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.ui.binding6.FragmentWalletTopUpV2Binding
import app.result2.Result2
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import fragment.binding.viewBinding
import inputmask.AmountInputWatcher
import app.featureflags3.TopUpWalletFeature

class WalletTopUpFragmentV2 : BaseFragment(R.layout.fragment_wallet_top_up_v2), TransactionStatusDelegate {

    @Inject
    lateinit var walletBalanceHolder: ResultHolder

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var viewModelProvider: Provider<WalletTopUpViewModelV2>

    private val binding: FragmentWalletTopUpV2Binding by viewBinding(FragmentWalletTopUpV2Binding::bind)

    /**
     * The factory is built when the fragment is constructed, but it reads viewModelProvider only
     * when the view model is first created. Injection in onCreate must therefore happen before the
     * first access to viewModel, which here is in onViewCreated.
     */
    private val viewModelFactory = ViewModelFactory(this)

    private val viewModel: WalletTopUpViewModelV2 by viewModels(
        factoryProducer = { viewModelFactory }
    )

    private val amountAdapter: WalletAmountAdapter by lazy {
        WalletAmountAdapter(::onAmountsListItemClicked)
    }

    /**
     * Backs the loading property required by TransactionStatusDelegate.
     */
    private var sendingInProgress: Boolean = false

    override val loading: Boolean
        get() = sendingInProgress

    override val rootView: View
        get() = binding.fieldAmount

    private val giftInfo: WalletGiftInfo = WalletGiftInfo()

    /**
     * The flag is read from featureManager on first access and then kept for the fragment's
     * lifetime, so featureManager must already be injected by then.
     */
    private val isTopUpWalletEnabled: Boolean by lazyNone {
        featureManager.getFeature<TopUpWalletFeature>().isEnabled()
    }

    /**
     * Injection runs before super.onCreate so the injected fields are set before any base-class
     * work. The host activity must implement ProfileScreenComponentHolder, or the cast throws
     * ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectWalletTopUpFragmentV2(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        setupAmountField()
        setupAmountList()
        // With the flag off, Proceed is enabled only while the field has text. This call sets the
        // initial state, and the afterTextChanged watcher keeps it current.
        if (!isTopUpWalletEnabled) updateProceedButton()

        binding.layoutAmount.setHintTextAppearance(R.style.HintTextAppearance)

        binding.btnProceed.setOnSafeClickListener {
            submitTopUp()
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Give the screen a moment before touching the amount field's keyboard
        lifecycleScope.launch {
            delay(500)
            runWhenAtLeast(Lifecycle.State.STARTED) {
                binding.fieldAmount.hideKeyboard()
            }
        }
        // The date from the payment result is passed on to the dialog, so the dialog shows that
        // date rather than the current time.
        registerPaymentResultListener(featureManager) { isSuccessful, date ->
            if (isSuccessful) {
                showTransactionSuccess(date)
            } else {
                showTransactionError(date)
            }
        }
        // Pops this screen only when the returned bundle carries true under the DISMISSED key; a
        // false value leaves the screen in place.
        ToastUtils.setResultListener(this@WalletTopUpFragmentV2, "DISMISSED", R.id.walletTopUpFragmentV2) { bundle ->
            if (bundle.getBoolean("DISMISSED")) {
                findNavController().popBackStack()
            }
        }
        // This result carries no date, so both dialogs fall back to LocalDateTime.now().
        setFragmentResultListener("choose_payment_result") { _, bundle ->
            val result = bundle.getBoolean("payment_status")
            if (result) {
                showTransactionSuccess()
            } else {
                showTransactionError()
            }
        }

    }

    private fun setupObservers() {
        observeWalletBalance()
        observeSendingTransferStatus()
        observeTransferAmounts()
        observeErrorMessages()
    }

    private fun observeSendingTransferStatus() {
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and restarts with a new view. Loading shows the spinner on Proceed and disables the
        // button only when the flag is off. Every other state re-enables the button and restores
        // its label.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { status ->

                if (status is Result2.Loading) {
                    if (!isTopUpWalletEnabled) {
                        binding.btnProceed.isEnabled = false
                    }
                    binding.btnProceed.showProgress {
                        progressRadiusPx = 16
                        progressColorRes = R.color.progress_button
                    }
                } else {
                    binding.btnProceed.isEnabled = true
                    binding.btnProceed.hideProgress(R.string.proceed)
                }

                if (status is Result2.Success) {
                    val checkoutResponse = status.data
                    val paymentUrl = checkoutResponse.url
                    // A success with no URL shows the response message instead of opening payment.
                    // With a URL, a null transactionId is sent as an empty string.
                    if (paymentUrl == null) {
                        ToastUtils.showErrorToast(this@WalletTopUpFragmentV2, checkoutResponse.message)
                    }
                    else {
                        launchPaymentWebView(paymentUrl, checkoutResponse.transactionId.orEmpty())
                    }
                }
                if (status is Result2.Failure) {
                    status.message?.let {
                        ToastUtils.showToast(this@WalletTopUpFragmentV2, it)
                    }
                }
            }
        }
    }

    private fun observeWalletBalance() {
        // On Failure only the spinner is hidden, so balance and currency stay invisible if a
        // Loading state came before.
        walletBalanceHolder.getResultLiveData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result2.Loading -> {
                    binding.footer.viewBalance.isInvisible = true
                    binding.footer.viewCurrency.isInvisible = true
                    binding.footer.viewProgressBarBalance.isVisible = true
                }
                is Result2.Success -> {
                    val balance = result.data
                    binding.footer.viewBalance.isInvisible = false
                    binding.footer.viewCurrency.isInvisible = false
                    binding.footer.viewProgressBarBalance.isGone = true
                    binding.footer.viewBalance.text = formatDecimal(balance.balance)
                }
                is Result2.Failure -> {
                    binding.footer.viewProgressBarBalance.isGone = true
                    result.message?.let { ToastUtils.showToast(this, it) }
                }
            }
        }
    }

    private fun setupAmountField() {
        // Every input change, including an empty field, calls resetAmounts, so editing the field
        // clears the preset chosen in the list.
        val inputWatcher = AmountInputWatcher(
            currency = getString(R.string.amount_mask),
            autocomplete = false,
            field = binding.fieldAmount,
            inputChangeListener = object: AmountInputWatcher.InputChangeListener {
                override fun onInputChanged(empty: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) {
                    viewModel.resetAmounts()
                }
            },
            rightToLeft = true
        ).also {
            binding.fieldAmount.addTextChangedListener(it)
        }

        // A view holds only one focus listener, so the watcher and the end-icon listener are
        // combined to both receive focus changes.
        binding.fieldAmount.onFocusChangeListener = CompositeFocusListener(
            inputWatcher,
            EndIconFocusListener(this::getAmountLayout),
        )

        // After each edit, any "enter amount" error set by validateAmount is cleared.
        binding.fieldAmount.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.layoutAmount.applyHelperTextAndActivation(false)
                if (!isTopUpWalletEnabled) {
                    updateProceedButton()
                }
            }
        })
    }

    private fun getAmountLayout(): TextInputLayout = binding.layoutAmount

    /**
     * Shows the preset amounts as a horizontal list with 8dp spacing between items.
     */
    private fun setupAmountList() = with (binding.list) {
        addItemDecoration(SpacingItemDecoration(8.dpToPxInt()))
        layoutManager = LinearLayoutManager(this@WalletTopUpFragmentV2.requireContext(), RecyclerView.HORIZONTAL, false)
        setHasFixedSize(true)
        adapter = amountAdapter
    }

    /**
     * The keyboard is hidden first, and the field is then filled through the state observer once
     * the view model updates its selection.
     */
    private fun onAmountsListItemClicked(item: WalletAmountListItem) = with(binding) {
        fieldAmount.hideKeyboard()
        viewModel.selectAmount(item)
    }

    private fun observeTransferAmounts() {
        // Each emission replaces the adapter list. The amount is written into the field only when
        // a selection exists.
        viewModel.state.observe(viewLifecycleOwner) { result ->
            amountAdapter.submitList(result.amounts)
            result.selected?.let { model ->
                binding.fieldAmount.setText(model.amount.toString())
            }
        }
    }

    private fun observeErrorMessages() {
        // Any error emission clears the balance spinner and re-enables Proceed, even when the
        // message is null or empty and no toast is shown.
        viewModel.getError().observe(viewLifecycleOwner) { errorMessage ->
            if (!errorMessage.isNullOrEmpty()){
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            }
            binding.footer.viewProgressBarBalance.isGone = true
            binding.btnProceed.isEnabled = true
            binding.btnProceed.hideProgress(R.string.proceed)
        }
    }

    private fun showTransactionError(now: LocalDateTime = LocalDateTime.now()) {
        showTransactionStatusDialog(
            TransactionErrorStatusBehavior(
                transactionDate = now,
                description = getString(R.string.top_up_failed)
            )
        )
    }

    private fun showTransactionSuccess(now: LocalDateTime = LocalDateTime.now()) {
        // The success dialog shows the view model's selectedAmount, converted to Double, not the
        // value currently in the field.
        val amount = viewModel.selectedAmount.get()
        showTransactionStatusDialog(
            TransactionTopUpSuccessStatusBehavior(
                amount = amount.toDouble(),
                transactionDate = now,
                ))
    }

    private fun updateProceedButton() {
        // Only checks for any text: a field holding "0" still enables the button, and
        // validateAmount rejects it on submit.
        binding.btnProceed.isEnabled = !binding.fieldAmount.text.isNullOrEmpty()
    }

    private fun validateAmount(): Boolean {
        // Empty, non-numeric and zero input all resolve to 0.0 through amountValue. Each of them
        // shows the error helper text and blocks submission.
        return if (amountValue == 0.0) {
            binding.layoutAmount.applyHelperTextAndActivation(true, getString(R.string.error_enter_amount))
            false
        } else {
            binding.layoutAmount.applyHelperTextAndActivation(false)
            true
        }
    }

    private fun submitTopUp() {
        if (!validateAmount()) return
        // toInt drops any fractional part of the parsed value; for example, 150.0 becomes 150.
        val giftAmount = amountValue.toInt()
        giftInfo.amount = giftAmount.toString()

        // Both branches send the amount to the view model. With the flag on, the screen also
        // navigates to payment types with the same amount, and that screen's choice returns later
        // through choose_payment_result.
        if (isTopUpWalletEnabled) {
            viewModel.topUpAmount(giftAmount)
            findNavController().navigate(
                WalletTopUpFragmentDirections.actionToPaymentTypes(giftAmount)
            )
        } else {
            viewModel.topUpAmount(giftAmount)
        }
    }

    private fun launchPaymentWebView(paymentUrl: String, transactionId: String) {
        // The transaction id is added as a query parameter; for example, URL P and id 42 produce
        // P?transaction_id=42. skipPaymentResult is passed as true.
        NavigationUtils.navigate(
            findNavController(),
            WalletDirections.actionToPayment(
                PaymentWebViewLauncher(
                    "$paymentUrl?transaction_id=$transactionId",
                    skipPaymentResult = true
                )
            )
        )
    }


    /**
     * Computed on each read: the text is trimmed, reduced with digitsOnly and parsed. A null or
     * unparsable result becomes 0.0.
     */
    private val amountValue: Double
        get() = binding.fieldAmount.text?.toString()?.trim()?.digitsOnly()?.toDoubleOrNull() ?: 0.0

    /**
     * Ignores modelClass and always returns a fresh instance from the injected provider. The
     * unchecked cast works only because viewModels asks for WalletTopUpViewModelV2.
     */
    class ViewModelFactory(private val fragment: WalletTopUpFragmentV2) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.viewModelProvider.get() as T
        }
    }


}

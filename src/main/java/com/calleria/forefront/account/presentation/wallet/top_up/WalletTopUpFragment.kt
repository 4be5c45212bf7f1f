/*
 * Runs the wallet top-up screen: an amount field, a horizontal list of preset amounts and a
 * proceed button that asks the view model to start a top-up. The view model's checkout state
 * drives the button's spinner and either opens a payment web page or shows a message. The shared
 * balance holder drives the footer balance. Payment results arrive through a listener registered
 * on the parent fragment and open a success or error status dialog. Injection in onCreate must
 * finish before the view model or the injected holders are used in onViewCreated.
 */
package com.calleria.forefront.account.presentation.wallet.top_up

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.SpacingItemDecoration
import app.result2.Result2
import com.calleria.NumberFormatUtil
import com.calleria.ToastUtils
import com.calleria.forefront.AppColors
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.wallet.WalletDirections
import com.calleria.forefront.account.presentation.wallet_v2.registerPaymentResultListener
import com.calleria.forefront.account.presentation.wallet_v2.TransactionStatusDelegate
import com.calleria.forefront.databinding.FragmentWalletTopUpBinding
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionTopUpSuccessStatusBehavior
import com.calleria.utils.NavigationUtils
import com.calleria.utils.applyHelperText
import com.calleria.utils.applyHelperTextOrBlank
import com.calleria.utils.digitsOnly
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.calleria.wallet.data.ResultHolder
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.textfield.TextInputEditText
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import com.albevo.featuretoggle.FeatureManager
import fragment.binding.viewBinding
import javax.inject.Provider
import inputmask.AmountInputWatcher
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.wallet.ui.PercentSlider
import wallet2.WalletBalance
import wallet2.WalletCheckout

class WalletTopUpFragment : Fragment(LayoutRes.fragmentWalletTopUp), TransactionStatusDelegate {


    private val binding by viewBinding(FragmentWalletTopUpBinding::bind)

    @Inject
    lateinit var walletBalanceHolder: ResultHolder

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var viewModelProvider: Provider<WalletTopUpViewModel>

    /**
     * Created through ViewModelFactory, which reads viewModelProvider, so this must not be touched
     * before onCreate has injected the fragment.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val viewModel: WalletTopUpViewModel by viewModels { ViewModelFactory(this) }

    /**
     * Lazy because building the picker needs a context; it is first built when setupViews makes it
     * the list adapter.
     */
    private val amountPicker: PercentSlider by lazy {
        createAmountPicker()
    }

    // False while the amount field is filled from the picker, so that change keeps the picker's selection.
    private var amountSelected = true

    /**
     * Clears the picker's highlighted preset when the user edits the amount. Example: picking 500
     * sets amountSelected false, the setText fires this with false, so the selection stays and the
     * flag resets; typing another digit then clears it.
     */
    private val amountWatcher = object : AmountInputWatcher.InputChangeListener {
        override fun onInputChanged(
            isValid: Boolean,
            extractedValue: String,
            formattedValue: String,
            tailPlaceholder: String
        ) {

            if (amountSelected) {
                amountPicker.clearSelection()
            }
            amountSelected = true
        }
    }

    /**
     * The activity must implement ProfileScreenComponentHolder, or the cast throws; injection
     * fills the lateinit fields before anything reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectWalletTopUpFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        initObservers()
    }

    /**
     * Hands the amount field to TransactionStatusDelegate as its root view.
     */
    override val rootView: TextInputEditText
        get() = binding.fieldAmount

    private fun createAmountPicker(): PercentSlider = PercentSlider(requireContext()).apply {

        submitPresetAmounts()
        onAmountSelected = { amount: Int ->
            onAmountPicked(amount)
        }
    }

    /**
     * The flag is lowered before setText because setText triggers the amount watcher
     * synchronously.
     */
    private fun onAmountPicked(amount: Int) {
        amountSelected = false
        binding.fieldAmount.setText(amount.toString())
    }

    private fun submitTopUp() {

        // Blank text, a missing value or a number too large for Int all become 0 and fall into the
        // error branch below.
        val amount = binding.fieldAmount.text?.trim()?.toString()?.digitsOnly()
            ?.toIntOrNull() ?: 0

        // A zero amount shows the required-amount error and never reaches the view model.
        if (amount == 0) {
            binding.layoutAmount.applyHelperText(true, getString(ResourceIds.amountRequiredError))
            return
        }

        // Clears any earlier error before the request is sent.
        binding.layoutAmount.applyHelperTextOrBlank(false)
        viewModel.topUp(amount)
    }

    private fun initObservers() {


        walletBalanceHolder.getResultLiveData().observe(viewLifecycleOwner) {
            updateBalance(it)
        }

        // Collected on the view's lifecycleScope rather than the fragment's, so this stops when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                handleState(it)
            }
        }

        viewModel.getError().observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    /**
     * Only Loading disables the button, so null, Success and Failure all restore its label and
     * re-enable it.
     */
    private fun handleState(state: Result2<WalletCheckout>?) {

        if (state is Result2.Loading) {

            binding.btnProceed.isEnabled = false
            binding.btnProceed.showProgress {
                progressRadiusPx = 16
                progressColorRes = AppColors.progressIndicator
            }
        } else {
            binding.btnProceed.isEnabled = true
            binding.btnProceed.hideProgress(ResourceIds.proceedButtonText)
        }


        if (state is Result2.Success) {

            val data = state.data

            // A checkout with a URL goes to the web payment page with its transaction id, or an
            // empty id when there is none; without a URL only its message is shown.
            data.url?.let {
                navigateToWebPaymentUrl(it, data.transactionId.orEmpty())
            } ?: let {
                ToastUtils.showMessage(this, data.message.orEmpty())
            }
        }

        if (state is Result2.Failure) {
            // A failure with no message changes only the button state.
            state.message?.let { ToastUtils.showError(this, it) }
        }
    }

    private fun updateBalance(state: Result2<WalletBalance>?) {

        // Null means no balance result yet, so the footer is left as it is.
        if (state == null) return

        val isLoading = state is Result2.Loading

        binding.footer.progressBarBalance.visibility =
            if (isLoading) View.VISIBLE else View.GONE

        if (isLoading) {
            // INVISIBLE rather than GONE keeps the balance text's space while the spinner shows.
            binding.footer.tvBalance.visibility = View.INVISIBLE
        }


        if (state is Result2.Success) {

            val data = state.data

            binding.footer.tvBalance.visibility = View.VISIBLE
            binding.footer.tvBalance.text = NumberFormatUtil.formatPriceDecimal(
                data.balance, requireContext()
            )
        }

        if (state is Result2.Failure) {
            // Shows the balance text again without changing it, so the last shown value stays on
            // screen.
            binding.footer.tvBalance.visibility = View.VISIBLE
            state.message?.let { ToastUtils.showError(this, it) }
        }
    }

    /**
     * Resets the balance spinner and the proceed button even when there is no message to show.
     */
    private fun showError(message: String?) {

        if (!message.isNullOrEmpty()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        binding.footer.progressBarBalance.visibility = View.GONE
        binding.btnProceed.isEnabled = true
        binding.btnProceed.hideProgress(ResourceIds.proceedButtonText)
    }

    private fun setupViews() {

        setupAmountField()

        with(binding.list) {
            // SPACING is in dp and is converted to pixels for the item decoration.
            addItemDecoration(SpacingItemDecoration(SPACING.dpToPxInt()))
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            // The picker serves as the list's adapter.
            adapter = amountPicker
        }

        binding.btnProceed.setOnSafeClickListener {
            onProceedClick(it)
        }


        // With no parent fragment, no payment-result listener is registered and the status dialogs
        // never appear.
        parentFragment?.let {
            it.registerPaymentResultListener(featureManager) { isSuccess, date ->
                onDateSelected(isSuccess, date)
            }
        }
    }

    private fun onProceedClick(view: View) {
        submitTopUp()
    }

    private fun onDateSelected(isSuccess: Boolean, date: LocalDateTime) {

        if (isSuccess) {
            showSuccess(date)
        } else {
            showFailure(date)
        }
    }

    private fun setupAmountField() {

        // This local watcher shadows the amountWatcher field; this.amountWatcher passes the
        // field's listener object to it.
        val amountWatcher = AmountInputWatcher(
            getString(ResourceIds.amountInputMask),
            autocomplete = false,
            field = binding.fieldAmount,
            inputChangeListener = this.amountWatcher,
            showTrailingZeros = true
        )

        // The same watcher formats text as it changes and also reacts to focus changes.
        binding.fieldAmount.addTextChangedListener(amountWatcher)
        binding.fieldAmount.onFocusChangeListener = amountWatcher

        // Clears the error on every edit, including text set by the picker.
        binding.fieldAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(text: Editable?) {
                binding.layoutAmount.applyHelperTextOrBlank(false)
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }

    private fun navigateToWebPaymentUrl(url: String, transactionId: String) {

        // The transaction id is added as a query parameter; an empty id leaves the parameter with
        // no value.
        val finalUrl = "$url?transaction_id=$transactionId"

        // Navigation uses the parent's nav controller, so nothing happens when there is no parent.
        parentFragment?.let {
            val controller = it.findNavController()
            NavigationUtils.navigate(
                controller,
                WalletDirections.actionToPayment(
                    PaymentWebViewLauncher(
                        url = finalUrl,
                        skipPaymentResult = true
                    )
                )
            )
        }
    }

    private fun showFailure(transactionDateTime: LocalDateTime) {
        showTransactionStatusDialog(
            TransactionErrorStatusBehavior(transactionDateTime)
        )
    }

    private fun showSuccess(transactionDateTime: LocalDateTime) {

        // Reads the amount the view model recorded for the last top-up and passes it to the
        // success dialog as a Double.
        val topUpAmount = viewModel.lastTopUpAmount.get()
        showTransactionStatusDialog(
            TransactionTopUpSuccessStatusBehavior(topUpAmount.toDouble(), transactionDateTime)
        )
    }

    private companion object {
        /**
         * Gap between preset amount items, in dp.
         */
        const val SPACING = 8
    }
}

/*
 * Runs the screen that sends wallet money to another phone number. The user types a masked phone
 * number or picks one from contacts after granting READ_CONTACTS, then types an amount or taps a
 * preset amount chip. Proceed is enabled once both fields have enough text. Tapping it checks the
 * number, the amount against the loaded balance and the recipient, then asks for confirmation and
 * hands a WalletGiftInfo to the view model. The view model's transferResults, and a separate
 * payment-result listener, then drive the button's progress state, the payment web view and the
 * success or error status dialogs.
 */
package com.calleria.forefront.account.presentation.wallet_v2.transfer

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.carousel.SpacingItemDecoration as CarouselItemDecoration
import app.ids2.StringIds
import app.result2.Result2
import com.calleria.createActivityDialogForFragment
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailActionItem
import com.calleria.formatDecimal
import com.calleria.formatPriceDecimal
import com.calleria.forefront.R
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.wallet.WalletDirections
import com.calleria.forefront.account.presentation.wallet_v2.CompositeFocusListener
import com.calleria.forefront.account.presentation.wallet_v2.EndIconFocusListener
import com.calleria.forefront.account.presentation.wallet_v2.TransactionStatusDelegate
import com.calleria.forefront.account.presentation.wallet_v2.applyHelperTextAndActivation
import com.calleria.forefront.account.presentation.wallet_v2.registerPaymentResultListener
import com.calleria.forefront.account.presentation.wallet_v2.transfer.adapter.WalletAmountAdapter
import com.calleria.forefront.account.presentation.wallet_v2.transfer.adapter.WalletAmountListItem
import com.calleria.forefront.account.presentation.wallet_v2.applyHelperTextAndActivation as updateHelperText
import com.calleria.forefront.databinding.FragmentWalletTransferBinding
import com.calleria.openAppSettings
import com.calleria.runWhenAtLeast
import com.calleria.showSnackbar
import com.google.android.material.snackbar.Snackbar
import com.calleria.showToast
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionTransferSuccessStatusBehavior
import com.calleria.utils.VibrationHelper
import com.calleria.utils.content_resolver.launchPicker
import com.calleria.utils.content_resolver.registerActivityForPickingUpContact as registerPickUpContact
import com.calleria.utils.digitsOnly
import com.calleria.utils.dpToPxInt
import com.calleria.utils.navigateSafe
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.showKeyboard as showIme
import com.calleria.wallet.data.ResultHolder
import com.calleria.wallet.domain.entity.WalletGiftInfo
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.textfield.TextInputEditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import com.albevo.featuretoggle.FeatureManager
import fragment.binding.viewBinding
import wallet2.WalletBalance
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WalletTransferFragment :
    BaseFragment(R.layout.fragment_wallet_transfer),
    TransactionStatusDelegate {

    private val binding by viewBinding(FragmentWalletTransferBinding::bind)

    /**
     * Shared balance source: observeBalance renders its LiveData, and validateAmount reads that
     * LiveData's current value at the moment the user taps Proceed.
     */
    @Inject
    lateinit var walletBalanceHolder: ResultHolder

    /**
     * viewModels is lazy, so ViewModelFactory reads the injected viewModelProvider only on first
     * access. That access happens after onCreate has run injection.
     */
    private val viewModel by viewModels<WalletTransferViewModel> {
        ViewModelFactory(this)
    }

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Built on first use on the main thread. It passes the item-click handler that feeds the
     * selected preset amount to the view model.
     */
    private val amountAdapter: WalletAmountAdapter by lazy(LazyThreadSafetyMode.NONE) {
        WalletAmountAdapter(::onAmountsListItemClicked)
    }
    /**
     * Filled step by step: phone is written by the number mask listener, and amount is written
     * only in submitTransfer just before sending.
     */
    private val transferInfo = WalletGiftInfo()

    private var isSubmitting = false

    override val loading: Boolean
        get() = isSubmitting

    /**
     * Registered at construction, as activity-result launchers must be. A null contact or phone is
     * ignored. The formatted phone is written into the field, which fires the mask listener that
     * sets transferInfo.phone. If formatting yields null or empty text, the minimum-length error
     * is shown.
     */
    private val contactPickerLauncher = registerPickUpContact { contact ->
        contact?.getPhone()?.let {
            val formatted = viewModel.formatPhone(it)
            binding.layoutPhone.fieldNumber.setText(formatted)
            if (formatted.isNullOrEmpty()) {
                binding.layoutPhone.layoutNumber.applyHelperTextAndActivation(
                    true,
                    getString(R.string.qty_min_5),
                )
            }
        }
    }

    /**
     * The amount field counts as the root only while it holds focus; in every other case the phone
     * field is returned.
     */
    override val rootView: TextInputEditText
        get() = if (binding.fieldAmount.isFocused) {
            binding.fieldAmount
        } else {
            binding.layoutPhone.fieldNumber
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder)
            .accountComponent
            .injectWalletTransferFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeState()
    }

    /**
     * Both fields are set up before updateProceedButton, so the button's first enabled state
     * reflects whatever text the fields already hold.
     */
    private fun initViews() {
        setupAmountField()
        setupNumberField()
        setupAmountList()

        updateProceedButton()

        // Assigned after setupNumberField has run. The focus listener set last on the phone field
        // is the one in effect.
        binding.layoutPhone.fieldNumber.onFocusChangeListener = EndIconFocusListener(
            textInputLayout = { binding.layoutPhone.layoutNumber },
        )

        binding.layoutPhone.layoutNumber.setHintTextAppearance(R.style.TextInputHintAppearance)
        binding.layoutAmount.setHintTextAppearance(R.style.TextInputHintAppearance)

        binding.btnProceed.setOnSafeClickListener {
            confirmTransfer()
        }

        binding.layoutPhone.viewPickUpContacts.setOnSafeClickListener {
            requestContactsPermission()
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // After a 500 ms pause, the keyboard opens on the phone field only if the fragment is at
        // least STARTED by then.
        lifecycleScope.launch {
            delay(500)
            runWhenAtLeast(Lifecycle.State.STARTED) {
                binding.layoutPhone.fieldNumber.showIme()
            }
        }

        // Register for payment result
        registerPaymentResultListener(featureManager) { isSuccess, date ->
            if (isSuccess) {
                // The date from the payment result is passed to the status dialog, so it shows the
                // transaction time rather than the current time.
                showSuccessStatus(date)
            } else {
                showErrorStatus(date)
            }
        }

        // Go back when the fragment result reports a dismissal
        setFragmentResultListener(DISMISSED_RESULT) { _, bundle ->
            if (bundle.getBoolean(DISMISSED_RESULT)) {
                findNavController().popBackStack()
            }
        }
    }

    private fun observeState() {
        observeBalance()
        observeTransferState()
        observeAmounts()
        observeErrorMessage()
    }

    /**
     * Shows the error message to the user and resets the submit button.
     */
    private fun observeErrorMessage() {
        // Runs for every emission, including a null or empty error. In that case no toast appears,
        // but the button and balance spinner are still reset.
        viewModel.getError().observe(viewLifecycleOwner) { error ->
            if (!error.isNullOrEmpty()) {
                Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
            }
            resetProceedButton()
        }
    }

    private fun observeAmounts() {
        // Setting the selected amount as field text fires the amount mask's value listener, which
        // calls viewModel.resetAmounts().
        viewModel.state.observe(viewLifecycleOwner) { state ->
            amountAdapter.submitList(state.amounts)
            state.selected?.let { selected ->
                binding.fieldAmount.setText(selected.amount.toString())
            }
        }
    }

    private fun observeTransferState() {
        // A null result is ignored. Loading disables the button and shows a spinner on it. Success
        // opens the payment page when a URL is present and otherwise shows the success dialog
        // directly. Failure and any other result bring the button back.
        viewModel.transferResults.observe(viewLifecycleOwner) { result ->
            when (result) {
                null -> Unit

                is Result2.Loading -> {
                    binding.btnProceed.isEnabled = false
                    binding.btnProceed.showProgress {
                        progressRadiusPx = 16
                        progressColorRes = R.color.progress_indicator
                    }
                }

                is Result2.Success -> {
                    binding.btnProceed.isEnabled = true
                    binding.btnProceed.hideProgress(R.string.transfer)

                    val walletCheckout = result.data
                    val url = walletCheckout.url
                    if (url != null) {
                        openPaymentWebView(url, walletCheckout.transactionId)
                    } else {
                        // No payment URL — show success dialog directly
                        showSuccessStatus()
                    }
                }

                is Result2.Failure -> {
                    binding.btnProceed.isEnabled = true
                    binding.btnProceed.hideProgress(R.string.transfer)
                    // Also hides the balance progress bar, which the two lines above do not touch.
                    resetProceedButton()

                    showErrorStatus()
                }

                else -> {
                    // Any other result: just reset the button
                    binding.btnProceed.isEnabled = true
                    binding.btnProceed.hideProgress(R.string.transfer)
                }
            }
        }
    }

    private fun observeBalance() {
        // Loading uses INVISIBLE, so the balance and currency keep their layout space while the
        // spinner shows. On Failure only the spinner is hidden, leaving the last balance text in
        // place, and a toast appears when a message is present.
        walletBalanceHolder.getResultLiveData().observe(viewLifecycleOwner) { result ->
            if (result is Result2.Loading) {
                binding.layoutBalance.viewBalance.visibility = View.INVISIBLE
                binding.layoutBalance.viewCurrency.visibility = View.INVISIBLE
                binding.layoutBalance.viewProgressBarBalance.visibility = View.VISIBLE
            }

            if (result is Result2.Success) {
                result.data
                    .also { data ->
                        binding.layoutBalance.viewBalance.visibility = View.VISIBLE
                        binding.layoutBalance.viewCurrency.visibility = View.VISIBLE
                        binding.layoutBalance.viewProgressBarBalance.visibility = View.GONE
                        binding.layoutBalance.viewBalance.text = formatDecimal(data.balance)
                    }
            }

            if (result is Result2.Failure) {
                result.message.also { error ->
                    binding.layoutBalance.viewProgressBarBalance.visibility = View.GONE
                    error?.let {
                        showToast(it)
                    }
                }
            }
        }
    }

    private fun setupAmountField() {
        // The mask format comes from a string resource, and rightToLeft makes it fill from the
        // right. The value listener fires on every change, typed or set from code, and deselects
        // any preset amount each time.
        val watcher = MaskedTextChangedListener(
            primaryFormat = getString(R.string.pegs_currency),
            autocomplete = false,
            field = binding.fieldAmount,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    isValid: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String,
                ) {
                    // Manual entry — deselect any preset amount
                    viewModel.resetAmounts()
                }
            },
            rightToLeft = true,
        )

        // The same mask listener is added as a text watcher and also wrapped in the composite
        // focus listener, next to the end-icon behaviour.
        binding.fieldAmount.addTextChangedListener(watcher)
        binding.fieldAmount.onFocusChangeListener = CompositeFocusListener(
            watcher,
            EndIconFocusListener(
                textInputLayout = { binding.layoutAmount },
            ),
        )

        // Added after the mask watcher. After each edit it clears the amount error and recomputes
        // whether Proceed is enabled.
        binding.fieldAmount.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    binding.layoutAmount.updateHelperText(false)
                    updateProceedButton()
                }
            },
        )
    }

    private fun setupAmountList() {
        binding.listAmounts
            .apply {
                addItemDecoration(
                    CarouselItemDecoration(
                        ITEM_SPACING.dpToPxInt(),
                    ),
                )
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
                setHasFixedSize(true)
                adapter = amountAdapter
            }
    }

    private fun setupNumberField() {
        // The mask comes from the country_short_code resource. Every change clears the number
        // error and recomputes the button.
        MaskedTextChangedListener.installOn(
            binding.layoutPhone.fieldNumber,
            getString(R.string.country_short_code),
            autocomplete = false,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    isValid: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String,
                ) {
                    binding.layoutPhone.layoutNumber.updateHelperText(false)
                    updateProceedButton()

                    // A formatted value shorter than five characters resets the field to a single
                    // space and returns early. In that case transferInfo.phone keeps its previous
                    // value.
                    if (formattedValue.length < 5) {
                        binding.layoutPhone.fieldNumber.setText(" ")
                        return
                    }

                    // Only a value the mask marks as valid is stored. Anything else stores an
                    // empty phone, so validateNumber fails.
                    if (isValid) {
                        transferInfo.phone = extractedValue
                    } else {
                        transferInfo.phone = ""
                    }
                }
            },
        )
    }

    /**
     * The view model records the selection. Its state observer then writes that amount into the
     * field.
     */
    private fun onAmountsListItemClicked(amount: WalletAmountListItem) {
        binding.fieldAmount.showIme()
        viewModel.selectAmount(amount)
    }

    /**
     * Only the permission request starts here; the picker opens from requestPermissionLauncher's
     * callback once access is granted.
     */
    private fun requestContactsPermission() {
        VibrationHelper.vibrate(requireContext(), 80)
        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * If access is granted, the contact picker opens. If it is denied and no rationale should be
     * shown, a long snackbar offers to open the app settings. If it is denied and a rationale
     * should be shown, nothing happens.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) {
            contactPickerLauncher.launchPicker()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            requireView().showSnackbar(
                StringIds.contactsPermissionDenied,
                Snackbar.LENGTH_LONG,
                DeliveryDetailActionItem {
                    openAppSettings()
                },
            )
        }
    }

    /**
     * transaction_id is appended as a query parameter by a string template, so a null
     * transactionId is rendered as the text null. skipPaymentResult is passed as true.
     */
    private fun openPaymentWebView(url: String, transactionId: String?) {
        val fullUrl = "$url?transaction_id=$transactionId"
        findNavController().navigateSafe(
            WalletDirections.actionToPayment(
                PaymentWebViewLauncher(fullUrl, skipPaymentResult = true),
            ),
        )
    }

    /**
     * Callers without a result date get the current time.
     */
    private fun showErrorStatus(date: LocalDateTime = LocalDateTime.now()) {
        showTransactionStatusDialog(
            behavior = TransactionErrorStatusBehavior(transactionDate = date),
        )
    }

    /**
     * The amount comes from the view model's transferInfo, not this fragment's. If it does not
     * parse as a Double, no dialog is shown at all.
     */
    private fun showSuccessStatus(date: LocalDateTime = LocalDateTime.now()) {
        val amountDouble = viewModel.transferInfo.amount.toDoubleOrNull()
        if (amountDouble != null) {
            showTransactionStatusDialog(
                behavior = TransactionTransferSuccessStatusBehavior(
                    amount = amountDouble,
                    transactionDate = date,
                ),
            )
        }
    }

    /**
     * The checks short-circuit in order: number, then amount, then recipient. Only the first one
     * that fails shows its error.
     */
    private fun confirmTransfer() {
        if (validateNumber() && validateAmount() && validateRecipient()) {
            val confirmTitle = getString(R.string.pegs_transfer_confirm_title)

            // The amount is formatted as a price. The recipient starts with U+202A (left-to-right
            // embedding) so it reads left to right in RTL text, and a no-break space keeps the
            // code and number together.
            val confirmMessage = getString(
                R.string.pegs_transfer_confirm_message,
                formatPriceDecimal(getAmountValue(), requireContext()),
                "\u202A" + "${transferInfo.code}\u00A0${transferInfo.phone}",
            )

            createActivityDialogForFragment(
                title = confirmTitle,
                message = confirmMessage,
                yesClick = { dialog ->
                    submitTransfer()
                    dialog.dismiss()
                },
                noClick = { dialog ->
                    dialog.dismiss()
                },
                yesButtonText = getString(R.string.proceed),
                noButtonText = getString(R.string.cancel),
            ).show()
        }
    }

    /**
     * Relies on transferInfo.phone, which only the mask listener fills and only with a valid
     * value. Passing clears any earlier number error.
     */
    private fun validateNumber(): Boolean {
        if (transferInfo.phone.isEmpty()) {
            binding.layoutPhone.layoutNumber.applyHelperTextAndActivation(
                true,
                getString(R.string.phone_number_empty),
            )

            return false
        }

        binding.layoutPhone.layoutNumber.updateHelperText(false)

        return true
    }

    /**
     * If the balance is not a loaded WalletBalance, it counts as 0.0, so every positive amount
     * fails with the not-enough message. Example: an input of 150 against a balance of 100 fails;
     * an input of 100 passes.
     */
    private fun validateAmount(): Boolean {
        val inputValue = getAmountValue()
        val balance = walletBalanceHolder.getResultLiveData().value
            .let { it as? Result2.Success }
            ?.data as? WalletBalance

        val currentBalance = balance?.balance ?: 0.0

        // Zero, including an empty or unparseable field, is checked before the balance comparison.
        if (inputValue == 0.0) {
            binding.layoutAmount.applyHelperTextAndActivation(
                true,
                getString(R.string.qty_positive),
            )

            return false
        }

        if (inputValue > currentBalance) {
            binding.layoutAmount.applyHelperTextAndActivation(
                true,
                getString(R.string.qty_no_enough),
            )

            return false
        }

        binding.layoutAmount.updateHelperText(false)
        return true
    }

    /**
     * The view model decides whether the phone is the user's own. Passing leaves the helper text
     * alone; validateNumber has just cleared it.
     */
    private fun validateRecipient(): Boolean {
        val phone = transferInfo.phone
        val isOwnPhone = viewModel.isOwnPhone(phone)

        if (isOwnPhone) {
            binding.layoutPhone.layoutNumber.applyHelperTextAndActivation(
                true,
                getString(R.string.qty_wallet_not_own),
            )
            return false
        }

        return true
    }

    /**
     * Works on the raw field text, not on transferInfo. After trimming, the single-space reset
     * counts as length 0. Example: five characters of number plus any amount text enables Proceed;
     * four characters keeps it disabled.
     */
    private fun updateProceedButton() {
        val number = binding.layoutPhone.fieldNumber.text?.toString().orEmpty().trim()
        val amount = binding.fieldAmount.text
        val hasAmount = !amount.isNullOrEmpty()
        binding.btnProceed.isEnabled = hasAmount && number.length >= 5
    }

    /**
     * The amount is stored as Double text, so a field value of 1500 is sent as "1500.0".
     */
    private fun submitTransfer() {
        transferInfo.amount = getAmountValue().toString()

        viewModel.sendTransfer(transferInfo)
    }

    private fun resetProceedButton() {
        binding.layoutBalance.viewProgressBarBalance.visibility = View.GONE
        binding.btnProceed.isEnabled = true
        binding.btnProceed.hideProgress(R.string.transfer)
    }

    /**
     * The text is trimmed, passed through digitsOnly(), then parsed. A null field or a result that
     * does not parse gives 0.0, which validateAmount rejects.
     */
    private fun getAmountValue(): Double {
        return binding.fieldAmount.text
            ?.trim()
            ?.toString()
            ?.digitsOnly()
            ?.toDoubleOrNull() ?: 0.0
    }

    /**
     * The factory ignores modelClass and always returns a provider instance with an unchecked cast
     * to T.
     */
    private class ViewModelFactory(
        private val fragment: WalletTransferFragment,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.viewModelProvider.get() as T
        }
    }

    /**
     * Read only when the factory's create runs, after injection in onCreate.
     */
    @Inject
    lateinit var viewModelProvider: Provider<WalletTransferViewModel>

    private companion object {

        // The spacing between amount chips, in dp, converted to pixels in setupAmountList.
        const val ITEM_SPACING = 8
        const val DISMISSED_RESULT = "DISMISSED"
    }
}

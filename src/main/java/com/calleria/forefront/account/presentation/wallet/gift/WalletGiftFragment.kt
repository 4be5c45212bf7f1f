/*
 * Runs a screen for sending a wallet gift to a phone number. Input watchers on the phone and
 * amount fields write into giftInfo, and a horizontal preset slider fills the amount field.
 * Proceeding checks the input against the cached wallet balance, asks for confirmation and then
 * calls viewModel.sendGift. The checkout result either shows success at once or opens a payment
 * web view, whose outcome comes back through a listener registered on the parent fragment. The
 * amountTyped flag is shared between the slider callback and the amount listener.
 */
package com.calleria.forefront.account.presentation.wallet.gift

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.SpacingItemDecoration
import app.result2.Result2
import com.calleria.createActivityDialogForFragment
import com.calleria.formatPriceDecimal
import com.calleria.showToast
import com.calleria.forefront.AppColors
import com.calleria.forefront.R
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.wallet.WalletDirections
import com.calleria.forefront.account.presentation.wallet_v2.TransactionStatusDelegate
import com.calleria.forefront.account.presentation.wallet_v2.registerPaymentResultListener
import com.calleria.forefront.databinding.FragmentWalletGiftBinding
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionTransferSuccessStatusBehavior
import com.calleria.utils.applyHelperText
import com.calleria.utils.digitsOnly
import com.calleria.utils.dpToPxInt
import com.calleria.utils.navigateWith
import com.calleria.utils.setOnSafeClickListener
import com.calleria.wallet.data.ResultHolder
import com.calleria.wallet.domain.entity.WalletGiftInfo
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.textfield.TextInputEditText
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import com.albevo.featuretoggle.FeatureManager
import fragment.binding.viewBinding
import inputmask.AmountInputWatcher
import app.wallet.ui.PercentSlider
import wallet2.WalletBalance
import wallet2.WalletCheckout
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Provider

/**
 * Also serves as a TransactionStatusDelegate, supplying rootView and receiving the status dialogs
 * shown by showSuccess and showFailure.
 */
class WalletGiftFragment : Fragment(R.layout.fragment_wallet_gift), TransactionStatusDelegate {

  private val binding by viewBinding(FragmentWalletGiftBinding::bind)

  @Inject
  lateinit var walletBalanceHolder: ResultHolder

  @Inject
  lateinit var featureManager: FeatureManager

  @Inject
  lateinit var viewModelProvider: Provider<WalletGiftViewModel>

  /**
   * The factory ignores the Android default construction and takes the instance from the injected
   * Provider, so viewModelProvider must be injected before viewModel is first read.
   */
  val viewModel by viewModels<WalletGiftViewModel> { ViewModelFactory() }

  /**
   * Created lazily on first access in setupViews, because requireContext fails before the fragment
   * is attached; slider values arrive as numbers and are truncated to Int.
   */
  private val adapter by lazy {
    PercentSlider(requireContext()).apply {
      submitPresetAmounts()
      onAmountSelected = { onSliderValueChanged(it.toInt()) }
    }
  }

  // Typing clears the slider selection; text set from the slider does not
  private var amountTyped = true
  /**
   * Collects the validated phone number and, only at confirmation, the amount string sent to the
   * view model.
   */
  private val giftInfo = WalletGiftInfo()

  private val amountListener = object : AmountInputWatcher.InputChangeListener {
    override fun onInputChanged(
      isValid: Boolean,
      extractedValue: String,
      formattedValue: String,
      tailPlaceholder: String
    ) {
      // Any change to the amount field clears the slider selection unless onSliderValueChanged
      // made that change; either way the flag is re-armed afterwards.
      if (amountTyped) {
        adapter.clearSelection()
      }
      amountTyped = true
    }
  }

  /**
   * Injection runs before super.onCreate so injected members are ready when restored state or the
   * view model factory needs them; the host activity must implement ProfileScreenComponentHolder,
   * or this cast throws.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    (activity as ProfileScreenComponentHolder).accountComponent.injectWalletGiftFragment(this)
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    observeViewModel()
  }

  private fun setupViews() = with(binding) {
    setupAmountField()
    setupNumberField()
    list.setupListView(adapter)
    btnProceed.setOnSafeClickListener { validateAndConfirm() }
    // Registered on the parent fragment, so when parentFragment is null no payment result is ever
    // delivered to this screen.
    parentFragment?.registerPaymentResultListener(featureManager) { isSuccess, date ->
      if (isSuccess) {
        showSuccess(date)
      } else {
        showFailure(date)
      }
    }
  }


  /**
   * Lays the slider out as a horizontal row with 8dp spacing between items.
   */
  private fun RecyclerView.setupListView(
    adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>
  ) {
    addItemDecoration(
      SpacingItemDecoration(dpToPxInt(8))
    )
    layoutManager = LinearLayoutManager(
      /* context = */ requireContext(),
      /* orientation = */ LinearLayoutManager.HORIZONTAL,
      /* reverseLayout = */ false
    )
    setHasFixedSize(true)
    this.adapter = adapter
  }

  private fun setupNumberField() = with(binding) {
    AmountInputWatcher.install(
      fieldNumber,
      getString(R.string.walletUserPhone),
      autocomplete = false,
      valueListener = object : AmountInputWatcher.InputChangeListener {
        override fun onInputChanged(
          isValid: Boolean,
          extractedValue: String,
          formattedValue: String,
          tailPlaceholder: String
        ) {
          binding.layoutNumber.applyHelperText(false)
          // Input shorter than 5 characters resets the field to a single space
          if (formattedValue.length < 5) {
            binding.fieldNumber.setText(" ")
            return
          }
          if (isValid) {
            // Only a valid extracted number is kept; invalid input empties phone, which
            // validateAndConfirm then reports as an empty phone error.
            giftInfo.phone = extractedValue
          } else {
            giftInfo.phone = ""
          }
        }
      }
    )
    // Setup number input
    fieldNumber.setOnFocusChangeListener { _: View, isFocused: Boolean ->
      if (isFocused) {
        // Setting the same text again makes the field's text change listeners run once more on
        // focus.
        fieldNumber.setText(fieldNumber.text.toString())
      }
    }
  }

  private fun setupAmountField() = with(binding) {
    // The same watcher instance is attached as both text watcher and focus listener, so masking
    // applies while typing and on focus changes.
    val helper = AmountInputWatcher(
      getString(R.string.walletAmountInfo),
      autocomplete = false,
      field = fieldAmount,
      inputChangeListener = amountListener,
      rightToLeft = true
    )
    // Apply mask to the field
    fieldAmount.addTextChangedListener(helper)
    fieldAmount.setOnFocusChangeListener(helper)

    // Helper text handling
    fieldAmount.addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int
        ) {
        }

        override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int
        ) {
        }

        // Any edit to the amount removes a previously shown amount error.
        override fun afterTextChanged(s: Editable?) {
          binding.layoutAmount.applyHelperText(false)
        }
      },
    )
  }

  private fun observeViewModel() = with(viewModel) {
    // Null values are skipped; while loading, the balance text is made invisible rather than gone,
    // so the footer keeps its layout, and on success the data is expected to be a WalletBalance.
    walletBalanceHolder.getResultLiveData().observe(viewLifecycleOwner) { result ->
      result ?: return@observe
      binding.footer.progressBarBalance.isVisible = result is Result2.Loading
      if (result is Result2.Loading)
        binding.footer.tvBalance.isInvisible = true

      if (result is Result2.Success<*>) {
        val data = result.data as WalletBalance
        binding.footer.tvBalance.isInvisible = false
        binding.footer.tvBalance.text = formatPriceDecimal(data.balance, requireContext())
      }
      if (result is Result2.Failure) {
        result.message?.let { showToast(it) }
      }
    }

    // Handles the result of sendGift, switching the proceed button between a disabled progress
    // state and its normal gift label.
    balanceState.observe(viewLifecycleOwner) { data ->
      data ?: return@observe
      if (data is Result2.Loading) {
        binding.btnProceed.isEnabled = false
        binding.btnProceed.showProgress {
          progressRadiusPx = 16
          progressColorRes = AppColors.PROGRESS
        }
      } else {
        binding.btnProceed.isEnabled = true
        binding.btnProceed.hideProgress(R.string.gift)
      }
      if (data is Result2.Success<*>) {
        val checkout = data.data as WalletCheckout
        // Resetting the value to null makes the null guard skip it, so a re-attached observer does
        // not get the same checkout replayed.
        viewModel.balanceState.value = null
        val url = checkout.url
        // A checkout without a URL needs no external payment and counts as done; otherwise the
        // payment page opens, with a missing transaction id sent as an empty string.
        if (url == null) showSuccess()
        else navigateToPayment(url, checkout.transactionId.orEmpty())
      }
      if (data is Result2.Failure) {
        val message = data.message
        viewModel.balanceState.value = null
        if (message != null) {
          binding.layoutAmount.applyHelperText(true, message)
        }
        hideLoading()
        showFailure()
      }
    }
    // A toast appears only for a non-empty message, but loading is hidden for every emission.
    getError().observe(viewLifecycleOwner) {
      if (!it.isNullOrEmpty()) {
        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
      }
      hideLoading()
    }
  }

  private fun hideLoading() {
    binding.footer.progressBarBalance.isVisible = false
    binding.btnProceed.isEnabled = true
    binding.btnProceed.hideProgress(R.string.gift)
  }

  private fun navigateToPayment(url: String, id: String) {
    // The id is appended as a new query string, so url P and id 42 give P?transaction_id=42.
    val fullUrl = "$url?transaction_id=$id"
    findNavController().navigateWith(
      WalletDirections.actionToPayment(
        PaymentWebViewLauncher(url = fullUrl)
      )
    )
  }

  private fun validateAndConfirm() = with(binding) {
    // Text that is empty or not parseable after digitsOnly counts as 0.0 and is reported as an
    // empty amount.
    val amount = fieldAmount.text?.trim()?.toString()?.digitsOnly()?.toDoubleOrNull() ?: 0.0
    // When the balance has not loaded successfully, it falls back to 0.0, so any positive amount
    // is reported as insufficient.
    val balance =
      ((walletBalanceHolder.getResultLiveData().value as? Result2.Success<*>)?.data as WalletBalance?)?.balance ?: 0.0
    // The phone is checked first so its error shows together with any amount error; the dialog
    // opens only when both checks pass.
    val isPhoneNumberError = if (giftInfo.phone.isEmpty()) {
      layoutNumber.applyHelperText(true, getString(R.string.errorEmptyPhoneNumber))
      true
    } else {
      layoutNumber.applyHelperText(false)
      false
    }
    when {
      amount == 0.0 -> layoutAmount.applyHelperText(true, getString(R.string.errorEmptyAmount))
      amount > balance -> layoutAmount.applyHelperText(
        true, getString(R.string.errorInsufficientBalance)
      )

      else -> {
        layoutAmount.applyHelperText(false)
        if (!isPhoneNumberError) {
          // The U+202A embedding mark and the no-break space keep the code and phone together and
          // left to right inside the message, even in right-to-left text.
          val confirmationMessage = getString(
            R.string.walletConfirmGiftMessage,
            formatPriceDecimal(amount, requireContext()),
            "\u202a${giftInfo.code}\u00A0${giftInfo.phone}"
          )
          createActivityDialogForFragment(
            title = getString(R.string.walletConfirmTitle),
            message = confirmationMessage,
            yesClick = {
              updateGiftAmount(amount)
              it.dismiss()
            },
            noClick = { it.dismiss() },
            yesButtonText = getString(R.string.proceed),
            noButtonText = getString(R.string.cancel)
          ).show()
        }
      }
    }
  }

  private fun updateGiftAmount(amount: Double) {
    // The Double is stored as text, so 1250 becomes "1250.0".
    giftInfo.amount = amount.toString()
    viewModel.sendGift(giftInfo)
  }

  private fun onSliderValueChanged(amount: Int) {
    // Clearing the flag first makes the amount listener skip adapter.clearSelection() for this one
    // programmatic edit, so the chosen slider item stays selected. The listener sets the flag back
    // to true afterwards, so the next keystroke resets the slider again.
    amountTyped = false
    binding.fieldAmount.setText(amount.toString())
  }

  /**
   * Returns the amount field while it has focus, otherwise the phone field.
   */
  override val rootView: TextInputEditText get() = when {
    binding.fieldAmount.isFocused -> binding.fieldAmount
    else -> binding.fieldNumber
  }

  private fun showFailure(timestamp: LocalDateTime = LocalDateTime.now()) {
    showTransactionStatusDialog(TransactionErrorStatusBehavior(timestamp))
  }

  private fun showSuccess(
    timestamp: LocalDateTime = LocalDateTime.now()
  ) {
    // Reads the amount from the view model's giftInfo; if it is empty or not a number, no success
    // dialog is shown.
    val amount = viewModel.giftInfo.amount.toDoubleOrNull() ?: return
    showTransactionStatusDialog(TransactionTransferSuccessStatusBehavior(amount, timestamp))
  }

  inner class ViewModelFactory : ViewModelProvider.Factory {

    /**
     * Every request returns the provider's WalletGiftViewModel unchecked, whatever modelClass asks
     * for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
  }
}

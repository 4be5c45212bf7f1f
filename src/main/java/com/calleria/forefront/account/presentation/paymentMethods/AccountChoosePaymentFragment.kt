/*
 * Shows the wallet top-up payment methods for an amount passed in the navigation arguments, lets
 * the user pick one and starts the payment, either directly through the view model or through
 * Google Pay. The view model's LiveData drives the list, the selection and progress, while its two
 * flows drive navigation and payment outcomes. Child screens for card verification, 3-D Secure,
 * web payment and saved cards report back as fragment results under fixed keys. Those results lead
 * to finishTopUp, URL completion or a list reload, and a finished top-up posts
 * "choose_payment_result" and pops this sheet.
 */
package com.calleria.forefront.account.presentation.paymentMethods

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.featureflags3.GooglePayWalletTopUpFlowState
import app.navigation.StringRes
import app.result2.Result2 as Resource
import databinding.FragmentChoosePaymentBinding
import com.calleria.ToastUtils
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.NavIds
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.wallet_v2.top_up.TopUpEvent as WalletTopUpAction
import com.calleria.store.UserStore
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.calleria.utils.lazyNone
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.setOnSafeClickListener
import com.calleria.wallet.domain.entity.PaymentType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import com.albevo.core.credit_card.domain.entity.CreditCard
import com.albevo.core.credit_card.presentation.CreditCardSpec
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.core.google_pay.GooglePayPaymentRequestCode
import com.albevo.core.google_pay.GooglePayResultReceiver
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import javax.inject.Provider
import payment2.PaymentResult
import payment.PaymentParams
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegationAdapter
import fragment.binding.viewBinding
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * Receives Google Pay outcomes through onPaymentResult, tied to the WALLET_TOP_UP request code
 * that onConfirmClick also uses.
 */
class AccountChoosePaymentFragment : BottomSheetDialogFragment(), GooglePayResultReceiver {

    /**
     * Read only by the factory below; the ViewModelStore caches its result, so get() runs only
     * when no view model is stored yet.
     */
    @Inject
    lateinit var viewModelProvider: Provider<WalletPaymentTypesViewModel>

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var googlePayClient: GooglePayClient

    @Inject
    lateinit var store: UserStore

    private val owner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Scoped to this fragment's own store, so the instance survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel by createViewModelLazy(
        WalletPaymentTypesViewModel::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast holds because this factory is only asked for
                    // WalletPaymentTypesViewModel.
                    return viewModelProvider.get() as T
                }
            }
        }
    )

    /**
     * Binds to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentChoosePaymentBinding::bind)

    /**
     * Built on first use in onViewCreated; its lambdas query the view model when rows bind, so a
     * new selection shows only after notifyDataSetChanged.
     */
    private val adapter by lazyNone { createAdapter() }

    companion object {}

    override fun getTheme(): Int = DialogStyles.paymentTheme

    override val requestCode: GooglePayPaymentRequestCode
        get() = GooglePayPaymentRequestCode.WALLET_TOP_UP

    /**
     * On success the flag chooses what reaches proceedPayment: the whole result as JSON when
     * useAccountVerified is on, otherwise just the payment token. On failure the user sees a
     * generic toast and the view model gets the result for reporting. Any other result is ignored.
     */
    override fun onPaymentResult(paymentResult: PaymentResult) {
        when (paymentResult) {
            is PaymentResult.Success -> {
                val isAccountVerified =
                    featureManager.getFeature<GooglePayWalletTopUpFlowState>().useAccountVerified
                if (isAccountVerified) {
                    viewModel.proceedPayment(paymentResult.toJson())
                } else {
                    viewModel.proceedPayment(paymentResult.paymentToken)
                }
            }
            is PaymentResult.Failed -> {
                Toast.makeText(
                    requireContext(),
                    getString(StringRes.genericError),
                    Toast.LENGTH_SHORT
                ).show()
                viewModel.reportGooglePayError(paymentResult)
            }
            else -> {}
        }
    }

    /**
     * Injection runs before super.onCreate so the fields are set before anything in the base class
     * can reach the view model; the host activity must implement ProfileScreenComponentHolder or
     * the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectAccountChoosePaymentFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates; the binding delegate binds this view lazily.
        return inflater.inflate(LayoutRes.choosePayment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The amount seeds the view model's selectedIndex, which onConfirmClick later sends to
        // Google Pay as a Double, so 50 becomes 50.0.
        val payment = AccountChoosePaymentFragmentArgs.fromBundle(
            requireArguments()
        ).amount

        viewModel.setSelectedIndex(payment)

        binding.list.adapter = adapter
        val btn = binding.confirmBtn
        // Observed on viewLifecycleOwner so the callbacks stop touching the binding once the view
        // is destroyed.
        viewModel.paymentList.observe(viewLifecycleOwner) {
            handlePaymentTypes(it)
        }
        viewModel.selectedPaymentState.observe(viewLifecycleOwner) {
            updateConfirmButton(it)
        }
        btn.setOnSafeClickListener {
            onConfirmClick(it)
        }
        // Both flows are collected against the fragment lifecycle, not viewLifecycleOwner's.
        collectWithLifecycle(
            viewModel.eventFlow,
            lifecycle,
            ::handleNavigation
        )
        // Handled like handleProgressState: a failure hides progress and opens the error status
        // screen, using an empty description when the message is null.
        collectWithLifecycle(
            viewModel.paymentEventsFlow,
            lifecycle
        ) { result ->
            when (result) {
                is Resource.Failure -> {
                    binding.confirmBtnProgress.isVisible = false
                    navigateToTransactionStatus(
                        TransactionErrorStatusBehavior(
                            transactionDate = LocalDateTime.now(),
                            description = result.message ?: ""
                        )
                    )
                }
                is Resource.Loading -> {
                    binding.confirmBtnProgress.isVisible = true
                }
                is Resource.Success -> {
                    binding.confirmBtnProgress.isVisible = false
                }
            }
        }
        // A second progress source, shown with the same Failure, Loading and Success handling.
        viewModel.ooredooPaymentState.observe(viewLifecycleOwner) {
            handleProgressState(it)
        }
        // The three keys and the container id must match what the child screens set, or their
        // results never arrive here.
        ToastUtils.setFragmentResultListener(this, "payment_fragment_result", NavIds.paymentContainer) {
            onPaymentResultBundle(it)
        }
        ToastUtils.setFragmentResultListener(
            this,
            "key_payment_verification_result",
            NavIds.paymentContainer
        ) {
            onVerificationResultBundle(it)
        }
        ToastUtils.setFragmentResultListener(
            this,
            "SAVED_CARD_DATA",
            NavIds.paymentContainer
        ) {
            onSavedCardBundle(it)
        }
    }

    /**
     * The payment-type delegate receives the current selection, a check that treats a null type as
     * unselected, and the click handler; the add-card row starts the top-up card flow.
     */
    private fun createAdapter(): DelegationAdapter<List<WalletTopUpRv>> {
        return DelegationAdapter(
            paymentTypesDelegationAdapter(
                { viewModel.selectedPaymentOrDefault },
                { index, type -> type != null && viewModel.isPaymentSelected(index, type) },
                ::handleWalletPaymentType
            ),
            addNewCardDelegationAdapter {
                viewModel.navigateToWalletTopUp()
            }
        )
    }

    /**
     * Retry and Cancel are accepted but do nothing here.
     */
    private fun handleNavigation(topUpAction: WalletTopUpAction) {
        when (topUpAction) {
            is WalletTopUpAction.Retry -> {}
            is WalletTopUpAction.Cancel -> {}
            is WalletTopUpAction.Start3DS -> {
                navigateTo3DSecure(topUpAction.threeDSType)
            }
            is WalletTopUpAction.OpenChallengeUrl -> {
                navigateToWebView(topUpAction.url)
            }
            is WalletTopUpAction.Done -> {
                // The result is set before popping so the previous screen's listener can receive
                // it.
                setFragmentResult("choose_payment_result", bundleOf("payment_status" to true))
                findNavController().popBackStack()
            }
            is WalletTopUpAction.Dismiss -> {
                // A null card opens the add-card flow with no spec, meaning a new card rather than
                // verification.
                navigateToCreditCard(null)
            }
            // The remaining actions need no handling on this screen
            else -> {}
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleWalletPaymentType(
        rv: WalletTopUpRv.WalletTopUpPaymentTypeRv
    ) {
        when (rv) {
            WalletTopUpRv.WalletTopUpPaymentTypeRv.DebitCard -> {
                viewModel.selectPaymentType(PaymentType.DebitCard)
            }
            is WalletTopUpRv.WalletTopUpPaymentTypeRv.CreditCard -> {
                // A card that needs verification is not selected; the verification screen opens
                // instead, and its SAVED_CARD_DATA result reloads the list.
                if (rv.needVerification) {
                    navigateToCreditCard(rv.card)
                } else {
                    viewModel.selectPaymentType(
                        PaymentType.CreditCard(
                            rv.id,
                            rv.cardNumber,
                            rv.label.creditDrawable
                        )
                    )
                }
            }
            is WalletTopUpRv.WalletTopUpPaymentTypeRv.GooglePay -> {
                viewModel.selectPaymentType(
                    PaymentType.GooglePay(
                        rv.gateway,
                        rv.allowedData
                    )
                )
            }
            is WalletTopUpRv.WalletTopUpPaymentTypeRv.Ooredoo -> {
                viewModel.selectPaymentType(
                    PaymentType.Ooredoo()
                )
            }
        }
        // Rebuilds every row because the old and new selections both need redrawing, which
        // per-item updates would not cover without tracking the old index.
        adapter.notifyDataSetChanged()
    }

    /**
     * A failure only hides the spinner; the list keeps its previous items and no error is shown.
     */
    private fun handlePaymentTypes(result: Resource<List<WalletTopUpRv>>) {
        when (result) {
            is Resource.Failure -> {
                binding.pagingProgress.isVisible = false
            }
            is Resource.Loading -> {
                binding.pagingProgress.isVisible = true
            }
            is Resource.Success -> {
                binding.pagingProgress.isVisible = false
                adapter.items = result.data
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun navigateTo3DSecure(verificationType: ThreeDSType) {
        NavigationUtils.navigate(
            findNavController(),
            PaymentMethodsDirections.actionToPaymentVerificationNav(verificationType)
        )
    }

    private fun navigateToTransactionStatus(transactionStatusBehavior: TransactionStatusBehavior) {
        NavigationUtils.navigate(
            findNavController(),
            PaymentMethodsDirections.toTransactionStatus(transactionStatusBehavior)
        )
    }

    private fun updateConfirmButton(paymentType: PaymentType) {
        // Hides Confirm while nothing is selected, so onConfirmClick runs only with a real
        // selection.
        binding.confirmBtn.isVisible = paymentType !is PaymentType.None
    }

    private fun onConfirmClick(view: View) {
        // Google Pay goes through the external client and finishes later in onPaymentResult; every
        // other type is processed by the view model straight away.
        when (val paymentType = viewModel.selectedPaymentState.value) {
            is PaymentType.GooglePay -> {
                googlePayClient.requestPayment(
                    requireActivity(),
                    PaymentParams(
                        viewModel.selectedIndex.toDouble(),
                        gateway = paymentType.gateway,
                        allowedData = paymentType.allowedData
                    ),
                    GooglePayPaymentRequestCode.WALLET_TOP_UP
                )
            }
            else -> {
                viewModel.proceedPayment()
            }
        }
        // trackPaymentInitiated runs after the payment is started for both branches, including Google
        // Pay, whose result arrives later through onPaymentResult.
        viewModel.trackPaymentInitiated()
    }

    private fun handleProgressState(content: Resource<*>) {
        when (content) {
            is Resource.Failure -> {
                binding.confirmBtnProgress.isVisible = false
                navigateToTransactionStatus(
                    TransactionErrorStatusBehavior(
                        transactionDate = LocalDateTime.now(),
                        description = content.message ?: ""
                    )
                )
            }
            is Resource.Loading -> {
                binding.confirmBtnProgress.isVisible = true
            }
            is Resource.Success -> {
                binding.confirmBtnProgress.isVisible = false
            }
        }
    }

    /**
     * The URL wins over the status flag: a non-empty URL completes the URL payment; otherwise a
     * status of true finishes the top-up. With status true and an empty URL, finishTopUp runs;
     * with neither, nothing happens.
     */
    private fun onPaymentResultBundle(bundle: Bundle) {
        val paymentStatus = bundle.getBoolean(
            "payment_status",
            false
        )
        val ooredooTransactionUrl = bundle.getString(
            "payment_ooredoo_url"
        )
        if (!ooredooTransactionUrl.isNullOrEmpty()) {
            viewModel.completeOoredooPayment(ooredooTransactionUrl)
        } else if (paymentStatus) {
            viewModel.finishTopUp()
        }
    }

    private fun onVerificationResultBundle(bundle: Bundle) {
        // A missing key reads as false, so the top-up only finishes on an explicit success.
        val paymentVerificationStatus = bundle.getBoolean(
            "key_is_success",
            false
        )
        if (paymentVerificationStatus) {
            viewModel.finishTopUp()
        }
    }

    /**
     * The bundle contents are ignored; any saved-card result just reloads the payment list.
     */
    private fun onSavedCardBundle(bundle: Bundle) {
        viewModel.loadPaymentList()
    }

    private fun navigateToCreditCard(card: CreditCard?) {
        // The spec is null unless a card is passed, which makes the destination fall back to
        // adding a new card.
        val spec = if (card != null) {
            // Verify mode, not select mode: the card screen only verifies the existing card.
            CreditCardSpec(
                isSelectCardMode = false,
                creditCard = card,
                isVerify = true
            )
        } else null
        NavigationUtils.navigate(
            findNavController(),
            PaymentMethodsDirections.actionToAddCardNav(spec)
        )
    }

    /**
     * skipPaymentResult is set so the web screen does not report its own payment result; the
     * outcome is expected through the other result keys.
     */
    private fun navigateToWebView(url: String) {
        NavigationUtils.navigate(
            findNavController(),
            PaymentMethodsDirections.actionToPayment(
                launcher = PaymentWebViewLauncher(url = url, skipPaymentResult = true)
            )
        )
    }
}

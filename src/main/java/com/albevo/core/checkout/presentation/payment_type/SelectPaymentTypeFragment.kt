/*
 * Shows the payment methods available for one checkout as a selectable list in a bottom sheet and
 * returns the chosen method as a fragment result. The navigation args set the first value of
 * selectedPaymentType and supply the request sent to the view model. The view model's LiveData
 * then drives the loading, success and failure rendering. Each adapter delegate reads
 * selectedPaymentType at bind time to draw its checked state, so a click writes that field and
 * then redraws the whole list. Two incoming fragment results either reload the list or return a
 * debit card at once, with performCheckout set.
 */
package com.albevo.core.checkout.presentation.payment_type

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import fragment.binding.viewBinding

import com.calleria.formatPriceDecimal
import com.calleria.toast
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.safeNavigate
import com.calleria.utils.viewModelFromProvider
import com.calleria.wallet.domain.entity.PaymentType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.albevo.core.checkout.R
import com.albevo.core.checkout.databinding.FragmentSelectPaymentTypeBinding
import com.albevo.core.checkout.databinding.PaymentTypeItemBinding
import com.albevo.core.checkout.di.CheckoutDependencies
import com.albevo.core.checkout.di.DaggerCheckoutComponent
import com.albevo.core.checkout.presentation.payment_type.model.PaymentTypeRv
import com.albevo.core.credit_card.domain.entity.CreditCard
import com.albevo.core.credit_card.presentation.CreditCardSpec

import javax.inject.Inject
import javax.inject.Provider

import payment.GetPaymentListParams

import app.result2.Result2

/**
 * Being a BottomSheetDialogFragment, every dismiss() here closes the whole sheet, both after a
 * result is sent and on cancel.
 */
class SelectPaymentTypeFragment : BottomSheetDialogFragment() {

    /**
     * Filled by the Dagger component in onCreate; it is read only through the viewModel delegate,
     * so injection must happen before viewModel is first used.
     */
    @Inject
    lateinit var viewModelProvider: Provider<SelectPaymentTypeViewModel>

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Binds to the view inflated in onCreateView, so the layout inflated there must be the one
     * FragmentSelectPaymentTypeBinding was generated from.
     */
    private val binding by viewBinding(FragmentSelectPaymentTypeBinding::bind)

    /**
     * Holds the merchant, delivery and allowed-type arguments used for every list request, plus
     * the method that starts out checked.
     */
    private val args: SelectPaymentTypeFragmentArgs by navArgs()

    /**
     * Built from the injected provider on first access, which first happens in onViewCreated, well
     * after injection.
     */
    private val viewModel by viewModelFromProvider { viewModelProvider.get() }

    /**
     * Set in onViewCreated before any row is bound; every delegate's bind reads it, so a read
     * before then would throw UninitializedPropertyAccessException.
     */
    private lateinit var selectedPaymentType: PaymentType

    /**
     * With PUBLICATION the value may be computed more than once under contention, but the lookup
     * always gives the same pixel size. All rows except Google Pay use it.
     */
    private val iconSize by lazy(LazyThreadSafetyMode.PUBLICATION) {
        resources.getDimensionPixelSize(R.dimen.payment_icon_size)
    }

    /**
     * Used only by the Google Pay row.
     */
    private val smallIconSize by lazy(LazyThreadSafetyMode.PUBLICATION) {
        resources.getDimensionPixelSize(R.dimen.small_payment_icon_size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelProvider is set before any later
        // lifecycle callback can reach viewModel.
        DaggerCheckoutComponent.factory()
            .create(getComponentDependencies<CheckoutDependencies>())
            .injectSelectPaymentTypeFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_select_payment_type, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selection is reset from the args each time the view is created, so a choice made on
        // an earlier view of this fragment is not kept.
        selectedPaymentType = args.currentPaymentType

        // The adapter is attached and observers registered before the first request, so the
        // Loading and Success states find the list ready to render.
        with(binding) {
            setupAdapter()
            setupClickListeners()
            subscribeToObservers()
            // These parameters are rebuilt the same way in the SAVED_CARD_DATA listener, so both
            // requests ask for the same list.
            viewModel.getPaymentList(GetPaymentListParams(
                merchantId = args.merchantId,
                isAlbevoWalletNeeded = args.isAlbevoWalletNeeded,
                deliveryType = args.deliveryType,
                allowedPaymentTypes = args.allowedPaymentTypes,
                isFromMainFlow = args.isFromMainFlow,
            ))
        }
    }

    private fun FragmentSelectPaymentTypeBinding.subscribeToObservers() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, which
        // matters because renderState touches binding.
        viewModel.paymentTypesLiveData.observe(this@SelectPaymentTypeFragment.viewLifecycleOwner) { result ->
            result.renderState()
        }

        // A card was saved: reload the list so it shows up
        setFragmentResultListener("SAVED_CARD_DATA") { _, _ ->
            viewModel.getPaymentList(GetPaymentListParams(
                merchantId = args.merchantId,
                isAlbevoWalletNeeded = args.isAlbevoWalletNeeded,
                deliveryType = args.deliveryType,
                allowedPaymentTypes = args.allowedPaymentTypes,
                isFromMainFlow = args.isFromMainFlow,
            ))
        }

        // A debit card was entered: select it and go straight to checkout
        setFragmentResultListener("qatari_card_data") { _, _ ->
            selectedPaymentType = PaymentType.DebitCard
            // This replaces whatever row was checked. The list is not redrawn, since the sheet is
            // dismissed right away with performCheckout set to true.
            finishWithSelection(performCheckout = true)
        }
    }

    /**
     * Visibility is set before the content. A null allowedPaymentTypes counts as no restriction,
     * so the add-card button shows. For example, Loading shows only the progress bar. A Success
     * with card payment disallowed shows confirm but hides add-card.
     */
    private fun Result2<List<PaymentTypeRv>>.renderState() = with(binding) {
        val allowedTypes = args.allowedPaymentTypes
        val isAddNewCardNeeded = allowedTypes == null || allowedTypes.isCardPaymentAllowed

        progress.isVisible = this@renderState is Result2.Loading
        addNewCardBtn.isVisible =
            !(this@renderState is Result2.Loading) && isAddNewCardNeeded
        confirmBtn.isVisible = !(this@renderState is Result2.Loading)

        when (this@renderState) {
            is Result2.Loading -> Unit

            is Result2.Success -> {
                // The whole list is replaced and fully redrawn; there is no diffing.
                adapter.items = data
                adapter.notifyDataSetChanged()
            }

            is Result2.Failure -> {
                // On failure the previous items stay in the list, and the view model's message is
                // shown or, when it is null, the default error text.
                toast(message ?: getString(R.string.default_error_msg))
            }
        }
    }

    private fun FragmentSelectPaymentTypeBinding.setupAdapter() {
        paymentTypesRv.adapter = adapter
    }

    /**
     * Created when the fragment is constructed, before any view exists. Each delegate renders one
     * PaymentTypeRv subtype, and all of them route clicks back to onPaymentTypeClicked.
     */
    private val adapter: ListDelegationAdapter<List<PaymentTypeRv>> = ListDelegationAdapter(
        cashDelegateAdapter { onPaymentTypeClicked(it) },
        albevoWalletDelegateAdapter { onPaymentTypeClicked(it) },
        debitCardDelegateAdapter { onPaymentTypeClicked(it) },
        ooredooDelegateAdapter { onPaymentTypeClicked(it) },
        creditCardDelegateAdapter { onPaymentTypeClicked(it) },
        googlePayDelegateAdapter { onPaymentTypeClicked(it) },
    )

    /**
     * Only records the choice; nothing is returned until confirm is pressed. A card row needing
     * verification leaves the selection unchanged and opens the add-card screen for that card
     * instead.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun onPaymentTypeClicked(item: PaymentTypeRv) = when (item) {
        is PaymentTypeRv.Cash -> {
            selectedPaymentType = PaymentType.Cash
        }

        is PaymentTypeRv.DebitCard -> {
            selectedPaymentType = PaymentType.DebitCard
        }

        is PaymentTypeRv.Ooredoo -> {
            selectedPaymentType = PaymentType.Ooredoo()
        }

        is PaymentTypeRv.AlbevoWallet -> {
            selectedPaymentType = PaymentType.AlbevoWallet
        }

        is PaymentTypeRv.CreditCard -> {
            if (item.needVerification) {
                openCreditCardSpec(card = item.card)
            } else {
                // The row's id is stored so that the credit card delegate highlights only the row
                // with the matching id.
                selectedPaymentType = PaymentType.CreditCard(
                    id = item.id,
                    cardNumber = item.cardNumber,
                    labelRef = item.label.creditDrawable,
                )
            }
        }

        is PaymentTypeRv.GooglePay -> {
            selectedPaymentType = PaymentType.GooglePay(
                gateway = item.gateway,
                allowedData = item.allowedData
            )
        }
    }.also {
        // Runs after every branch, including the verification one, so each row re-evaluates
        // selectedPaymentType against its own item.
        adapter.notifyDataSetChanged()
    }

    /**
     * Every delegate inflates the same PaymentTypeItemBinding row. Because holders are reused,
     * bind must set every view the row varies.
     */
    private fun cashDelegateAdapter(
        itemClickListener: (PaymentTypeRv) -> Unit,
    ): AdapterDelegate<List<PaymentTypeRv>> = adapterDelegateViewBinding<PaymentTypeRv.Cash, PaymentTypeRv, PaymentTypeItemBinding>(
        { layoutInflater, root -> PaymentTypeItemBinding.inflate(layoutInflater, root, false) }
    ) {
        // The listener is attached once per holder; item resolves at click time to whatever item
        // the holder is currently bound to.
        binding.root.setOnClickListener { itemClickListener.invoke(item) }
        bind {
            // Cash, DebitCard and AlbevoWallet are compared as single instances; Ooredoo below
            // compares against a fresh instance, so that row relies on PaymentType.Ooredoo
            // equality.
            val itemCash = selectedPaymentType == PaymentType.Cash
            binding.selectedIconIv.isVisible = itemCash
            binding.container.background = getDrawable(
                if (itemCash) R.drawable.selected_background else R.drawable.unselected_background
            )
            binding.titleTv.text = getString(R.string.payment_type_cash_title)
            // The icon size is set explicitly on every bind because Google Pay uses a smaller size
            // in the same row layout.
            binding.paymentIconIv.updateLayoutParams {
                width = iconSize
                height = iconSize
            }
            binding.paymentIconIv.setImageDrawable(
                getDrawable(R.drawable.ic_payment_cash)
            )
            binding.paymentDetailTv.isVisible = false
        }
    }

    private fun albevoWalletDelegateAdapter(
        itemClickListener: (PaymentTypeRv) -> Unit,
    ): AdapterDelegate<List<PaymentTypeRv>> = adapterDelegateViewBinding<PaymentTypeRv.AlbevoWallet, PaymentTypeRv, PaymentTypeItemBinding>(
        { layoutInflater, root -> PaymentTypeItemBinding.inflate(layoutInflater, root, false) }
    ) {
        binding.root.setOnClickListener { itemClickListener.invoke(item) }
        bind {
            // Any AlbevoWallet selection matches, since it is checked by type rather than by
            // equality.
            val itemCash = selectedPaymentType is PaymentType.AlbevoWallet
            binding.selectedIconIv.isVisible = itemCash
            binding.container.background = getDrawable(
                if (itemCash) R.drawable.selected_background else R.drawable.unselected_background
            )
            binding.titleTv.text = getString(R.string.payment_type_albevo_wallet_title)
            binding.paymentIconIv.updateLayoutParams {
                width = iconSize
                height = iconSize
            }
            binding.paymentIconIv.setImageDrawable(
                getDrawable(R.drawable.ic_payment_albevo_wallet)
            )
            binding.paymentDetailTv.isVisible = true
            // The balance is shown formatted as a price, using the fragment's context.
            binding.paymentDetailTv.text = item.balance.formatPriceDecimal(requireContext())
        }
    }

    private fun debitCardDelegateAdapter(
        itemClickListener: (PaymentTypeRv) -> Unit,
    ): AdapterDelegate<List<PaymentTypeRv>> = adapterDelegateViewBinding<PaymentTypeRv.DebitCard, PaymentTypeRv, PaymentTypeItemBinding>(
        { layoutInflater, root -> PaymentTypeItemBinding.inflate(layoutInflater, root, false) }
    ) {
        binding.root.setOnClickListener { itemClickListener.invoke(item) }
        bind {
            val itemCash = selectedPaymentType == PaymentType.DebitCard
            binding.selectedIconIv.isVisible = itemCash
            binding.container.background = getDrawable(
                if (itemCash) R.drawable.selected_background else R.drawable.unselected_background
            )
            binding.titleTv.text = getString(R.string.payment_type_debit_card_title)
            binding.paymentIconIv.updateLayoutParams {
                width = iconSize
                height = iconSize
            }
            binding.paymentIconIv.setImageDrawable(
                getDrawable(R.drawable.ic_debit_payment_method)
            )
            binding.paymentDetailTv.isVisible = true
            binding.paymentDetailTv.text = getString(R.string.payment_type_debit_card_detail)
        }
    }

    private fun ooredooDelegateAdapter(
        itemClickListener: (PaymentTypeRv) -> Unit,
    ): AdapterDelegate<List<PaymentTypeRv>> = adapterDelegateViewBinding<PaymentTypeRv.Ooredoo, PaymentTypeRv, PaymentTypeItemBinding>(
        { layoutInflater, root -> PaymentTypeItemBinding.inflate(layoutInflater, root, false) }
    ) {
        binding.root.setOnClickListener { itemClickListener.invoke(item) }
        bind {
            val itemCash = selectedPaymentType == PaymentType.Ooredoo()
            binding.selectedIconIv.isVisible = itemCash
            binding.container.background = getDrawable(
                if (itemCash) R.drawable.selected_background else R.drawable.unselected_background
            )
            binding.titleTv.text = getString(R.string.payment_type_ooredoo)
            binding.paymentIconIv.updateLayoutParams {
                width = iconSize
                height = iconSize
            }
            binding.paymentIconIv.setImageDrawable(
                getDrawable(R.drawable.ic_ooredoo_icon)
            )
        }
    }

    private fun creditCardDelegateAdapter(
        itemClickListener: (PaymentTypeRv) -> Unit,
    ): AdapterDelegate<List<PaymentTypeRv>> = adapterDelegateViewBinding<PaymentTypeRv.CreditCard, PaymentTypeRv, PaymentTypeItemBinding>(
        { layoutInflater, root -> PaymentTypeItemBinding.inflate(layoutInflater, root, false) }
    ) {
        binding.root.setOnClickListener { itemClickListener.invoke(item) }
        bind {
            // The cast is needed because selectedPaymentType is a mutable property, which blocks a
            // smart cast. Matching on id means that with several saved cards only the selected one
            // is checked.
            val itemCreditCard = selectedPaymentType is PaymentType.CreditCard && (selectedPaymentType as PaymentType.CreditCard).id == item.id
            binding.selectedIconIv.isVisible = itemCreditCard
            // A card needing verification always gets the verification background, whether or not
            // it is selected.
            if (!item.needVerification) {
                binding.container.background = getDrawable(
                    if (itemCreditCard) R.drawable.selected_background else R.drawable.unselected_background
                )
            } else {
                binding.container.background = getDrawable(R.drawable.verification_background)
            }
            binding.titleTv.text = item.cardNumber
            binding.paymentIconIv.updateLayoutParams {
                width = iconSize
                height = iconSize
            }
            binding.paymentIconIv.setImageDrawable(
                getDrawable(item.label.creditDrawable)
            )
            binding.paymentDetailTv.isVisible = !item.needVerification
            // The verification notice takes the place of the expiry detail for such cards.
            binding.needVerificationTv.isVisible = item.needVerification
            // The expiry text is set even when the detail view is hidden.
            binding.paymentDetailTv.text = String.format(
                getString(R.string.payment_type_credit_card_format),
                item.expDate
            )
        }
    }

    private fun googlePayDelegateAdapter(
        itemClickListener: (PaymentTypeRv) -> Unit,
    ): AdapterDelegate<List<PaymentTypeRv>> = adapterDelegateViewBinding<PaymentTypeRv.GooglePay, PaymentTypeRv, PaymentTypeItemBinding>(
        { layoutInflater, root -> PaymentTypeItemBinding.inflate(layoutInflater, root, false) }
    ) {
        binding.root.setOnClickListener { itemClickListener.invoke(item) }
        bind {
            // Any GooglePay selection checks this row, whatever its gateway or allowed data.
            val itemGooglePay = selectedPaymentType is PaymentType.GooglePay
            binding.selectedIconIv.isVisible = itemGooglePay
            binding.container.background = getDrawable(
                if (itemGooglePay) R.drawable.selected_background else R.drawable.unselected_background
            )
            binding.titleTv.text = getString(R.string.payment_type_google_pay_title)
            binding.paymentIconIv.updateLayoutParams {
                width = smallIconSize
                height = smallIconSize
            }
            binding.paymentIconIv.setImageDrawable(
                getDrawable(R.drawable.ic_google_pay)
            )
            binding.paymentDetailTv.isVisible = false
        }
    }

    /**
     * With no card the spec is null, which is the add-new-card path. With a card, the spec wraps
     * that card for the verification path. Both pass isFromCheckout = true.
     */
    private fun openCreditCardSpec(
        card: CreditCard? = null,
    ) {
        findNavController().safeNavigate(
            SelectPaymentTypeFragmentDirections.toAddCard(
                spec = card?.let { CreditCardSpec(false, it, true) },
                isFromCheckout = true,
            )
        )
    }

    private fun FragmentSelectPaymentTypeBinding.setupClickListeners() {
        // The add-card screen opened here is where the SAVED_CARD_DATA and qatari_card_data
        // results handled in subscribeToObservers are expected from.
        addNewCardBtn.setOnClickListener { openCreditCardSpec() }
        // Confirm returns the current selection with performCheckout = false. Cancel dismisses
        // without setting any result.
        confirmBtn.setOnClickListener { finishWithSelection() }
        cancelBtn.setOnClickListener { dismiss() }
    }

    private fun finishWithSelection(performCheckout: Boolean = false) {
        // The result is set before dismiss so that the listener receives it. bundleOf throws
        // IllegalArgumentException for unsupported value types, so PaymentType must be a type a
        // Bundle can hold.
        setFragmentResult(
            "key_select_payment_type",
            bundleOf(
                "key_selected_payment_type" to selectedPaymentType,
                "performCheckout" to performCheckout,
            )
        )
        dismiss()
    }

    companion object
}

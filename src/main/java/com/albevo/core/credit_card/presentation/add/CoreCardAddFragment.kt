/*
 * Drives the add-card form through CardAddViewModel and reports the outcome to the screen that
 * opened it. Dagger injection in onCreate comes first, because the view-model factory reads the
 * injected provider. A tap on save calls validate, and its answer comes back as a verifyState
 * event. CardInput starts the save or verify request, whose Result2 arrives on saveResult. A
 * finished card leaves through finishWith, either straight away or after the 3-D Secure page
 * answers under VERIFY_CARD_DATA.
 */
package com.albevo.core.credit_card.presentation.add

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.response.ThreeDSecure
import app.result2.Result2
import com.albevo.core.credit_card.databinding.FragmentCardAddBinding
import com.albevo.core.credit_card.di.CreditCardDependencies
import com.albevo.core.credit_card.di.DaggerCreditCardComponent
import com.albevo.core.credit_card.domain.entity.CreditCard
import com.albevo.core.credit_card.presentation.verification.CreditCardVerifySpec
import com.albevo.featuretoggle.FeatureManager
import com.calleria.albevo.R
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.navigateSafe
import com.calleria.utils.setOnSafeClickListener
import fragment.binding.viewBinding
import javax.inject.Inject
import javax.inject.Provider

/**
 * The add-card screen (and, with a spec whose isVerify is set, the re-entry of a saved card's number and
 * CVV): the form is checked by [CardAddViewModel.validate]; an accepted card is registered (or verified),
 * goes through 3-D Secure when the server asks for it, and is handed back under SAVED_CARD_DATA.
 */
class CoreCardAddFragment : BaseFragment(R.layout.fragment_card_add) {

    @Inject
    lateinit var userStore: UserStore

    /**
     * The factory below calls this only when the fragment's ViewModelStore has no CardAddViewModel
     * yet, so a configuration change keeps the same view model.
     */
    @Inject
    lateinit var viewModelProvider: Provider<CardAddViewModel>

    @Inject
    lateinit var featureToggle: FeatureManager

    private val args: CoreCardAddFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentCardAddBinding::bind)
    private val viewModel: CardAddViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The factory ignores modelClass and always returns a CardAddViewModel. The unchecked
             * cast holds only because viewModels asks for that class alone.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields are set before the base class runs and
        // before viewModel is first read. The cast throws if the registered dependencies object is
        // of another type.
        DaggerCreditCardComponent.builder()
            .create(
                ComponentDependencyLookup.getComponentDependencies(this)
                    .get(CreditCardDependencies::class.java) as CreditCardDependencies
            )
            .injectCoreCardAddFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        // Each edit sends the whole number (empty when the text is null) to checkCardType. The
        // Dismissed and Loading events that follow show or hide the expiry and CVV fields.
        binding.etCardNumber.doAfterTextChanged { viewModel.checkCardType(it?.toString().orEmpty()) }
        // validate returns nothing here; an accepted form comes back as a CardAddEvent.CardInput
        // on verifyState.
        binding.btnSave.setOnSafeClickListener {
            viewModel.validate(
                binding.etCardNumber.text.toString(),
                binding.etExpiryDate.text.toString(),
                binding.etCvv.text.toString()
            )
        }
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and attach
        // again for a recreated view.
        viewModel.verifyState.observe(viewLifecycleOwner, ::onVerifyState)
        viewModel.saveResult.observe(viewLifecycleOwner, ::onSaveResult)
        viewModel.getError().observe(viewLifecycleOwner) { showError(it) }
        // The 3-D Secure page answers with the card; a known outcome means the card is saved.
        setFragmentResultListener("VERIFY_CARD_DATA") { _, bundle ->
            if (!bundle.getBoolean("KEY_RESULT_UNKNOWN", false)) finishWith(bundle.getParcelable("KEY_DATA"))
        }
    }

    private fun onVerifyState(event: CardAddEvent) {
        when (event) {
            is CardAddEvent.CardInput -> {
                showError(null)
                val card = args.spec?.creditCard
                // Only a spec with isVerify true and a card verifies. A null spec or a missing
                // card falls through to saving a new card. Verification sends just the number and
                // CVV, so the month and year are dropped.
                if (args.spec?.isVerify == true && card != null) {
                    viewModel.verifyCreditCard(card, event.number, event.cvv)
                } else {
                    viewModel.saveCreditCard(event.number, event.month, event.year, event.cvv)
                }
            }
            // A Qatari debit card needs no expiry or CVV; losing that match asks for them again.
            CardAddEvent.Dismissed -> setDetailsVisible(false)
            CardAddEvent.Loading -> setDetailsVisible(true)
            is CardAddEvent.StatusCode -> showError(getString(event.code))
            is CardAddEvent.ErrorCode -> showError(getString(event.code))
            is CardAddEvent.ResultCode -> showError(getString(event.code))
        }
    }

    private fun onSaveResult(result: Result2<Pair<CreditCard, ThreeDSecure?>>) {
        // Progress and the button come from the same check, so the button stays disabled for as
        // long as the request runs.
        binding.progressBar.isVisible = result is Result2.Loading
        binding.btnSave.isEnabled = result !is Result2.Loading
        when (result) {
            is Result2.Success -> {
                val (card, threeDSecure) = result.data
                val body = threeDSecure?.htmlBodyContent
                // For example, isSecure true with an empty body, or a null threeDSecure, skips the
                // page and finishes at once with the card.
                if (threeDSecure?.isSecure == true && !body.isNullOrEmpty()) {
                    findNavController().navigateSafe(AddFragmentDirections.actionToVerifyCard(CreditCardVerifySpec(body, card)))
                } else {
                    finishWith(card)
                }
            }
            is Result2.Failure -> showError(result.message)
            else -> {}
        }
    }

    /**
     * The result is set before popping, so the previous screen finds it under SAVED_CARD_DATA when
     * it resumes. From the verification listener the card is null when that bundle has no
     * KEY_DATA.
     */
    private fun finishWith(card: CreditCard?) {
        setFragmentResult("SAVED_CARD_DATA", bundleOf("KEY_DATA" to card))
        findNavController().popBackStack()
    }

    private fun setDetailsVisible(visible: Boolean) {
        binding.etExpiryDate.isVisible = visible
        binding.etCvv.isVisible = visible
    }

    private fun showError(message: String?) {
        binding.tvError.text = message
        // Null or empty hides the view, which is how showError(null) clears a previous error.
        binding.tvError.isVisible = !message.isNullOrEmpty()
    }
}

/*
 * Bottom sheet where the user enters a delivery promo code. Each text edit is passed to the view
 * model, and the apply button asks it to validate. Its state stream drives the input's enabled
 * flag, the helper error text and the button's progress spinner. The navigation spec seeds the
 * view model's saved state and supplies the result request key. When the view model emits a
 * DeliveryVoucherResult, the voucher is posted as a fragment result and the sheet dismisses
 * itself.
 */
package com.calleria.feature_delivery.presentation.voucher

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.base.viewmodel.QueueObserver
import app.base.viewmodel.QueuedEvent
import app.ids2.ColorIds
import app.ids2.LayoutRes
import app.ids2.StringIds
import app.ids2.StyleIds
import com.calleria.feature_delivery.databinding.FragmentDeliveryVoucherBottomSheetBinding
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import com.calleria.runWhenAtLeast
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.applyHelperText
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.showKeyboard
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import fragment.binding.viewBinding
import javax.inject.Inject
import com.calleria.feature_delivery.presentation.voucher.ViewState as DeliveryVoucherState

class DeliveryVoucherBottomSheet : BaseBottomSheetDialog() {

    private val navArgs: DeliveryVoucherBottomSheetArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: DeliveryVoucherViewModelFactory

    // The navigation spec is handed to the view model as its default saved state.
    private val viewModel by viewModels<DeliveryVoucherViewModel> {
        // This lambda runs lazily on first access to viewModel, so viewModelFactory must already
        // be injected by then.
        createSavedStateFactory(viewModelFactory, this, bundleOf("spec" to navArgs.spec))
    }

    private val binding by viewBinding(FragmentDeliveryVoucherBottomSheetBinding::bind)

    override fun getTheme(): Int {
        return StyleIds.buttonStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as DeliveryFlowComponentHolder)
            .deliveryComponent
            .injectDeliveryVoucher(this)
        // Injection comes first because the lateinit factory must be set before anything reads
        // viewModel.
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(LayoutRes.fragmentDeliveryVoucherBottomSheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            voucherEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is sent as an empty string, so the view model always
                    // receives a non-null code.
                    viewModel.onPromoCodeChanged(s?.toString().orEmpty())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            // Validation gives no return value here; its outcome arrives later through state and
            // events.
            applyButton.setOnSafeClickListener { viewModel.validate() }
            voucherEditText.requestFocus()
        }
        subscribeToObservers()
    }

    /**
     * The Loading, Idle and Content branches clear the helper error, and every branch except
     * Loading hides the spinner. A stale error or spinner therefore never survives a state change.
     */
    private fun renderState(state: DeliveryVoucherState) = with(binding) {
        when (state) {
            is DeliveryVoucherState.Content -> {
                // Content also rewrites the field's text, which passes through the text watcher
                // like a typed edit.
                voucherEditText.setText(state.promoCode)
                voucherInputLayout.isEnabled = true
                voucherInputLayout.applyHelperText(false)
                applyButton.isEnabled = state.enabled
                applyButton.hideProgress(StringIds.applyVoucher)
            }

            is DeliveryVoucherState.Loading -> {
                // Disabling the input while loading blocks edits to the code being validated.
                voucherInputLayout.isEnabled = false
                voucherInputLayout.applyHelperText(false)
                applyButton.isEnabled = false
                applyButton.showProgress {
                    progressRadiusPx = 16
                    progressColorRes = ColorIds.progressColor
                }
            }

            is DeliveryVoucherState.Idle -> {
                voucherInputLayout.isEnabled = true
                voucherInputLayout.applyHelperText(false)
                applyButton.isEnabled = state.enabled
                applyButton.hideProgress(StringIds.applyVoucher)
            }

            is DeliveryVoucherState.Error -> {
                voucherInputLayout.isEnabled = true
                // A null or blank message falls back to the default error, so "  " shows the
                // defaultError string.
                val message = state.message?.takeIf { it.isNotBlank() }
                    ?: getString(StringIds.defaultError)
                voucherInputLayout.applyHelperText(true, message)
                // The keyboard is reopened after an error so the user can correct the code, gated
                // on the STARTED lifecycle state.
                runWhenAtLeast(Lifecycle.State.STARTED) {
                    voucherEditText.showKeyboard()
                }
                applyButton.isEnabled = state.enabled
                applyButton.hideProgress(StringIds.applyVoucher)
            }
        }
    }

    private fun subscribeToObservers() = with(viewModel) {
        // Both observers are bound to viewLifecycleOwner, so rendering stops once the view, and
        // with it the binding, is destroyed.
        state.observe(viewLifecycleOwner, ::renderState)

        events.observe(viewLifecycleOwner, object : QueueObserver() {
            override fun handle(event: QueuedEvent) {
                when (event) {
                    is DeliveryVoucherResult -> {
                        // The caller chooses the request key through the spec. It must read the
                        // voucher back under "voucher_key".
                        setFragmentResult(
                            navArgs.spec.requestKey,
                            bundleOf("voucher_key" to event.voucher)
                        )
                        // The sheet closes only after the result is posted, so the listener
                        // receives it.
                        dismiss()
                    }

                    else -> Unit
                }
            }
        })
    }

    companion object
}

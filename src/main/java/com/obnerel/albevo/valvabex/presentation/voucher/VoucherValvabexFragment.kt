/*
 * Shows a bottom-sheet dialog where the user types a voucher code and applies it. onCreate injects
 * the ViewModel provider, which ViewModelFactory later reads when viewModel is first accessed.
 * Each edit stores the trimmed code in the ViewModel, toggles the apply button and clears any
 * error. The button calls applyVoucher, and the observed state then sets enabling, the loading
 * animation, the error mark, or a toast followed by dismissal.
 */
package com.obnerel.albevo.valvabex.presentation.voucher

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.CreationExtras
import com.calleria.hideLottie
import com.calleria.showLottie
import com.calleria.showToast
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.hide
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.show
import com.obnerel.albevo.valvabex.R
import com.obnerel.albevo.valvabex.databinding.FragmentVoucherValvabexBinding
import com.obnerel.albevo.valvabex.di.ValvabexComponentProvider
import app.state.PromoState as VoucherState
import fragment.binding.viewBinding
import javax.inject.Inject
import javax.inject.Provider

class VoucherValvabexFragment :
    BaseBottomSheetDialog(R.layout.fragment_voucher_valvabex) {
    /**
     * Must be assigned before viewModel is first read, otherwise the factory hits an uninitialized
     * lateinit property and throws.
     */
    @Inject
    lateinit var viewModelProvider: Provider<VoucherValvabexViewModel>

    private val owner by lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Kept in this fragment's own ViewModelStore, so ViewModelFactory is only asked for an
     * instance when the store holds none yet.
     */
    private val viewModel by createViewModelLazy(
        VoucherValvabexViewModel::class,
        { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = { ViewModelFactory(this) },
    )
    private val binding by viewBinding(FragmentVoucherValvabexBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ValvabexComponentProvider).getComponent().injectVoucherFragment(this)
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Observing starts after the listener is attached, so state updates land on a fully
            // wired view.
            setupVoucherInput(this)
            initObservers()
        }
    }

    private fun setupVoucherInput(binding: FragmentVoucherValvabexBinding) {
        binding.fieldVoucher.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // For input "  AB1 " this stores "AB1"; a null Editable becomes the text
                    // "null", because toString is called on the null result.
                    viewModel.voucherCode = s?.trim().toString()
                    // Whitespace-only input trims to empty, so the button stays disabled.
                    binding.actionButton.isEnabled = !viewModel.voucherCode.isNullOrEmpty()
                    hideError()
                }
            })
            binding.actionButton.setOnSafeClickListener { viewModel.applyVoucher() }
            requestFocus()
        }
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner so updates stop once the dialog's view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer(::processVoucherStateUpdates))
    }

    private fun processVoucherStateUpdates(state: VoucherState) {
        when (state) {
            is VoucherState.Initial -> binding.run {
                inputLayout.isEnabled = true
                // Starts disabled until the text watcher sees a non-empty code.
                actionButton.isEnabled = false
                actionButtonLoadingStub.hideLottie()
            }
            is VoucherState.Loading -> binding.run {
                // Input and button are locked while loading, blocking edits and repeat
                // submissions.
                inputLayout.isEnabled = false
                actionButton.isEnabled = false
                actionButtonLoadingStub.showLottie()
            }
            is VoucherState.Success -> binding.run {
                inputLayout.isEnabled = true
                actionButton.isEnabled = true
                actionButtonLoadingStub.hideLottie()
                showToast(getString(R.string.voucherApplied))
                // Dismissal follows the toast, so nothing else is shown for a successful voucher.
                dismiss()
            }
            is VoucherState.Error -> binding.run {
                inputLayout.isEnabled = true
                // The button is re-enabled so the same code can be retried; the error mark stays
                // until the text changes.
                actionButton.isEnabled = true
                actionButtonLoadingStub.hideLottie()
                showError()
            }
        }
    }

    private fun hideError() {
        binding.tvError.hide()
        // Clearing the foreground removes the error icon that showError draws over the field.
        binding.fieldVoucher.foreground = null
    }

    private fun showError() {
        binding.tvError.show()
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.error)
        binding.fieldVoucher.foreground = icon
    }
}

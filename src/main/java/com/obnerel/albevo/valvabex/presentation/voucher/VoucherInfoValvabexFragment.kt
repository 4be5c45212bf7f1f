/*
 * Shows a promo code in a bottom sheet whose button asks the view model to cancel the voucher.
 * onCreate injects the factory from the host activity's component, and the view model is built
 * from that factory with the navigation spec. onViewCreated binds the code and the button, then
 * observes the view model's load state. That state drives the button's loading animation,
 * dismisses the sheet on success, or shows a retry toast on error.
 */
package com.obnerel.albevo.valvabex.presentation.voucher

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import fragment.binding.viewBinding
import com.calleria.hideLottie
import com.calleria.setLottieColor
import com.calleria.showLottie
import com.calleria.showToast
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.valvabex.databinding.FragmentVoucherInfoValvabexBinding
import com.obnerel.albevo.valvabex.di.ValvabexComponentProvider
import com.obnerel.albevo.valvabex.presentation.voucher.contract.VoucherInfoValvabexScreenSpec
import app.state.LoadState as VoucherInfoState
import javax.inject.Inject
import res.ColorIds
import app.res.LayoutIds
import res.StringIds
import app.res.StyleIds

class VoucherInfoValvabexFragment :
    BaseBottomSheetDialog(LayoutIds.voucher_info) {

    @Inject
    lateinit var viewModelFactory: VoucherInfoValvabexHost

    private val navArgs: VoucherInfoValvabexFragmentArgs by navArgs()

    private val screenSpec: VoucherInfoValvabexScreenSpec
        get() = navArgs.spec

    /**
     * The view model is created lazily on first access, which happens in onViewCreated after
     * injection, so viewModelFactory is set by then. The spec from navArgs goes in a Bundle under
     * the key "spec".
     */
    private val viewModel: VoucherInfoValvabexViewModel by viewModels {
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf("spec" to screenSpec)
        )
    }

    private val binding: FragmentVoucherInfoValvabexBinding by viewBinding(FragmentVoucherInfoValvabexBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ValvabexComponentProvider).getComponent().injectVoucherInfoFragment(this)
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.appBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent(binding)
        // The observer is tied to viewLifecycleOwner, so state updates stop when the view is
        // destroyed and binding is never touched without a view.
        initObservers()
    }

    private fun initObservers() {
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            processVoucherInfoStateUpdates(state)
        }
    }

    private fun bindContent(binding: FragmentVoucherInfoValvabexBinding) {
        binding.apply {
            labelView.text = screenSpec.promoCode
            actionButton.setOnSafeClickListener {
                viewModel.cancelVoucher()
            }
        }
    }

    private fun processVoucherInfoStateUpdates(state: VoucherInfoState) {
        when (state) {
            is VoucherInfoState.Initial -> {
                binding.actionButtonLoadingStub.hideLottie()
            }

            is VoucherInfoState.Loading -> {
                binding.actionButtonLoadingStub.run {
                    setLottieColor(ColorIds.main_color)
                    showLottie()
                }
            }

            is VoucherInfoState.Success -> {
                binding.actionButtonLoadingStub.hideLottie()
                dismiss()
            }

            is VoucherInfoState.Error -> {
                binding.actionButtonLoadingStub.hideLottie()
                showToast(
                    getString(StringIds.api_no_response),
                    getString(StringIds.retry),
                    gravity = 48
                )
            }
        }
    }
}

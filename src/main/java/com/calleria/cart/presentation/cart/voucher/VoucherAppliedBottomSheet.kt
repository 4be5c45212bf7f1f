/*
 * Shows a bottom sheet that announces an applied voucher, and its action button asks the injected
 * view model to cancel it. The view model answers through eventFlow. Proceed moves on to the
 * voucher screen for the merchant's cart, while Dismiss posts an empty VOUCHER_REMOVED fragment
 * result and closes the sheet. Injection must run before viewModels first resolves, because the
 * factory takes the instance from the injected provider.
 */
package com.calleria.cart.presentation.cart.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.LayoutIds
import app.navigation.NavigationThemes
import com.calleria.cart.databinding.FragmentVoucherAppliedBinding
import com.calleria.cart.di.CartComponentProvider
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.navigateSafe
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.voucher.contract.CartVoucherScreenSpec
import fragment.binding.viewBinding
import javax.inject.Inject
import javax.inject.Provider

class VoucherAppliedBottomSheet : BaseBottomSheetDialog() {

    private val binding by viewBinding(FragmentVoucherAppliedBinding::bind)
    private val args: VoucherAppliedBottomSheetArgs by navArgs()

    private val viewModel: VoucherAppliedViewModel by viewModels {
        ViewModelFactory()
    }

    @Inject internal lateinit var viewModelProvider: Provider<VoucherAppliedViewModel>

    /**
     * Injection comes before super.onCreate so that viewModelProvider is set before any later
     * lifecycle step needs it. The host activity must implement CartComponentProvider, or the cast
     * throws ClassCastException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CartComponentProvider).cartComponent.injectVoucherAppliedBottomSheet(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, NavigationThemes.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.fragmentVoucherApplied, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = args.description
        binding.btnAction.setOnSafeClickListener(onSafeClick = ::onApplyClicked)
        viewModel.eventFlow.collectWithLifecycle(lifecycle, ::processNavigation)
    }

    private fun onApplyClicked(view: View) {
        // The flag goes to the view model as openVoucher. The outcome arrives later as an event
        // from eventFlow, not as a return value.
        viewModel.onCancelVoucherClick(openVoucher = args.hasPersonalVouchers)
    }

    private fun processNavigation(event: VoucherAppliedEvent) {
        when (event) {
            VoucherAppliedEvent.Proceed -> openVoucherScreen()
            VoucherAppliedEvent.Dismiss -> onVoucherRemoved()
        }
    }

    private fun onVoucherRemoved() {
        // Listeners match on this literal key. The bundle is empty, so the result only signals
        // that the voucher was removed.
        setFragmentResult("VOUCHER_REMOVED", bundleOf())
        dismiss()
    }

    private fun openVoucherScreen() {
        val navController = findNavController()
        val merchant = args.merchant
        // Only cartId is filled, from the merchant id as text. A null merchant or id leaves cartId
        // null.
        val spec = CartVoucherScreenSpec(
            count = null,
            cartId = merchant?.id?.toString(),
            promoCode = null
        )
        val direction = VoucherAppliedDialogDirections.actionVoucherAppliedDialogToVoucherFragment(
            spec = spec
        )

        navController.navigateSafe(direction)
    }

    // Hands out the injected view model instance.
    internal inner class ViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and whatever the provider returns is cast to T unchecked.
            return viewModelProvider.get() as T
        }
    }

    internal companion object
}

/*
 * Lets the user apply a voucher code or pick one of the listed vouchers, and reports each update
 * to whoever listens for "voucher_action". The fields are injected in onCreate, and the view model
 * is then created lazily with the navigation spec as its starting saved state. onViewCreated binds
 * the input and the apply button, and collects four streams: the error message, the voucher list,
 * the update result and events. ApplyPromoCode and VoucherSelected events are passed back into the
 * view model as calls, so some steps of a flow go through this fragment.
 */
package com.obnerel.albevo.voucher.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.result2.Result2
import app.state4.UiState
import com.calleria.albevo.R
import com.calleria.core.merchant.ui.CategoryOpenListener
import com.calleria.showToast
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.voucher.databinding.FragmentVoucherBinding
import com.obnerel.albevo.voucher.di.DaggerVoucherComponent
import com.obnerel.albevo.voucher.di.VoucherDependencies
import fragment.binding.viewBinding
import javax.inject.Inject

/**
 * The voucher screen of a cart (the cart's voucher row, the valvabex carts): a code to apply, the reason a code is
 * refused, and the customer's vouchers, each applied (or, once applied, removed) by a tap. The spec of the flow
 * reaches the view model's saved state as "voucher_spec"; an applied code closes the screen. Each update (applied,
 * removed, changed) goes back to the cart as the "voucher_action" result.
 */
class VoucherFragment : Fragment(R.layout.fragment_voucher) {

    /**
     * Must be injected before the first viewModel access, because the factory lambda reads it.
     */
    @Inject
    lateinit var viewModelFactory: VoucherViewModelOwner

    @Inject
    lateinit var merchantCategoryNavigator: CategoryOpenListener

    private val args: VoucherFragmentArgs by navArgs()

    private val viewModel: VoucherViewModel by viewModels {
        // The spec from the navigation args is put under "voucher_spec" as the default saved
        // state. It is used only when the view model is first created.
        createSavedStateFactory(viewModelFactory, this, bundleOf("voucher_spec" to args.spec))
    }

    private val binding by viewBinding(FragmentVoucherBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built from dependencies looked up by class, and injection runs before
        // super.onCreate.
        DaggerVoucherComponent.builder()
            .create(getComponentDependencies()[VoucherDependencies::class.java] as VoucherDependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any edit clears the shown message, so an old error never stays next to a new code.
        binding.voucherEditText.doAfterTextChanged { viewModel.clearMessage() }
        // The text is trimmed before it is submitted, so surrounding spaces never reach the view
        // model.
        binding.applyButton.setOnSafeClickListener { viewModel.submitCode(binding.voucherEditText.text.toString().trim()) }
        val lifecycle = viewLifecycleOwner.lifecycle
        // Failure shows its message text, Step resolves a string resource, and Empty clears the
        // error.
        viewModel.messageState.collectWithLifecycle(lifecycle) { state ->
            binding.voucherInputLayout.error = when (state) {
                is UiState.Failure -> state.message
                is UiState.Step -> getString(state.value)
                UiState.Empty -> null
            }
        }
        // The list is rebuilt from scratch on each emission. Any state other than Success leaves
        // it empty.
        viewModel.vouchersState.collectWithLifecycle(lifecycle) { state ->
            binding.availableVouchersList.removeAllViews()
            (state as? Result2.Success)?.data?.forEach { voucher ->
                binding.availableVouchersList.addView(TextView(requireContext()).apply {
                    // Each entry shows the code and the title separated by a dot.
                    text = "${voucher.code} · ${voucher.title}"
                    setOnSafeClickListener { viewModel.onVoucherClicked(voucher) }
                })
            }
        }
        // Null results are skipped. Each non-null one is set under "voucher_action", and a later
        // result replaces a pending earlier one under the same key.
        viewModel.updateResult.collectWithLifecycle(lifecycle) { result ->
            result?.let { setFragmentResult("voucher_action", bundleOf("voucher_result" to it)) }
        }
        viewModel.eventFlow.collectWithLifecycle(lifecycle) { event ->
            when (event) {
                is VoucherEvent.ApplyPromoCode -> viewModel.applyCode(event.code, event.forced, event.silent)
                // Back pops only this destination.
                VoucherEvent.Back -> findNavController().popBackStack()
                is VoucherEvent.VoucherAdded ->
                    merchantCategoryNavigator.openCategory(requireContext(), event.addedVoucher.categoryId, event.navigatedFrom)
                is VoucherEvent.ShowError -> showToast(event.message)
                is VoucherEvent.ShowMessage -> showToast(event.message)
                is VoucherEvent.VoucherSelected -> viewModel.onVoucherRemoveClicked(event.voucher)
                VoucherEvent.VoucherAppliedToast -> showToast(getString(R.string.voucherApplied))
            }
        }
    }
}

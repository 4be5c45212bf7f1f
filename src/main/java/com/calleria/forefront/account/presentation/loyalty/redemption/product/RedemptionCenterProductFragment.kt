/*
 * Shows one redemption item's product screen as a Compose dialog fragment and routes the view
 * model's navigation events to screen actions. The injected factory and the navigation argument's
 * spec feed a saved-state view model factory, and the view model is built lazily on first use.
 * Once the view exists, events from the view model's event flow are collected for the fragment's
 * lifecycle. Each event either opens the voucher screen with the same item and balance, or shows a
 * not-enough-points dialog whose confirm button leaves this screen.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.createTwoButtonDialog
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.di.DaggerAccountComponent
import com.calleria.forefront.account.presentation.loyalty.redemption.redeem.RedeemVoucherSpec
import com.calleria.forefront.di.ForefrontDependencies
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class RedemptionCenterProductFragment : ComposeDialogFragment() {

    @Inject
    lateinit var viewModelFactory: RedemptionProductComponent

    private val args: RedemptionCenterProductFragmentArgs by navArgs()
    private val viewModel: RedemptionProductViewModel by viewModels {
        createViewModelFactory()
    }

    @Composable
    override fun renderContent() = RedemptionProductContent(viewModel)

    /**
     * The spec is placed in the default arguments under its own key, which the view model's saved
     * state can read; it is separate from the navigation argument key "spec".
     */
    private fun createViewModelFactory() =
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf("redemption_center_product_spec" to args.spec)
        )

    /**
     * setCancelable(false) means the dialog can only be closed with one of its two buttons.
     */
    private fun showConfirmDialog() {
        val message = getString(ResourceIds.dialog_you_do_not_have_enough_points_message)
        val left = getString(ResourceIds.dialog_you_do_not_have_enough_points_left)
        val right = getString(ResourceIds.dialog_you_do_not_have_enough_points_right)
        createTwoButtonDialog(
            message,
            left,
            onClickLeft = ::onDialogConfirm,
            onClickRight = ::onDialogCancel,
            rightButton = right,
        ).apply { setCancelable(false) }.show()
    }

    /**
     * Dismisses the dialog first and then pops this fragment, so the user goes back to the
     * previous destination.
     */
    private fun onDialogConfirm(dialog: Dialog) {
        dialog.dismiss()
        findNavController().popBackStack()
    }

    // Nothing to do when the dialog is cancelled.
    private fun onDialogCancel(dialog: Dialog) {
    }

    /**
     * Builds the voucher spec from the navigation arguments this fragment received, not from the
     * event's contents.
     */
    private fun navigateToVoucher() {
        val action = RedemptionCenterProductFragmentDirections.toRedeemVoucher(
            RedeemVoucherSpec(args.spec.redemptionItem, args.spec.pointsBalance)
        )
        NavigationUtils.navigate(findNavController(), action)
    }

    /**
     * The when is exhaustive over the sealed interface, so adding a new navigation type makes this
     * stop compiling until it is handled.
     */
    private fun processNavigation(effect: RedemptionCenterProductNavigation) {
        when (effect) {
            is RedemptionCenterProductNavigation.ToVoucherScreen -> navigateToVoucher()
            RedemptionCenterProductNavigation.ToNotEnoughPointsDialog -> showConfirmDialog()
        }
    }

    /**
     * Injection happens before super.onCreate so that viewModelFactory is set before the lazy
     * viewModel can first be read; reading it earlier would throw for an uninitialized lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerAccountComponent.factory()
            .create(ComponentDependencyLookup.getComponentDependencies<ForefrontDependencies>(this))
            .injectRedemptionCenterProductFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectWithLifecycle(viewModel.eventFlow, lifecycle, ::processNavigation)
    }
}

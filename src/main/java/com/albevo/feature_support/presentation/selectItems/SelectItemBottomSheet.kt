/*
 * Hosts the select-items Compose screen in a dialog fragment and connects it to a view model built
 * from the navigation arguments. The screen reports user actions through the SelectItemsView
 * methods, and each of these forwards to a view model call. The view model answers through its
 * event flow. This class turns each event into a status screen, a navigation step, a cancel dialog
 * or a chat launch. Results from destinations opened by this sheet come back as navigation results
 * and are passed to the view model. Injection in onCreate must run before the view model is first
 * read, because the view model's factory is an injected field.
 */
package com.albevo.feature_support.presentation.selectItems

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chat.launcher.ChatLauncher
import app.chat.launcher.ChatOpenRequest
import com.calleria.createCancelDialog
import com.calleria.forefront.ForefrontActivity
import com.calleria.observeNavigationResult
import com.calleria.ui.screen.transaction_status.TransactionErrorStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.calleria.ui.screen.transaction_status.TransactionTopUpSuccessStatusBehavior
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.NavigationUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.albevo.feature_support.di.DaggerSupportComponent
import com.albevo.feature_support.di.SupportDependencies
import com.albevo.order.domain.entity.OrderProduct
import com.albevo.uicompose.base.ComposeDialogFragment
import java.time.LocalDateTime
import javax.inject.Inject
import resources.R

class SelectItemBottomSheet : ComposeDialogFragment(false, false), SelectItemsView {

    @Inject
    lateinit var viewModelFactory: SelectItemsViewModelProvider

    @Inject
    lateinit var chatLauncher: ChatLauncher

    private val navArgs: SelectItemBottomSheetArgs by navArgs()

    /**
     * The lazy delegate reads viewModelFactory and navArgs on first access, so touching viewModel
     * before onCreate injects the factory would fail on an uninitialized lateinit field.
     */
    private val viewModel: SelectItemsViewModel by viewModels {
        // The order id and the page data go in as default arguments under SUPPORT_ID and DATA_KEY,
        // so the view model can read them under those keys.
        createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = bundleOf(
                SUPPORT_ID to navArgs.orderId,
                DATA_KEY to navArgs.dataBetweenPages
            )
        )
    }

    @Composable
    override fun renderContent() {
        SelectItemsContent(
            orderDetailState = viewModel.orderDetailFlow.collectAsState().value,
            view = this@SelectItemBottomSheet,
            refundStatusState = viewModel.refundStatusFlow.collectAsState().value,
            selectedProduct = viewModel.selectedProduct,
            primaryAmount = viewModel.primaryAmount,
            secondaryAmount = viewModel.secondaryAmount
        )
        // The event flow is collected only while the lifecycle is active. AmountChanged opens a
        // success status with its amount. QueryChanged opens an error status with the query as its
        // description. ProductSelected navigates to the count sheet. Dismiss asks for cancel
        // confirmation. QuantityChanged opens chat with the quantity.
        collectWithLifecycle(viewModel.eventFlow, lifecycle) {
            when (it) {
                is SelectItemsAction.AmountChanged -> {
                    showTopUpStatus(amount = it.amount)
                }

                is SelectItemsAction.QueryChanged -> {
                    showErrorStatus(description = it.query)
                }

                is SelectItemsAction.ProductSelected -> {
                    NavigationUtils.navigate(
                        findNavController(),
                        SelectItemBottomSheetDirections.actionSelectItemBottomSheetToSelectItemCountBottomSheet(it.orderProduct)
                    )
                }

                SelectItemsAction.Dismiss -> showCancelDialog()
                is SelectItemsAction.QuantityChanged -> launchChat(it.quantity)
            }
        }
        // Both result observers are keyed to this sheet's own destination id, so they receive
        // results that child destinations set for it.
        val destinationId = R.id.selectItemBottomSheet
        // Only a true DISMISSED flag opens ForefrontActivity; an absent flag reads as false and
        // does nothing.
        observeNavigationResult(DISMISSED, destinationId) { args: Bundle ->
            val isDismissed = args.getBoolean(DISMISSED, false)
            if (isDismissed) {
                startActivity(Intent(requireContext(), ForefrontActivity::class.java))
            }
        }
        observeNavigationResult(RESULT_KEY, destinationId) { args: Bundle ->
            val quantity = args.getInt(QUANTITY_KEY)
            val id = args.getInt(ID_KEY)
            viewModel.updateProductQuantity(productId = id, newQuantity = quantity)
        }
        // Keying the effect on Unit registers one back callback when the content enters
        // composition, and onDispose removes it so the callbacks don't pile up. Because the
        // callback is enabled from the start, it takes back presses away from the dialog's default
        // handling and sends them to navigateToHome.
        DisposableEffect(Unit) {
            val backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.navigateToHome()
                }
            }
            (requireDialog() as ComponentDialog).onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backCallback
            )
            onDispose { backCallback.remove() }
        }
    }

    override fun onConfirm() {
        viewModel.navigateToOrderEdit()
    }

    override fun onProductSelected(orderProduct: OrderProduct) {
        viewModel.navigateToProduct(orderProduct)
    }

    override fun showError(errorMessage: String) {
        showErrorMessage(errorMessage)
    }

    override fun onProductsLoaded(orderProducts: List<OrderProduct>) {
        viewModel.requestRefund(orderProducts)
    }

    override fun onBack() {
        viewModel.navigateToHome()
    }

    /**
     * Looks up SupportDependencies registered for this fragment, builds the support component from
     * them and injects the fields; this must stay after super.onCreate and before any view model
     * access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentDependencyLookup.getComponentDependencies(this)[SupportDependencies::class.java]
                as SupportDependencies)
            .let { DaggerSupportComponent.builder().create(it).inject(this) }
    }

    /**
     * A null message becomes an empty description.
     */
    private fun showErrorMessage(message: String?) {
        showErrorStatus(description = message ?: "")
    }

    private fun launchChat(userId: Int) {
        chatLauncher.openChat(
            ChatOpenRequest(
                requireActivity(),
                userId
            )
        )
    }

    /**
     * Confirming records the cancel click, pops this sheet off the back stack and then closes the
     * dialog; declining only closes the dialog.
     */
    private fun showCancelDialog() {
        // resolve strings
        val title = getString(R.string.cancel_return_title)
        val yes = getString(R.string.status_yes)
        val no = getString(R.string.status_no)

        createCancelDialog(
            this,
            title = title,
            onPositive = { dialog ->
                viewModel.trackCancelClicked()
                findNavController().popBackStack()
                dialog.dismiss()
            },
            onNegative = { dialog ->
                dialog.dismiss()
            },
            positiveText = yes,
            negativeText = no
        ).show()
    }

    /**
     * The time defaults to the moment of the call, and the description may be null.
     */
    private fun showErrorStatus(time: LocalDateTime = LocalDateTime.now(), description: String?) {
        showStatus(
            TransactionErrorStatusBehavior(
                transactionDate = time,
                actionText = getString(R.string.something_went_wrong_transaction_error),
                description = description
            )
        )
    }

    private fun showTopUpStatus(time: LocalDateTime = LocalDateTime.now(), amount: Double) {
        showStatus(
            TransactionTopUpSuccessStatusBehavior(
                amount = amount,
                transactionDate = time,
                actionText = getString(R.string.transfer_successfull),
                description = getString(R.string.return_has_requested_successfully_has_requested_successfully)
            )
        )
    }

    /**
     * Status screens are opened by navigating to the transaction-status destination with the
     * behavior as an argument, so they appear above this sheet on the back stack.
     */
    private fun showStatus(behavior: TransactionStatusBehavior) {
        findNavController().navigate(
            SelectItemBottomSheetDirections
                .actionToNavTransactionStatus(behavior)
        )
    }

    /**
     * SUPPORT_ID and DATA_KEY name the view model's default arguments. The other keys must match
     * the keys that the child destinations use when they set their results.
     */
    private companion object {
        private const val SUPPORT_ID = "support_id"
        private const val DATA_KEY = "data_key"
        private const val DISMISSED = "DISMISSED"
        private const val RESULT_KEY = "results_key"
        private const val QUANTITY_KEY = "quantity_key"
        private const val ID_KEY = "id_key"
    }
}

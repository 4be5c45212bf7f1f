package com.obnerel.albevo.product_review.create.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import theme.AppTheme
import com.calleria.createActivityDialogForFragment
import com.calleria.showSnackbar
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.getComponentDependencies
import com.obnerel.albevo.product_review.create.di.CreateProductReviewDependencies
import com.obnerel.albevo.product_review.create.di.DaggerCreateProductReviewComponent
import com.obnerel.albevo.product_review.create.presentation.content.CreateProductReviewScreen
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

/**
 * Bottom sheet that collects a product review; touches outside the sheet and system cancel both
 * leave it open, so every way out goes through the view model's navigation events.
 */
class CreateProductReviewBottomSheet : ComposeDialogFragment(
    isCancelableByOutside = false,
    isCancelable = false,
    theme = uires.Styles.a
) {

    @Inject
    lateinit var viewModelFactory: CreateProductReviewViewModelFactory

    private val navArgs by navArgs<CreateProductReviewArgs>()
    /**
     * The spec from the navigation args is passed as a default saved-state value under
     * "create_product_review_spec", so the view model can read it from its SavedStateHandle.
     */
    private val viewModel: CreateProductReviewViewModel by viewModels {
        createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = bundleOf(
                "create_product_review_spec" to navArgs.spec
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before super.onCreate so the view model factory is available
        val component = DaggerCreateProductReviewComponent
            .factory()
            .create(getComponentDependencies(this)[CreateProductReviewDependencies::class.java] as CreateProductReviewDependencies)
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = uires.Styles.b
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is published on every dismissal, whether the user sent, discarded or
        // navigated up, so the caller always receives the view model's current result under
        // "data".
        setFragmentResult("create_product_review_screen_result", bundleOf("data" to viewModel.getResult()))
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Review data is reset before the state is saved.
        viewModel.resetReviewData()
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavigation()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, including returning from background; the view model method is
        // expected to send the shown event only once.
        viewModel.trackReviewShownOnce()
    }

    private fun initNavigation() {
        viewModel
            .navigationEvents
            .collectWithLifecycle(lifecycle) { event ->
                when (event) {
                    is MadeDecisionContract.Back -> navigateUp()
                    is MadeDecisionContract.ConfirmCloseReviewDialog -> showDiscardDialog()
                    is MadeDecisionContract.CreateReviewErrorMessage -> showErrorSnackbar()
                }
            }
    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    private fun showDiscardDialog() {
        // Discarding needs confirmation: only the positive button continues to onBackClick, while
        // the negative button just closes this dialog and keeps the draft.
        createActivityDialogForFragment(
            title = getString(uires.Strings.e),
            description = getString(uires.Strings.c),
            negativeBtnText = getString(uires.Strings.f),
            positiveBtnText = getString(uires.Strings.d),
            onPositiveBtnClickListener = { dialog -> onDiscardConfirmed(dialog) },
            onNegativeBtnClickListener = { dialog -> onDiscardCancelled(dialog) }
        ).show()
    }

    private fun onDiscardConfirmed(dialog: Dialog) {
        // The confirmation dialog is closed first so it does not outlive the sheet that is
        // navigating away.
        dialog.dismiss()
        viewModel.onBackClick()
    }

    private fun onDiscardCancelled(dialog: Dialog) = dialog.dismiss()

    private fun showErrorSnackbar() {
        showSnackbar(
            getString(uires.Strings.h),
            getString(uires.Strings.g),
            uires.Icons.c,
            uires.AppColors.h,
            gravity = Gravity.BOTTOM,
            marginBottom = resources.getDimensionPixelOffset(uires.Spacing.t) - resources.getDimensionPixelOffset(uires.Spacing.a)
        )
    }

    /**
     * Back press is always consumed and sent through the same path as the close button, so it can
     * ask for discard confirmation instead of closing at once.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onNavigationButtonClick()
        return true
    }

    @Composable
    override fun renderContent() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        AppTheme {
            CreateProductReviewScreen(
                uiState = uiState,
                onCloseClick = viewModel::onNavigationButtonClick,
                onRatingSelected = viewModel::onRatingChanged,
                onReviewTextChanged = viewModel::onReviewTextChanged,
                onSendAnonymousChanged = viewModel::onSendAnonymousChanged,
                onSendButtonClick = viewModel::onSendButtonClick
            )
        }
    }
}

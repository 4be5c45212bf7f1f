/*
 * Shows the product-review form as a bottom-sheet dialog whose Compose content is driven by
 * CreateProductReviewViewModel. Dagger injects the view model factory in onCreate, and the view
 * model is built lazily with the navigation spec as a default saved-state argument. Screen
 * callbacks feed view-model setters, and the view model answers through eventFlow, which this
 * fragment turns into back navigation, a discard confirmation or an error message. On dismissal
 * the view model's screenResult goes back to the caller as a fragment result.
 */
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
import com.calleria.showInfoMessage
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.getComponentDependencies
import com.obnerel.albevo.product_review.R
import com.obnerel.albevo.product_review.create.di.CreateProductReviewDependencies
import com.obnerel.albevo.product_review.create.di.DaggerCreateProductReviewComponent
import com.obnerel.albevo.product_review.create.presentation.content.CreateProductReviewScreen
import com.albevo.uicompose.base.ComposeDialogFragment
import app.base.viewmodel.ComposeDefaults
import javax.inject.Inject

/**
 * With hideable and cancelable set to false, closing the sheet goes through handleBackPressed and
 * the view model rather than outside taps or swipes.
 */
class CreateProductReviewBottomSheet : ComposeDialogFragment(
    hideable = false,
    cancelable = false,
    theme = ComposeDefaults.DialogTheme
) {

    @Inject
    lateinit var viewModelFactory: CreateProductReviewViewModelFactory

    private val navArgs by navArgs<CreateProductReviewBottomSheetArgs>()
    /**
     * The view model is lazy, so the factory and navArgs are read on first access. That access
     * must come after inject in onCreate, or the lateinit factory is still unset and throws. The
     * spec sits under "create_product_review_spec" in the default args for the view model to read
     * from its saved state.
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
            .builder()
            .create(getComponentDependencies(this)[CreateProductReviewDependencies::class.java] as CreateProductReviewDependencies)
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Swaps in the bottom-sheet window animation for showing and hiding the dialog.
        dialog.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including after navigateUp, so the caller gets whatever
        // screenResult holds at that moment under the key "data".
        setFragmentResult("create_product_review_screen_result", bundleOf("data" to viewModel.screenResult))
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model stores its review data before the fragment's own state bundle is written.
        viewModel.saveReviewDataState()
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavigation()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to the foreground reports the screen as shown
        // again.
        viewModel.onReviewScreenShown()
    }

    private fun initNavigation() {
        // Maps each view-model event to one UI action; the when covers the three event types
        // ToBack, ToConfirmCloseReviewDialog and ToCreateReviewErrorMessage.
        viewModel
            .eventFlow
            .collectWithLifecycle(lifecycle) { event ->
                when (event) {
                    is CreateProductReviewEvent.ToBack -> navigateUp()
                    is CreateProductReviewEvent.ToConfirmCloseReviewDialog -> showDiscardDialog()
                    is CreateProductReviewEvent.ToCreateReviewErrorMessage -> showErrorSnackbar()
                }
            }
    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    private fun showDiscardDialog() {
        createActivityDialogForFragment(
            title = getString(R.string.leaveDialogTitle),
            message = getString(R.string.leaveDialogMessage),
            noButtonText = getString(R.string.leaveDialogCancel),
            yesButtonText = getString(R.string.leaveDialogConfirm),
            yesClick = { dialog -> onDiscardConfirmed(dialog) },
            noClick = { dialog -> onDiscardCancelled(dialog) }
        ).show()
    }

    /**
     * Closes the confirmation first, then passes the back action to the view model, which emits
     * the next event.
     */
    private fun onDiscardConfirmed(dialog: Dialog) {
        dialog.dismiss()
        viewModel.onBackClick()
    }

    /**
     * Cancelling only closes the confirmation, so the review sheet and its input stay as they
     * were.
     */
    private fun onDiscardCancelled(dialog: Dialog) = dialog.dismiss()

    private fun showErrorSnackbar() {
        // The vertical offset in pixels is the bottom offset minus a correction dimension.
        showInfoMessage(
            this,
            getString(R.string.something_went_wrong_title),
            getString(R.string.error_general),
            R.drawable.ic_info_message_title,
            R.color.info_message_title_icon,
            gravity = Gravity.BOTTOM,
            yOffsetInPixel = resources.getDimensionPixelOffset(R.dimen.info_message_bottom_offset) - resources.getDimensionPixelOffset(R.dimen.info_message_offset_correction)
        )
    }

    /**
     * Returning true consumes the system back press; closing goes through onCloseClick, the same
     * path as the screen's navigation button.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onCloseClick()
        return true
    }

    @Composable
    override fun renderContent() {
        // Collection runs only while the lifecycle is at least STARTED, and the State object
        // itself, not its value, is passed to the screen.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        AppTheme {
            CreateProductReviewScreen(
                uiState = uiState,
                onNavigationButtonClick = viewModel::onCloseClick,
                onRatingChanged = { viewModel.setRating(it.ratingValue) },
                onReviewTextChanged = viewModel::setReviewText,
                onSendAnonymousChanged = viewModel::setRecommendation,
                onSendButtonClick = viewModel::onSendButtonClick
            )
        }
    }
}

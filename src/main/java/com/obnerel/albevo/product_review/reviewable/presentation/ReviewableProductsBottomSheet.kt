/*
 * Shows a bottom-sheet dialog that lists reviewable products through Compose content driven by
 * ReviewableProductsViewModel state. Dagger injects the factory in onCreate, and the lazily built
 * view model gets the navigation spec as default arguments. Navigation events from the view
 * model's eventFlow become back navigation, a move to the create-review screen, or an info
 * message. A result from that screen flows back into the view model through the fragment result
 * API. On dismiss, the view model's screenResult is published to whoever opened the sheet.
 */
package com.obnerel.albevo.product_review.reviewable.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.showInfoMessage
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.navigateTo
import com.obnerel.albevo.product_review.create.contract.CreateProductReviewScreenResult
import com.obnerel.albevo.product_review.reviewable.di.DaggerReviewableProductsComponent
import com.obnerel.albevo.product_review.reviewable.di.ReviewableProductsDependencies
import com.obnerel.albevo.product_review.reviewable.presentation.content.ReviewableContent
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class ReviewableProductsBottomSheet : ComposeDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ReviewableProductsNavigator

    private val navArgs: ReviewableProductsBottomSheetArgs by navArgs()

    /**
     * Built lazily on first access, which runs createViewModelFactory and so reads the injected
     * viewModelFactory; that access must come after injection.
     */
    val viewModel: ReviewableProductsViewModel by viewModels { createViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set before any later
        // lifecycle step touches the view model, since reading an unset lateinit throws
        // UninitializedPropertyAccessException.
        DaggerReviewableProductsComponent.builder()
                .create(getComponentDependencies<ReviewableProductsDependencies>())
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // If the dialog has no window, the safe calls skip setting the animation instead of
            // failing.
            window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, however the sheet is closed, and before super.onDismiss. Any
        // listener must use this key and the "data" entry exactly.
        setFragmentResult(
            "reviewable_products_screen_result",
            bundleOf("data" to viewModel.screenResult)
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Event collection is bound to the fragment lifecycle, so events are only handled while
        // that lifecycle is active.
        initNavigation()
        registerCreateReviewResultListener()
    }

    @Composable
    override fun renderContent() {
        ReviewableContent(
            uiState = viewModel.state.collectAsStateWithLifecycle(),
            onProductRatingChanged = viewModel::onProductRatingChanged,
            onNavigationButtonClick = viewModel::navigateBack,
            onProblemActionButtonClick = viewModel::reloadContent
        )
    }

    private fun initNavigation() {
        viewModel.eventFlow.collectWithLifecycle(lifecycle) { navigation ->
            when (navigation) {
                is ReviewableProductsNavigation.ToBack -> navigateBack()
                is ReviewableProductsNavigation.ToCreateProductReview -> navigateToProductReview(navigation)
                is ReviewableProductsNavigation.ToReviewCreatedMessage -> showInfoDialog()
            }
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun navigateToProductReview(navigation: ReviewableProductsNavigation.ToCreateProductReview) {
        findNavController().navigateTo(
            CreateProductReviewDirections.toCreateProductReview(navigation.spec)
        )
    }

    private fun showInfoDialog() {
        showInfoMessage(
            context = this,
            title = getString(R.string.reviewable_products_review_submitted_title),
            message = getString(R.string.reviewable_products_review_submitted_body),
            titleIcon = R.drawable.ic_info_message_title,
            titleIconColor = R.color.info_message_title_icon,
            gravity = Gravity.BOTTOM,
            yOffsetInPixel = resources.getDimensionPixelOffset(R.dimen.info_message_bottom_offset) - resources.getDimensionPixelOffset(
                R.dimen.info_message_offset_correction
            ),
        )
    }

    private fun registerCreateReviewResultListener() {
        // The listener is registered again on each onViewCreated, and a newer listener for the
        // same key replaces the older one.
        setFragmentResultListener("create_product_review_screen_result") { _, bundle ->
            val screenResult =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "data",
                        CreateProductReviewScreenResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("data") as? CreateProductReviewScreenResult
                }

            // A null result is ignored, so the view model only sees a successfully read result.
            screenResult?.let { viewModel.onCreateReviewResult(it) }
        }
    }


    /**
     * The spec from the navigation arguments is passed as a default argument under
     * "reviewable_products_spec" when the view model is created.
     */
    private fun createViewModelFactory() = createSavedStateFactory(
        factory = viewModelFactory,
        owner = this,
        defaultArgs = bundleOf(
            "reviewable_products_spec" to navArgs.spec
        )
    )
}

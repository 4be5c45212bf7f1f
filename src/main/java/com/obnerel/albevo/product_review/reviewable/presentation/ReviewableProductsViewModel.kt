/*
 * Drives the reviewable-products screen. On creation it subscribes to the use case's state flow
 * and asks the use case to load items for the spec's source. It then reacts to each state by
 * sending analytics or emitting navigation events. Rating a product updates the use case and,
 * shortly after, opens the create-review screen; that screen's result either removes the item or
 * resets its rating. The reviewsChanged flag is written by both state handling and result handling
 * and is exposed to the caller through screenResult. Navigation events are delegated to
 * navigationDelegate through interface delegation.
 */
package com.obnerel.albevo.product_review.reviewable.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.rating.RatingPageViewedFailureEvent
import app.analytics.rating.RatingPageViewedSuccessEvent
import app.base.viewmodel.BaseViewModel
import app.productreview.reviewable.ReviewableProductsViewModel as ReviewableProductsUseCase
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.product_review.create.contract.CreateProductReviewScreenResult
import com.obnerel.albevo.product_review.create.contract.CreateProductReviewScreenSpec
import com.obnerel.albevo.product_review.model.Rating
import com.obnerel.albevo.product_review.model.ReviewableProductItem
import com.obnerel.albevo.product_review.reviewable.contract.ReviewableProductsScreenResult
import com.obnerel.albevo.product_review.reviewable.contract.ReviewableProductsScreenSpec
import review.ReviewState as ReviewableProductsState
import ui.argument
import com.albevo.analytics.AnalyticsSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ReviewableProductsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val reviewableProductsUseCase: ReviewableProductsUseCase,
    private val analyticsSender: AnalyticsSender,
    navigationDelegate: NavigationEvents<ReviewableProductsNavigation>,
) : BaseViewModel(), NavigationEvents<ReviewableProductsNavigation> by navigationDelegate {

    /**
     * The spec is read from savedStateHandle under "reviewable_products_spec", which is not the
     * "spec" key used by ReviewableProductsBottomSheetArgs.
     */
    private val spec by savedStateHandle.argument<ReviewableProductsScreenSpec>("reviewable_products_spec")
    /**
     * This flag becomes true only in two cases: the list empties after a non-initial update, or a
     * sent review leaves no reviewable products.
     */
    private var reviewsChanged = false

    val state = reviewableProductsUseCase.reviewableProducts

    /**
     * The result is a getter, so it reflects the flag at the moment the result is read.
     */
    val screenResult get() = ReviewableProductsScreenResult(reviewsChanged)

    init {
        observeData()
        loadContent()
    }

    private fun observeData() {
        state
            .onEach(::processReviewableProductsStateUpdates)
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }

    private fun loadContent() {
        // Exceptions thrown by loadFromSource go to the inherited exceptionHandler; reloadContent
        // repeats the same launch.
        viewModelScope.launch(exceptionHandler) {
            reviewableProductsUseCase.loadFromSource(spec.source)
        }
    }

    private fun processReviewableProductsStateUpdates(state: ReviewableProductsState) {
        when (state) {
            is ReviewableProductsState.ReviewStateData -> {
                // Only the initial data state is tracked, so later updates after ratings or
                // removals do not resend the page-viewed event.
                if (state.isInitial) trackReviewableProducts(state.items)
                if (state.items.isEmpty()) {
                    // An empty initial list means there was nothing to review, so the flag stays
                    // false. An empty list after an update means items were removed, so the flag
                    // is set. Both cases navigate back.
                    if (!state.isInitial) reviewsChanged = true
                    emitNavigation(ReviewableProductsNavigation.ToBack)
                }
            }

            is ReviewableProductsState.ReviewStateError -> {
                // An error state sends the failure page-viewed event instead of the success one.
                trackEmptyState()
            }

            is ReviewableProductsState.ReviewStateLoading -> {}
        }
    }

    private fun trackEmptyState() = analyticsSender.send(RatingPageViewedFailureEvent())

    private fun trackReviewableProducts(items: List<ReviewableProductItem>) {
        // orderIds is a set, while product ids and names keep one entry per item. Example: items
        // from orders 7, 7 and 9 give orderIds {7, 9} but three product ids and three names.
        val orderIds = mutableSetOf<Int>()
        val productIds = mutableListOf<String>()
        val productNames = mutableListOf<String>()
        items.forEach {
            orderIds.add(it.orderId)
            productIds.add(it.productId)
            productNames.add(it.productEnglishName)
        }
        analyticsSender.send(
            RatingPageViewedSuccessEvent(
                orderIds = orderIds,
                productIds = productIds,
                productNames = productNames
            )
        )
    }

    fun navigateBack() {
        emitNavigation(ReviewableProductsNavigation.ToBack)
    }

    fun reloadContent() = loadContent()

    fun onProductRatingChanged(item: ReviewableProductItem, position: Int, rating: Rating) {
        reviewableProductsUseCase.updateRating(item, rating)
        viewModelScope.launch(exceptionHandler) {
            // The emit waits 100 ms after updateRating. The spec carries a copy of the item with
            // the new rating, not the original item.
            delay(100)
            emitNavigation(
                ReviewableProductsNavigation.ToCreateProductReview(
                    CreateProductReviewScreenSpec(item.copy(rating = rating), position)
                )
            )
        }
    }

    fun onCreateReviewResult(result: CreateProductReviewScreenResult) {
        if (result.isReviewSent) {
            reviewableProductsUseCase.removeItem(result.item)
            // This check runs after removeItem, so it sees only the remaining items. When none
            // remain, no message is shown; only the flag is set for screenResult.
            if (reviewableProductsUseCase.hasReviewableProducts()) {
                emitNavigation(ReviewableProductsNavigation.ToReviewCreatedMessage)
            } else {
                reviewsChanged = true
            }
        } else {
            // An unsent review resets the item to Rating.of(0), which undoes the rating applied in
            // onProductRatingChanged.
            reviewableProductsUseCase.updateRating(result.item, Rating.of(0))
        }
    }

    companion object
}

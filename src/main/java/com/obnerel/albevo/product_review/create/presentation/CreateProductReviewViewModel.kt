/*
 * Drives the create-review screen. Edits to rating, text and the anonymous flag change one
 * ReviewData held in Compose state inside a StateFlow, and sending copies it into a
 * ReviewableSummary request. The spec, the review draft and the sent flag live in SavedStateHandle
 * through private delegates. The draft is restored only if saveReviewDataState ran before
 * recreation. Results come back as navigation events.
 */
package com.obnerel.albevo.product_review.create.presentation

import review.analytics.RatingReviewSentEvent
import review.analytics.ReviewPageViewedEvent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.calleria.utils.nullIfEmpty
import com.calleria.utils.unsafeLazy
import com.obnerel.albevo.product_review.create.contract.CreateProductReviewScreenResult
import com.obnerel.albevo.product_review.create.contract.CreateProductReviewScreenSpec
import com.obnerel.albevo.product_review.model.Rating
import com.obnerel.albevo.product_review.model.ReviewData
import com.albevo.analytics.AnalyticsSender
import solreNor.data.source.ReviewableProductsDataSource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.order.model.ReviewableSummary
import ui.PropertyDelegate
import ui.ReadWriteDelegate
import app.base.viewmodel.BaseViewModel

class CreateProductReviewViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val solreNorUseCase: ReviewableProductsDataSource,
    private val analyticsSender: AnalyticsSender,
    private val navigationDelegate: NavigationEvents<CreateProductReviewEvent>,
) : BaseViewModel(), NavigationEvents<CreateProductReviewEvent> by navigationDelegate {

    /**
     * This is a plain field, not saved state, so the page-viewed event goes out at most once per
     * view model instance.
     */
    private var analyticsShown = false

    /**
     * Read on every access. It throws IllegalArgumentException if nothing is stored under the key.
     */
    private val spec by ArgumentDelegate<CreateProductReviewScreenSpec>(
        savedStateHandle,
        SPEC_SAVED_STATE_KEY,
    )
    /**
     * Stored under the property name "reviewDataSavedState" and stays null until
     * saveReviewDataState runs.
     */
    @set:JvmName("putReviewDataSavedState") private var reviewDataSavedState by SavedStateDelegate<ReviewData?>(savedStateHandle)
    @set:JvmName("putReviewSend") private var isReviewSend by SavedStateDefaultDelegate(savedStateHandle, defaultValue = false)
    private var sendJob: Job? = null
    /**
     * Although lazy, it is built during construction because uiState below reads it, so the spec
     * must already be in the handle by then.
     */
    private val stateFlow: MutableStateFlow<CreateProductReviewUiState> by unsafeLazy { createInitialState() }

    val uiState: StateFlow<CreateProductReviewUiState> = stateFlow.asStateFlow()

    /**
     * Built fresh on each read, so it reflects isReviewSend at that moment, for example false
     * again after a failed send.
     */
    val screenResult get() = CreateProductReviewScreenResult(
        item = stateFlow.value.item,
        isReviewSent = isReviewSend,
    )

    private fun createInitialState(): MutableStateFlow<CreateProductReviewUiState> {
        return MutableStateFlow(
            CreateProductReviewUiState(
                item = spec.item,
                reviewDataState = mutableStateOf(getOrCreateReviewData()),
                isLoading = false,
            ),
        )
    }

    fun setRating(rating: Int) = updateCurrentReviewData { this.rating = Rating.of(rating) }

    fun setReviewText(text: String) = updateCurrentReviewData { this.reviewText = text }

    fun setRecommendation(isRecommended: Boolean) = updateCurrentReviewData {
        this.isSendAnonymous = isRecommended
    }

    fun saveReviewDataState() {
        // Saves a copy so that later in-place edits to the live review data don't change the
        // stored draft.
        setReviewDataSavedState(reviewData.copy())
    }

    fun onReviewScreenShown() {
        if (analyticsShown.not()) {
            analyticsShown = true
            trackReviewShown()
        }
    }

    fun onSendButtonClick() {
        // Cancelling an earlier send doesn't reach the exception handler, because coroutine
        // cancellation is not reported to it.
        sendJob?.cancel()
        setLoading(true)
        // Snapshot taken before launching, so edits made while the request runs don't change what
        // is sent or tracked.
        val reviewData = this.reviewData.copy()
        sendJob = viewModelScope.launch(ExceptionHandler(this)) {
            // Set before the request is made; the error path sets it back to false.
            setReviewSend(true)

            // Maps the snapshot: the item id from the spec, the rating value as sortOrder, the
            // text through nullIfEmpty as label, and the anonymous flag as enabled.
            val request = ReviewableSummary(
                id = spec.item.itemId,
                sortOrder = reviewData.rating.ratingValue,
                label = reviewData.reviewText.nullIfEmpty(),
                enabled = reviewData.isSendAnonymous,
            )
            // A false result takes the same error path as a thrown exception.
            val isSent = solreNorUseCase.canWriteReview(request)

            if (isSent) {
                trackReviewSubmitted(reviewData)
                onSendSuccess()
            } else {
                onSendError()
            }
        }
    }

    /**
     * The rating here comes from the spec, not from the edited review.
     */
    private fun trackReviewShown() = analyticsSender.send(
        event = ReviewPageViewedEvent(
            orderId = spec.item.orderId,
            productId = spec.item.productId,
            productName = spec.item.productName,
            index = spec.rating,
        ),
    )

    private fun trackReviewSubmitted(reviewData: ReviewData) =
        analyticsSender.send(
            event = RatingReviewSentEvent(
                orderId = spec.item.orderId,
                productId = spec.item.productId,
                productName = spec.item.productName,
                rating = reviewData.rating.ratingValue,
                review = reviewData.reviewText,
                mpCategoryId = spec.item.marketplaceCategoryId,
                mpSubcategoryId = spec.item.marketplaceSubcategoryId,
                isAnonymus = reviewData.isSendAnonymous,
            ),
        )

    fun onCloseClick() {
        emitNavigation(CreateProductReviewEvent.ToConfirmCloseReviewDialog)
    }

    fun onBackClick() = emitNavigation(CreateProductReviewEvent.ToBack)

    override fun onCleared() {
        super.onCleared()
        // Cancelling here doesn't trigger onSendError, since the handler isn't told about
        // cancellation.
        sendJob?.cancel()
    }

    private fun getOrCreateReviewData(): ReviewData {
        // Returns a copy of the saved draft so the live state never shares that instance.
        // Otherwise it starts from the item's rating, empty text and not anonymous.
        return reviewDataSavedState?.copy()
            ?: ReviewData(rating = spec.item.rating, reviewText = "", isSendAnonymous = false)
    }

    private fun setReviewDataSavedState(newReviewData: ReviewData) {
        reviewDataSavedState = newReviewData
    }

    private fun setReviewSend(value: Boolean) {
        isReviewSend = value
    }

    private fun setLoading(value: Boolean) {
        stateFlow.update { it.copy(isLoading = value) }
    }

    // Mutates the current review data in place and pushes it back into the compose state.
    private fun updateCurrentReviewData(
        action: ReviewData.() -> Unit,
    ) {
        // reviewData resolves through stateFlow.value, so the action edits the object the Compose
        // state already holds.
        reviewData.action()
        stateFlow.value.reviewDataState.value = reviewData
    }

    private fun onSendSuccess() {
        setLoading(false)
        emitNavigation(CreateProductReviewEvent.ToBack)
    }

    private fun onSendError() {
        // Resets the sent flag so that screenResult reports no review after a failure.
        setReviewSend(false)
        setLoading(false)
        emitNavigation(CreateProductReviewEvent.ToCreateReviewErrorMessage)
    }

    companion object {
        private const val SPEC_SAVED_STATE_KEY = "create_product_review_spec"
    }

    private val reviewData
        get() = stateFlow.value.reviewDataState.value

    /**
     * Routes any uncaught exception from the send coroutine to onSendError, so a failure ends
     * loading and shows the error message.
     */
    private class ExceptionHandler(
        private val model: CreateProductReviewViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) =
            model.onSendError()
    }

    /**
     * Read-only delegate that needs a non-null value under a fixed key and otherwise throws
     * IllegalArgumentException naming that key.
     */
    private class ArgumentDelegate<T : Any>(
        private val savedStateHandle: SavedStateHandle,
        private val key: String,
    ) : PropertyDelegate<Any, T> {

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            return requireNotNull(savedStateHandle.get<T>(key)) { "argument with key $key is empty" }
        }
    }

    /**
     * Uses the property's own name as the key, so renaming the property would miss values saved
     * earlier; a missing key reads as null.
     */
    private class SavedStateDelegate<T : Any?>(
        private val savedStateHandle: SavedStateHandle,
    ) : ReadWriteDelegate<Any, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            return savedStateHandle.get<T>(property.name) as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            savedStateHandle[property.name] = value
        }
    }

    /**
     * Keyed by property name in the same way, but a missing or null value reads as defaultValue.
     */
    private class SavedStateDefaultDelegate<T : Any>(
        private val savedStateHandle: SavedStateHandle,
        private val defaultValue: T,
    ) : ReadWriteDelegate<Any, T> {

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            return savedStateHandle.get<T>(property.name) ?: defaultValue
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            savedStateHandle[property.name] = value
        }
    }
}

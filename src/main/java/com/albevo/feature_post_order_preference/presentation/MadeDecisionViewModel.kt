/*
 * Drives an order's replacement-decision screen: on creation it reads its navigation arguments
 * from the saved state and loads one of three screens from the gateway, depending on whether the
 * deadline has passed or a decision was already made. While time remains, a countdown flow
 * rewrites the toolbar timer. When the countdown completes, it re-renders the screen with deadline
 * 0 and the deeplink flag set. User callbacks edit the suggestion blocks of the current screen
 * immutably, and onRefresh validates them, submits them and navigates back on success. Failures
 * record lastFailedAction and show an error screen, which onConfirm reads to either reload or
 * resend the last submitted choices.
 */
package com.albevo.feature_post_order_preference.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.calleria.utils.orZero
import com.calleria.utils.timer.TimeFormatter
import com.calleria.utils.timer.TimerUseCase
import com.calleria.utils.timer.remainingSeconds
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.domain.entity.ReplacementOptions
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature_post_order_preference.ui.madeDecision.MadeDecisionCallbacks
import com.albevo.feature_post_order_preference.ui.replacementBlock.ReplacementBlockState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import orderitems.HorizontalOrderItem
import replacementanalytics.ReplacementEvent
import replacementanalytics.ScreenViewEvent
import app.replacement.ProductReplacementGateway
import app.postorder.mapping.PostOrderItemMapper
import app.postorder.mapping.ReplacementBlockMapper
import app.order.replacement.OrderItemReplacements
import app.order.replacement.ReplacementSelection
import replacement.ui.ReplacementScreen
import replacement.ui.TimerState
import replacement.ui.ToolbarState
import ui.argument

/**
 * Navigation events are delegated to navigationEventDelegate, so emitNavigation calls here go
 * through it.
 */
internal class MadeDecisionViewModel(
    private val replacementUseCase: ProductReplacementGateway,
    private val timerUseCase: TimerUseCase,
    private val timerMapper: TimeFormatter,
    private val analyticsSender: AnalyticsSender,
    private val suggestReplacementMapper: ReplacementBlockMapper,
    private val replacedItemsMapper: PostOrderItemMapper,
    stateHandle: SavedStateHandle,
    navigationEventDelegate: NavigationEvents<MadeDecisionNavigation>
) : ViewModel(), NavigationEvents<MadeDecisionNavigation> by navigationEventDelegate, MadeDecisionCallbacks {

    /**
     * Starts as a loading screen and is written only inside this class; callers observe it through
     * the read-only uiState.
     */
    private val _uiState = MutableStateFlow<ReplacementScreen>(ReplacementScreen.LoadingScreen)
    val uiState: StateFlow<ReplacementScreen> get() = _uiState

    /**
     * Set by each error path to RENDER_SCREEN or APPLY_REPLACEMENTS so that onConfirm knows which
     * operation to retry.
     */
    private var lastFailedAction: LastFailedAction? = null

    /** The suggestions screen whose choices were last submitted, so a failed submit can be resent. */
    private var lastSubmittedState: ReplacementScreen.SuggestReplacementsScreen? = null

    /**
     * The arguments are read from the SavedStateHandle through property delegation; timeStamp is
     * the decision deadline passed to remainingSeconds.
     */
    private val timeStamp: Long by stateHandle.argument("timeStamp")
    private val orderId: Int by stateHandle.argument("orderId")
    private val merchantId: Int by stateHandle.argument("merchantId")
    private val merchantEnglishName: String by stateHandle.argument("merchantEnglishName")
    private val businessUnitId: String by stateHandle.argument("businessUnitId")
    private val isFromDeeplink: Boolean by stateHandle.argument("isFromDeeplink")
    private val isDecisionMade: Boolean by stateHandle.argument("isDecisionMade")

    /**
     * Holds the running countdown collection so that restartTimer can cancel it before starting
     * another.
     */
    private var job: Job? = null

    init {
        renderInitialAction(timeStamp, isFromDeeplink)
    }

    private fun renderInitialAction(deadLine: Long, isFromDeeplink: Boolean) {
        // Any exception from the gateway or mappers lands here: it is logged, RENDER_SCREEN is
        // recorded so onConfirm re-runs this method, and the error screen replaces the loading
        // state.
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            ErrorLogger.logError(throwable)
            lastFailedAction = LastFailedAction.RENDER_SCREEN
            _uiState.value = ReplacementScreen.ErrorScreen
        }) {
            val timeRemaining = deadLine.remainingSeconds()
            _uiState.value = ReplacementScreen.LoadingScreen
            // With no time left or a decision already made, only read-only screens are shown.
            // Deeplink entries get the stock-out list and all others get the replaced items. For
            // example, 120 seconds left with no decision leads to the suggestions screen instead.
            if (timeRemaining <= 0 || isDecisionMade) {
                if (isFromDeeplink) {
                    val stockOutItemsScreen = ReplacementScreen.StockOutItemsScreen(
                        replacementUseCase.getStockOutItems(orderId).map {
                            HorizontalOrderItem(
                                it.id, it.productId, it.imageUrl,
                                it.name, it.total, false, it.quantity
                            )
                        }
                    )
                    // Screen-view analytics are sent only on the deeplink stock-out path, before
                    // that screen is published.
                    sendReplacementScreenViewAnalytics()
                    _uiState.value = stockOutItemsScreen
                } else {
                    val screenState = ReplacementScreen.ReplacedItemsScreen(
                        replacedItemsMapper.map(replacementUseCase.getReplacedOrderItems(orderId))
                    )
                    _uiState.value = screenState
                }
            } else {
                val replacedItemsState =
                    suggestReplacementMapper.map(replacementUseCase.getReplacedOrderItems(orderId))
                val screenState = ReplacementScreen.SuggestReplacementsScreen(
                    toolbarState = ToolbarState(
                        TimerState(
                            timerMapper.format(timeRemaining),
                            true
                        ),
                        isShowHelp = true
                    ),
                    replacements = replacedItemsState
                )
                // The toolbar is already built with the formatted remaining time, so the screen
                // reads correctly before the first tick arrives.
                restartTimer(timeRemaining)
                _uiState.value = screenState
            }
        }
    }

    private fun restartTimer(timeRemaining: Long) {
        // Cancelling first keeps a single countdown alive; each re-render would otherwise stack
        // another collector updating the same toolbar.
        job?.cancel()
        job = timerUseCase.start(timeRemaining.toDuration(DurationUnit.SECONDS)).onEach { time ->
            if (time == "COMPLETED") {
                job?.cancel()
                renderInitialAction(0,true)
            }
            // Every emitted value, including "COMPLETED", is written into the timer only while the
            // suggestions screen is shown; any other screen passes through unchanged.
            _uiState.update {
                if (it is ReplacementScreen.SuggestReplacementsScreen) it.copy(
                    toolbarState = it.toolbarState.copy(
                        timerState = TimerState(time, true)
                    )
                )
                else it
            }
        }.flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }

    /**
     * Toggles refund for the block whose id matches the item's productId and is ignored on any
     * other screen. Both checking and unchecking clear every suggestion and the error flag, so
     * unchecking leaves the block undecided. Only checking sends a REMOVE_AND_REFUND event.
     */
    override fun onItemToggled(checked: Boolean, item: HorizontalOrderItem) {
        val state = _uiState.value
        val productId = item.productId
        if (state !is ReplacementScreen.SuggestReplacementsScreen) return

        _uiState.value = state.copy(
            replacements = state.replacements.map { block ->
                if (block.id == productId) {
                    if (checked) {
                        trackReplacementEvent(
                            productId,
                            item.name,
                            item.quantity.orZero().toString(),
                            item.price.toString(),
                            "REMOVE_AND_REFUND"
                        )
                    }
                    block.copy(
                        hasErrorMessage = false,
                        suggestions = block.suggestions.map { it.copy(isChecked = false) },
                        isRefunded = checked
                    )
                } else block
            }
        )
    }

    /**
     * Acts like a radio group inside one block: exactly the suggestion with suggestedProductId
     * becomes checked, the refund flag and error flag are cleared, and the SHOPPER_SUGGESTION
     * event reports the suggestion's id.
     */
    override fun onOptionSelected(suggestedProductId: String, productId: String) {
        val state = _uiState.value
        if (state !is ReplacementScreen.SuggestReplacementsScreen) return
        _uiState.value = state.copy(
            replacements = state.replacements.map { block ->
                if (block.id == productId) {
                    block.copy(
                        hasErrorMessage = false,
                        isRefunded = false,
                        suggestions = block.suggestions.map { suggestion ->
                            if (suggestion.productId == suggestedProductId) {
                                trackReplacementEvent(
                                    suggestion.id.toString(),
                                    suggestion.name,
                                    suggestion.quantity.toString(),
                                    suggestion.minPrice.toString(),
                                    "SHOPPER_SUGGESTION"
                                )
                                suggestion.copy(isChecked = true)
                            } else {
                                suggestion.copy(isChecked = false)
                            }
                        }
                    )
                } else block
            }
        )
    }

    override fun onDismiss() {
        emitNavigation(MadeDecisionNavigation.ToBack)
    }

    /**
     * Retry entry point. After a render failure the whole screen is reloaded. Otherwise, if an
     * error screen is showing and a submission was saved, those choices are restored and
     * resubmitted. With nothing saved, onRefresh returns early unless the suggestions screen is
     * already shown.
     */
    override fun onConfirm() {
        if (lastFailedAction == LastFailedAction.RENDER_SCREEN) {
            renderInitialAction(timeStamp, isFromDeeplink)
        } else {
            val submitted = lastSubmittedState
            if (submitted != null && _uiState.value is ReplacementScreen.ErrorScreen) {
                _uiState.value = submitted
            }
            onRefresh()
        }
    }

    override fun onCancel() {
        emitNavigation(MadeDecisionNavigation.ToHelp)
    }

    private fun trackReplacementEvent(
        productId: String,
        name: String,
        quantity: String,
        price: String,
        actionType: String,
    ) {
        // Every event carries the business unit and merchant fields from the navigation arguments.
        analyticsSender.send(
            ReplacementEvent(
                businessUnitId,
                merchantEnglishName,
                merchantId,
                merchantEnglishName,
                productId,
                name,
                quantity,
                price,
                actionType
            )
        )
    }

    private fun sendReplacementScreenViewAnalytics() {
        analyticsSender.send(
            ScreenViewEvent(
                businessUnitId,
                merchantEnglishName,
                merchantId,
                merchantEnglishName,
            )
        )
    }

    // Flags blocks that are neither refunded nor have a chosen suggestion; returns true if any were found.
    private fun highlightUndecidedBlocks(state: ReplacementScreen.SuggestReplacementsScreen): Boolean {
        var hasUndecidedBlock = false
        // For example, with block A refunded, block B having one checked suggestion and block C
        // having none, only C is flagged and true is returned. State is written only when
        // something was flagged, so a fully decided screen is left untouched.
        val replacements = state.replacements.map { block ->
            if (!block.isRefunded && block.suggestions.none { it.isChecked }) {
                hasUndecidedBlock = true
                block.copy(hasErrorMessage = true, isRefunded = false)
            } else block
        }
        if (hasUndecidedBlock) {
            _uiState.value = state.copy(replacements = replacements)
        }
        return hasUndecidedBlock
    }

    /**
     * Submits the current choices and does nothing on other screens. Validation runs first, so an
     * undecided block stops the request and shows its error instead.
     */
    override fun onRefresh() {
        val state = _uiState.value
        if (state !is ReplacementScreen.SuggestReplacementsScreen) return
        val hasEmptyBlock = highlightUndecidedBlocks(state)
        if (hasEmptyBlock) return
        // Saved before switching to loading so that onConfirm can put the same choices back after
        // a failure.
        lastSubmittedState = state
        _uiState.value = ReplacementScreen.LoadingScreen
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            ErrorLogger.logError(throwable)
            lastFailedAction = LastFailedAction.APPLY_REPLACEMENTS
            _uiState.value = ReplacementScreen.ErrorScreen
        }) {
            // The request is built from the state captured above, not from the current uiState,
            // which is now the loading screen.
            val isRequestSuccessful = replacementUseCase.applyReplacement(buildRequest(state.replacements))
            if (isRequestSuccessful) emitNavigation(MadeDecisionNavigation.ToBackWithSuccess)
            else {
                // A false result and a thrown exception end the same way: APPLY_REPLACEMENTS is
                // recorded and the error screen is shown.
                lastFailedAction = LastFailedAction.APPLY_REPLACEMENTS
                _uiState.value = ReplacementScreen.ErrorScreen
            }
        }
    }

    /**
     * Maps each block to one selection keyed by its removed order item's id.
     */
    private fun buildRequest(list: List<ReplacementBlockState>) =
        OrderItemReplacements(orderId, list.map {
            // A refunded block becomes REMOVE_UNAVAILABLE_ITEMS with no product. Otherwise it
            // becomes REQUEST_REPLACEMENTS with the first checked suggestion's productId, or null
            // if none is checked, which validation in onRefresh rules out before submission.
            val (action, replaceProductId) = if (!it.isRefunded) {
                ReplacementOptions.REQUEST_REPLACEMENTS to it.suggestions.find { option -> option.isChecked }?.productId
            } else ReplacementOptions.REMOVE_UNAVAILABLE_ITEMS to null
            ReplacementSelection(
                action,
                it.removedOrderItem.id,
                replaceProductId
            )
        })

    companion object
}

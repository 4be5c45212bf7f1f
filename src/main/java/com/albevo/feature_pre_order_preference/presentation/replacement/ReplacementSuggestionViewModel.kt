/*
 * Drives a screen where the user picks a replacement product, or chooses remove-and-refund, for a
 * pre-order item. On creation it reads the screen input from saved state, fetches similar
 * products, maps them to selectable items and publishes a Success state through a StateFlow. The
 * UI callbacks rebuild that Success state to change the checked product, the refund flag and
 * whether the footer action is enabled. Confirm, close and search are emitted as navigation events
 * through the injected delegate, and analytics events are sent as selections change.
 */
package com.albevo.feature_pre_order_preference.presentation.replacement

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import app.analytics.events2.ReplacementPopupViewedEvent
import app.analytics.events2.ReplacementSelectedEvent
import app.order.replacement.ProductBranchOption
import app.replacement.ProductReplacementGateway
import app.ui.catalog.SearchListItem
import app.ui.catalog.SearchListItem.SelectableProductItem
import ids.ReplacementTextIds
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature_pre_order_preference.ui.suggestion.SuggestionCallbacks
import com.albevo.feature_pre_order_preference_contract.ReplacementStatus
import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput
import strings.StringProvider
import ui.argument
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ReplacementSuggestionViewModel(
    private val replacementUseCase: ProductReplacementGateway,
    private val itemMapper: ReplacementSuggestionMapper,
    private val resourceProvider: StringProvider,
    private val analyticsSender: AnalyticsSender,
    stateHandle: SavedStateHandle,
    navigationEventDelegate: NavigationEvents<ReplacementSuggestionNavigation>
) : ViewModel(), NavigationEvents<ReplacementSuggestionNavigation> by navigationEventDelegate,
    SuggestionCallbacks {

    /**
     * Every method reads the product, branch, replacement status and previously suggested product
     * id from this input.
     */
    private val suggestionScreenInput: ReplacementSuggestionScreenInput by stateHandle.argument("suggestion_screen_input")

    /**
     * Selection callbacks only act while this holds Success; in Loading or Error they leave it
     * unchanged.
     */
    private val state = MutableStateFlow<ReplacementSuggestionState>(ReplacementSuggestionState.Loading)

    /**
     * Shared by the selection callbacks, so a failure there is only logged and the state is kept,
     * unlike loadData, which switches to Error.
     */
    private val coroutineContext = Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
        ErrorLogger.d(throwable)
    }

    init {
        // The previously suggested product, if any, is preselected once the list loads.
        val lastSelectedId = suggestionScreenInput.suggestedProductId
        loadData(lastSelectedId)
    }

    private fun loadData(lastSelectedId: String?) {
        // Set before launching so that a retry shows Loading again instead of the old Error.
        state.value = ReplacementSuggestionState.Loading
        // Any failure while fetching or mapping turns the screen into Error, from which onTryAgain
        // can reload.
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->
            state.value = ReplacementSuggestionState.Error
        }) {
            val replacementProducts = replacementUseCase.getSimilarProduct(
                ProductBranchOption(
                    productId = suggestionScreenInput.productId,
                    branchId = suggestionScreenInput.branchId,
                    selected = suggestionScreenInput.hasInventory,
                    note = lastSelectedId
                )
            ).map { itemMapper.map(it) }.let { list ->
                if (lastSelectedId != null) {
                    // Checks the item whose productId equals the preselected id; if none matches,
                    // nothing is checked.
                    list.map { searchItem ->
                        if (searchItem.productId == lastSelectedId) {
                            searchItem.copy(isChecked = true)
                        } else {
                            searchItem
                        }
                    }
                } else {
                    list
                }
            }
            val isRefundOptionSelected =
                suggestionScreenInput.replacementStatus == ReplacementStatus.REMOVE_REQUESTED.status
            // Example: with no preselected id and status 0 the footer starts disabled; either a
            // preselected id or any nonzero status enables it.
            val isFooterActionEnabled =
                lastSelectedId != null || suggestionScreenInput.replacementStatus != 0
            // SearchItem is always the last entry; the callbacks drop it with filterIsInstance and
            // append it again.
            state.value = ReplacementSuggestionState.Success(
                replacementProducts + SearchListItem.SearchItem,
                isRefundOptionSelected,
                isFooterActionEnabled,
            )
        }
    }

    private fun trackSelection(typeOfSelection: String) {
        analyticsSender.send(
            ReplacementSelectedEvent(
                suggestionScreenInput,
                sourceType = typeOfSelection,
            )
        )
    }

    fun trackPreOrderOpened() {
        analyticsSender.send(ReplacementPopupViewedEvent(suggestionScreenInput))
    }

    fun getState(): StateFlow<ReplacementSuggestionState> = state

    override fun onClose() {
        emitNavigation(ReplacementSuggestionNavigation.ToClose)
    }

    /**
     * Reloads with the id from the screen input, not the user's current selection.
     */
    override fun onTryAgain() {
        loadData(suggestionScreenInput.suggestedProductId)
    }

    override fun onRefundSelectionChanged(isChecked: Boolean) {
        viewModelScope.launch(coroutineContext) {
            state.update {
                val currentState =
                    (it as? ReplacementSuggestionState.Success) ?: return@launch
                // Choosing or clearing refund unchecks every product, so refund and a product are
                // never both selected after this.
                val uncheckedList = currentState.suggestions
                    .filterIsInstance<SelectableProductItem>()
                    .map { it.copy(isChecked = false) }
                // the refund option toggles its current state
                val isRefundSelected = !currentState.isRefundSelected
                // Example: with status REMOVE_REQUESTED and refund on, toggling turns refund off
                // and enables the footer, because that moves away from the stored choice; with
                // REPLACEMENT_PROVIDED it is always enabled; otherwise it follows the new refund
                // flag.
                val isFooterActionEnabled =
                    when (suggestionScreenInput.replacementStatus) {
                        ReplacementStatus.REMOVE_REQUESTED.status -> !isRefundSelected
                        ReplacementStatus.REPLACEMENT_PROVIDED.status -> true
                        else -> isRefundSelected
                    }
                if (isFooterActionEnabled) {
                    trackSelection(
                        "REMOVE_AND_REFUND"
                    )
                }
                ReplacementSuggestionState.Success(
                    uncheckedList + SearchListItem.SearchItem,
                    isRefundSelected,
                    isFooterActionEnabled
                )
            }
        }
    }

    override fun onSelectItem(id: Int) {
        viewModelScope.launch(coroutineContext) {
            state.update {
                val currentState =
                    (it as? ReplacementSuggestionState.Success) ?: return@launch
                val newList = currentState.suggestions
                    .filterIsInstance<SelectableProductItem>()
                    .map { item ->
                        when {
                            // Tapping the checked item unchecks it, and any other checked item is
                            // cleared, so at most one product stays checked.
                            item.id == id -> item.copy(isChecked = !item.isChecked)
                            item.isChecked -> item.copy(isChecked = false)
                            else -> item
                        }
                    }

                val isFooterActionEnabled =
                    when (suggestionScreenInput.replacementStatus) {
                        ReplacementStatus.REMOVE_REQUESTED.status -> true
                        // Enabled only when the checked product differs from the one already
                        // provided. Example: suggested id A; tapping A again unchecks it, the
                        // lookup yields an empty id, and that differs from A, so the footer is
                        // enabled.
                        ReplacementStatus.REPLACEMENT_PROVIDED.status -> newList
                            .find { item -> item.isChecked }
                            ?.productId
                            .orEmpty() != suggestionScreenInput.suggestedProductId

                        else -> if (newList.isNotEmpty()) {
                            // With an empty list the footer stays disabled; otherwise it needs a
                            // checked product.
                            newList.any { item -> item.isChecked }
                        } else false
                    }

                if (isFooterActionEnabled) {
                    trackSelection(
                        "PRE_ORDER_PREFERENCE"
                    )
                }
                // Selecting a product always clears the refund flag.
                ReplacementSuggestionState.Success(
                    newList + SearchListItem.SearchItem,
                    false,
                    isFooterActionEnabled
                )
            }
        }
    }

    override fun onConfirm() {
        val currentState = state.value
        // Does nothing unless the state is Success and isSomethingChanged is true.
        if (currentState is ReplacementSuggestionState.Success && currentState.isSomethingChanged) {
            val selectedItem = currentState.suggestions
                .filterIsInstance<SelectableProductItem>()
                .firstOrNull { it.isChecked }

            val removeRequestedText = resourceProvider.getString(
                ReplacementTextIds.removeRequestedText
            )
            val replacementProvidedText = resourceProvider.getString(
                ReplacementTextIds.replacementProvidedText
            )
            // Refund takes precedence over a checked product; with neither selected the result is
            // NOT_SELECTED with an empty message.
            val (resultCode, resultMessage) = when {
                currentState.isRefundSelected -> ReplacementStatus.REMOVE_REQUESTED to removeRequestedText

                // The product name is appended directly to the localized text.
                selectedItem != null -> ReplacementStatus.REPLACEMENT_PROVIDED to replacementProvidedText + selectedItem.name

                else -> ReplacementStatus.NOT_SELECTED to ""
            }
            // replacedProductId carries the checked product's id whenever one is checked, even
            // when the refund branch was taken.
            emitNavigation(
                ReplacementSuggestionNavigation.ToConfirm(
                    name = resultMessage,
                    replacementStatus = resultCode.status,
                    replacedProductId = selectedItem?.productId
                )
            )
        }
    }

    /**
     * Search receives the whole screen input so it can work on the same product and branch.
     */
    override fun onSearch() {
        emitNavigation(ReplacementSuggestionNavigation.ToSearch(suggestionScreenInput))
    }

    companion object

}

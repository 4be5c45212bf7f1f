/*
 * Drives the shopping list builder screen. It keeps the rows of the list in a StateFlow and
 * reshapes them as the user types, taps, deletes or submits rows, then turns the filled rows into
 * a search. Screen arguments come from the SavedStateHandle through four delegates that throw when
 * a key is missing, and construction reads all of them to send the page-viewed event. Every change
 * to _items goes through MutableStateFlow.update: it copies the current list, edits the copy and
 * ends with renumberItems, whose result becomes the new value. setLoading switches the list
 * between a done shape and a typing shape, and showResults emits the navigation event that carries
 * the collected texts.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.ShoppingListPageViewed.SourceType
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState.AddItemState
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState.DoneState
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState.EmptyState
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState.InitialState
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState.TypingState
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.appendItem
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.appendPlaceholder
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ensureAddItem
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.applyIfWord
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.markFilledItems
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.markLastItems
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.removeAddItem
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.removeBlankItems
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.removeNewlines
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.removeWhitespace
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.removeWhitespaceChars
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.renumberItems
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.replaceItemText
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.replaceLastWithPlaceholder
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.stripLeadingNumber
import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.stripNonAlphanumeric
import events.ShoppingListPageViewedEvent
import events.ShoppingListSearchedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel of the shopping list builder screen.
 * Navigation is delegated to [NavigationEvents].
 */
class ShoppingListBuilderViewModel internal constructor(
    stateHandle: SavedStateHandle,
    navigationDelegate: NavigationEvents<ListBuilderEvent>,
    private val analyticsSender: AnalyticsSender
) : ViewModel(), NavigationEvents<ListBuilderEvent> by navigationDelegate, ShoppingListBuilderView {

    /**
     * These four properties are delegated, so each read calls the delegate's getValue and looks
     * the key up in the SavedStateHandle again. A missing or null argument throws
     * IllegalArgumentException at the first read, which the init block below already performs.
     */
    private val brandId by BrandIdDelegate(stateHandle, ARGS_KEY_BRAND_ID)
    private val merchantId by MerchantIdDelegate(stateHandle, ARGS_KEY_MERCHANT_ID)
    private val merchantName by MerchantNameDelegate(stateHandle, ARGS_KEY_MERCHANT_NAME)
    private val isFromSearch by IsFromSearchDelegate(stateHandle, ARGS_KEY_IS_FROM_SEARCH)

    /**
     * Set only by setLoading. It is read by removeShop to choose a branch and by isEmpty.
     */
    private val _isLoading = MutableStateFlow(false)
    /**
     * The list always starts as the single InitialState. isBusy() and isSearchActive()
     * both measure against this starting shape.
     */
    private val _items = MutableStateFlow(listOf<ShopBuilderState>(InitialState))
    /**
     * Holds the row that currently has focus, or null once a row's enter handling clears it.
     * removeShop compares its number with the last row's number to decide how the last row is
     * removed.
     */
    private val _focusedItem = MutableStateFlow<ShopBuilderState?>(InitialState)

    /**
     * Property initializers and init blocks run in textual order, so the delegate declarations
     * must stay above this block. Otherwise their backing delegates would still be unset when
     * trackScreenViewed reads them.
     */
    init {
        trackScreenViewed()
    }

    /**
     * Exposes the same flow under the read-only StateFlow type, so only this class can assign new
     * lists.
     */
    val items: StateFlow<List<ShopBuilderState>>
        get() = _items

    /**
     * Chooses the source type from the is_from_search argument and sends it as a string, together
     * with the three merchant arguments.
     */
    private fun trackScreenViewed() {
        val sourceType = if (isFromSearch) {
            SourceType.SEARCH_PAGE
        } else {
            SourceType.MERCHANT_PAGE
        }.toString()

        analyticsSender.trackSilentEvent(
            ShoppingListPageViewedEvent(
                brandId = brandId,
                merchantId = merchantId,
                merchantName = merchantName,
                sourceType = sourceType
            )
        )
    }

    /**
     * The text is expected in contentToString form. For example, "[milk, eggs]" is sent as
     * searchText "milk, eggs", while completeSearchData keeps the brackets.
     */
    private fun trackSearchEvent(text: String, numberOfItems: Int){
        analyticsSender.trackSilentEvent(
            ShoppingListSearchedEvent(
                brandId = brandId,
                merchantId = merchantId,
                merchantName = merchantName,
                searchText = text.replace("[", "").replace("]", ""),
                completeSearchData = text,
                numberOfItems = numberOfItems
            )
        )
    }

    /**
     * Goes through setLoading, so besides clearing _isLoading it also launches the typing-shape
     * reshaping of the list.
     */
    private fun hideLoading() {
        setLoading(false)
    }

    /**
     * Switches the list to the "done" mode.
     */
    private fun showDoneListState() {
        // Runs asynchronously, so setLoading has already stored the new _isLoading value before
        // this reshaping reaches _items.
        viewModelScope.launch(Dispatchers.IO) {
            _items.update { items ->
                // Create a mutable copy for modifications
                val list = items.toMutableList()

                list.removeBlankItems()

                list.markLastItems()

                list.ensureAddItem()

                // Apply all modifications
                list.renumberItems()
            }
        }
    }


    /**
     * Switches the list to the typing mode.
     */
    private fun showTypingListState() {
        // This is the inverse of the done shape. The add-item row is removed again here, after
        // filled rows are marked.
        viewModelScope.launch(Dispatchers.IO) {
            _items.update { items ->
                // Create a mutable copy for modifications
                val list = items.toMutableList()

                list.markFilledItems()

                list.removeAddItem()

                // Apply all modifications
                list.renumberItems()
            }
        }
    }

    /**
     * Handles the enter key on an item.
     * @return true if the focused item was cleared.
     */
    override fun isShopSelected(state: ShopBuilderState): Boolean {
        // Enter on a non-last typing row or on an empty row only drops focus and returns true.
        // Enter on the last typing row appends a focused placeholder asynchronously and returns
        // false before that update has run.
        return when (state) {
            is TypingState ->
                when (state.isLast) {
                    false -> {
                        // Clear current focused item
                        _focusedItem.value = null
                        true
                    }
                    true -> {
                        // The focus is assigned inside the update block, so it points at the
                        // placeholder just appended to the copy and not at the previous last row.
                        viewModelScope.launch(Dispatchers.IO) {
                            _items.update { items ->
                                // Create a mutable copy for modifications
                                val list = items.toMutableList()

                                // Add new empty item to list
                                list.appendPlaceholder(shouldFocus = true)
                                // Update focused item
                                _focusedItem.value = list.last()

                                // Apply all modifications
                                list.renumberItems()
                            }
                        }
                        false
                    }
                }
            is EmptyState -> {
                // Clear current focused item
                _focusedItem.value = null
                true
            }
            else -> false
        }
    }

    /**
     * Emits a back navigation event and does not change the list.
     */
    override fun clearSelection() {
        emitNavigation(ListBuilderEvent.ToBack)
    }

    /**
     * Removes the given item from the list, or resets the list when it is the only one left.
     * @param state - item to remove
     */
    override fun removeShop(state: ShopBuilderState) {
        // The flag is set inside the update block and read only after it. This means hideLoading,
        // which starts its own update, runs on the list that has already been reset.
        viewModelScope.launch(Dispatchers.IO) {
            var unlockDone = false

            _items.update { items ->

                // Create a mutable copy for modifications
                val list = items.toMutableList()

                val isSingleShopSelected = list.first() == state
                val lastItem = list.last()
                val isLastEmpty = lastItem is EmptyState
                // An empty row or an add-item row at the end does not count as a real entry. For
                // example, [Typing "milk", AddItem] counts as ready to clear when "milk" is
                // removed, because the list has size 2.
                val forceClearList = isLastEmpty || lastItem is AddItemState
                val readyToClear = list.last() == state || (list.size == 2 && forceClearList)

                // Case one: the removed row is also the first row, so the list goes back to the
                // single InitialState and loading is switched off afterwards. Case two applies
                // only when not loading: if focus is on the last row, that row becomes an
                // unfocused placeholder; otherwise the row itself is removed. While loading, a
                // ready-to-clear removal falls through to the else branch.
                when {
                    readyToClear && isSingleShopSelected -> {
                        list.clear()
                        // Add initial item
                        list.add(InitialState)
                        unlockDone = true
                    }
                    readyToClear && !isSingleShopSelected && !_isLoading.value -> {
                        when (_focusedItem.value?.number == lastItem.number) {
                            true -> {
                                list.replaceLastWithPlaceholder(shouldFocus = false)
                            }
                            false -> {
                                list.remove(state)
                            }
                        }
                    }
                    else -> {
                        // Remove all blank items that are not last
                        list.removeIf { !it.isLast && it.text.isNullOrEmpty() }
                        // Only an empty last row is turned into a focused placeholder before the
                        // selected row is removed.
                        if (isLastEmpty) list.replaceLastWithPlaceholder(true)
                        // Remove selected item
                        list.remove(state)
                    }
                }

                // Apply all modifications
                list.renumberItems()
            }

            if (unlockDone) hideLoading()
        }
    }

    override fun showResults() {
        // Reads a snapshot of the list at launch time. Rows added by updates still pending are not
        // included.
        viewModelScope.launch(Dispatchers.IO) {
            // Collect all non-empty texts from the list
            val query = _items.value
                .map { it.text }
                .filter { !it.isNullOrEmpty() }
                .filterNotNull()
                .toTypedArray()

            // Array.contentToString joins the texts as "[a, b]". For example, rows "milk" and
            // "eggs" give "[milk, eggs]", and the count is 2.
            val finalText = query.contentToString()

            trackSearchEvent(finalText, query.size)

            // The first filter drops null and empty texts. filterNotNull only narrows the element
            // type to String, so the array holds exactly the counted items.
            emit(ListBuilderEvent.ToResult(searchItems = query))
        }
    }

    /**
     * Both branches launch their list update asynchronously, while the flag below is set
     * synchronously.
     */
    override fun setLoading(value: Boolean) {
        when (value) {
            true -> {
                showDoneListState()
            }
            false -> {
                showTypingListState()
            }
        }
        _isLoading.value = value
    }

    /**
     * True only when not loading and the first row is something other than InitialState.
     */
    override fun isEmpty() = !_isLoading.value && isBusy()

    /**
     * The list starts as a single InitialState, so this is false until a second row exists.
     */
    override fun isSearchActive(): Boolean {
        return _items.value.size > 1
    }

    /**
     * Unlike the other edits, this update runs synchronously on the caller's thread.
     */
    override fun showMessage(index: Int, newText: String) {
        _items.update { items ->
            // Create a mutable copy for modifications
            val list = items.toMutableList()

            val allText = newText.split("\n").toMutableList()
            // Only lines that are non-blank after trimming are counted. For example, "milk\n\n"
            // counts as one line and takes the single-line path, where all newlines are removed
            // from the original text.
            allText.removeIf { it.trim().isEmpty() }

            // The row at index itself is not kept. With rows [A, B, C], index 1 and text "x\ny",
            // the result is [A, x, y, C].
            val result = if (allText.size > 1) {
                /**
                 * Text with several lines is split into separate items, e.g. "cookies\ndonuts\ntanks"
                 * entered at the focused index becomes three items placed between the items before
                 * and after that index.
                 */

                /** Items before the split index */
                val before = list.slice(0 until index)
                /** Items created from the entered lines */
                var center = mutableListOf<ShopBuilderState>()
                /** Items after the split index */
                val after =
                    if (index + 1 <= list.lastIndex) list.slice(index + 1..list.lastIndex)
                        .toMutableList() else mutableListOf()

                // When the edited row was last, a focused EmptyState numbered list.size is added.
                // This keeps an empty last row after the split.
                if (after.isEmpty()) after.add(
                    EmptyState(
                        number = list.size,
                        isLast = true,
                        shouldFocus = true
                    )
                )

                allText.forEachIndexed { i, oValue ->
                    val text = oValue.removeWhitespaceChars().stripLeadingNumber()
                        .stripNonAlphanumeric().applyIfWord { it.removeWhitespace() }

                    // A line can end up blank after cleaning. Such lines are skipped, so the
                    // numbers i + index may have gaps until renumberItems runs.
                    if (!text.isBlank()) center = center.appendItem(
                        i + index,
                        text,
                        isLastItem = false
                    ).toMutableList()
                }

                /** Concatenate before, center and after into one list. */
                before + center + after
            } else {
                // A single meaningful line, or none, only replaces the text of the row at index.
                list.replaceItemText(
                    index = index,
                    text = newText.removeNewlines()
                )
            }

            // Apply all modifications
            result.renumberItems()
        }
    }

    /**
     * An empty list also counts as busy, since null != InitialState.
     */
    override fun isBusy() = _items.value.firstOrNull() != InitialState

    /**
     * Once a row has been handled, the flag triggers hideLoading after the update. That switches
     * the list back to the typing shape in a second update.
     */
    override fun addShop(state: ShopBuilderState) {
        viewModelScope.launch(Dispatchers.IO) {
            var unlockSearch = false

            _items.update { items ->

                // Create a mutable copy for modifications
                val list = items.toMutableList()

                when (state) {
                    is AddItemState -> {
                        // Tapping the add-item row turns the last row into a focused placeholder
                        // and moves focus to it.
                        list.replaceLastWithPlaceholder(shouldFocus = true)
                        _focusedItem.value = list.last()
                        unlockSearch = true
                    }
                    is TypingState, is DoneState -> {
                        // The replacement below indexes by number - 1, so it relies on row numbers
                        // being 1-based positions that match their index after blank rows are
                        // removed. The passed state object is itself changed through isLast, and
                        // that object, not the new TypingState, becomes the focused item.
                        list.removeBlankItems()
                        // Item is last if its number matches the last item
                        state.isLast = list.last().number == state.number
                        // Replace the item with a typing one
                        list[state.number - 1] = TypingState(
                            number = state.number,
                            text = state.text ?: "",
                            isLast = state.isLast
                        )
                        // Mark pressed item as focused
                        _focusedItem.value = state
                        unlockSearch = true
                    }
                    else -> {}
                }

                // Apply all modifications
                list.renumberItems()
            }

            if (unlockSearch) hideLoading()
        }
    }

    /**
     * These names must match the keys under which the screen arguments are stored in the
     * SavedStateHandle. Otherwise the delegates throw on first read, which happens during
     * construction.
     */
    companion object {
        private const val ARGS_KEY_BRAND_ID = "brand_id"
        private const val ARGS_KEY_MERCHANT_ID = "merchant_id"
        private const val ARGS_KEY_MERCHANT_NAME = "merchant_name"
        private const val ARGS_KEY_IS_FROM_SEARCH = "is_from_search"
    }
}

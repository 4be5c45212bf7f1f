/*
 * Hosts SearchFilterComponent inside an Android View so that View-based screens can embed it. Host
 * code pushes values through the setters into Compose state, and Content reads that state, so each
 * change recomposes the bar. User edits flow back by writing searchText first and then calling the
 * stored callbacks. setFilterListeners must be called before anything is drawn.
 */
package com.albevo.uicompose.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * Compose-backed search bar with a filter button.
 * Nothing is shown until the listeners have been set.
 */
class SearchFilterComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    /**
     * These are filled in by setFilterListeners and stay null until then. Every call site invokes
     * them with ?., so a missing handler is skipped.
     */
    private var onClickFilter: (() -> Unit)? = null
    private var onClickBack: (() -> Unit)? = null
    private var onValueChange: ((String) -> Unit)? = null
    private var onKeyClickListener: (() -> Unit)? = null

    private val filterCount: MutableIntState = mutableIntStateOf(0)
    private val focusRequester = FocusRequester()
    private val searchText: MutableState<String> = mutableStateOf("")
    private val callbacksSet: MutableState<Boolean> = mutableStateOf(false)

    /**
     * This is recomputed from searchText. Going from "" to "a" flips it to true, while a later
     * change to "ab" leaves it true and does not invalidate its readers.
     */
    private val isSearchNotEmpty: State<Boolean> =
        derivedStateOf { searchText.value.isNotEmpty() }

    private val filterEnabled: MutableState<Boolean> = mutableStateOf(false)

    @Composable
    override fun Content() {
        // callbacksSet is Compose state, so reading it here makes the later call to
        // setFilterListeners recompose the view and show the bar.
        if (!callbacksSet.value) return
        AppTheme {
            // Filter taps are dropped while filterEnabled is false. Text edits update searchText
            // before the host callback runs, so getSearchText already returns the new value inside
            // onValueChange.
            SearchFilterComponent(
                countrySearchText = searchText.value,
                filterCount = filterCount.value,
                isNonFocusable = true,
                focusRequester = focusRequester,
                modifier = Modifier.fillMaxWidth().padding(bottom = 2.dp),
                isSearchNotEmpty = isSearchNotEmpty.value,
                isFilterEnable = filterEnabled.value,
                onClickFilter = { if (filterEnabled.value) onClickFilter?.invoke() },
                onClickBack = { onClickBack?.invoke() },
                onValueChange = {
                    searchText.value = it
                    onValueChange?.invoke(it)
                },
                onKeyClickListener = { onKeyClickListener?.invoke() }
            )
        }
    }

    fun getSearchText(): String = searchText.value

    fun setFilterCount(count: Int) {
        filterCount.intValue = count
    }

    fun setFilterEnabled(value: Boolean) {
        filterEnabled.value = value
    }

    fun setSearchText(value: String) {
        // The write is skipped when the text is unchanged, so passing an equal value causes no
        // state change.
        if (value != searchText.value) searchText.value = value
    }

    fun requestSearchFocus() {
        focusRequester.d()
    }

    fun setFilterListeners(
        onClickFilter: () -> Unit,
        onClickBack: () -> Unit,
        onValueChange: (String) -> Unit,
        onKeyClickListener: () -> Unit
    ) {
        this.onClickFilter = onClickFilter
        this.onClickBack = onClickBack
        this.onValueChange = onValueChange
        this.onKeyClickListener = onKeyClickListener
        // This flag is set last, after all four handlers are stored, so the first bar that is
        // composed already has every callback in place.
        callbacksSet.value = true
    }
}

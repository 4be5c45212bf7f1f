/*
 * Loads the points history for a chosen month, page by page, and exposes it as LiveData.
 * Construction selects the current month. Selecting a month sends an analytics event, resets the
 * page counter and starts a fresh load, and picking another month repeats that. loadNextPage
 * fetches the following page and appends it to the domain items already held, and the mapper then
 * rebuilds every display row. requestPage and state are shared between these calls, so the page
 * must be reset before a new month loads.
 */
package com.calleria.forefront.account.presentation.loyalty.points

import app.base.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calleria.ui.screen.month_selection.MonthSelectionResult
import com.albevo.analytics.AnalyticsSender
import analytics.events3.ViewPointsActivity
import java.time.YearMonth
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.calleria.utils.model.Resource as Result
import result.getOrNull
import selbera.SelbeRaUseCase
import ui.PropertyDelegate

class PointsHistoryViewModel(
    savedStateHandle: SavedStateHandle,
    private val selbeRaUseCase: SelbeRaUseCase,
    private val pointsHistoryViewItemMapper: PointsHistoryMapper,
    private val analyticsSender: AnalyticsSender
) : BaseViewModel() {
    /**
     * Reads the spec from the saved state key points_history_spec, and throws
     * IllegalArgumentException when it is absent.
     */
    private val args: PointsHistorySpec by PropertyDelegate<Any, PointsHistorySpec> { _, _ ->
        requireNotNull(savedStateHandle.get<PointsHistorySpec>("points_history_spec")) {
            "argument with key points_history_spec is empty"
        }
    }

    val selectedMonth = MutableLiveData<YearMonth>()
    val state = MutableLiveData<Result<PointsHistoryState>>()
    /**
     * Next page to request. It starts at 1 and is post-incremented on each fetch, so after two
     * fetches it holds 3.
     */
    private var requestPage = 1

    init {
        // This must stay below the declarations of selectedMonth, state and requestPage, because
        // selectMonth writes them during construction.
        selectMonth(YearMonth.now())
    }

    val month: YearMonth
        get() = selectedMonth.value ?: YearMonth.now()

    fun hasNextPage() = state.value?.getOrNull()?.hasNext == true

    fun isLoadMoreShown(): Boolean {
        return state.value?.getOrNull()?.items?.lastOrNull() is PointsListItem.PlaceholderItem
    }

    private fun removeLoadingItem() {
        // Minus removes only the first PlaceholderItem. Nothing happens when no loaded state is
        // present.
        state.value?.getOrNull()?.let { state ->
            this.state.value = Result.Success(
                state.copy(items = state.items - PointsListItem.PlaceholderItem)
            )
        }
    }

    fun loadNextPage() {
        loadHistory(clearList = false)
    }

    private fun loadHistory(clearList: Boolean) {
        // Any exception in the coroutine replaces the whole state with Failure, and requestPage
        // stays advanced.
        viewModelScope.launch(launchContext + CoroutineExceptionHandler { _, _ ->
            state.value = Result.Failure()
        }) {
            // This is captured before the state changes, because setting Loading below would erase
            // the previous list.
            val prevList = state.value?.getOrNull()?.domainItems.orEmpty()

            if (clearList) {
                state.value = Result.Loading
            } else {
                removeLoadingItem()
            }

            // Copied once so from and to come from the same month. For April, the range runs from
            // day 1 to day 30 as ISO date strings.
            val month = month
            var pointsHistory = selbeRaUseCase.fetchPointsHistory(
                page = requestPage++,
                from = month.atDay(1).toString(),
                to = month.atEndOfMonth().toString(),
            )

            // Append the new page to the items already loaded
            if (!clearList) {
                val newList = pointsHistory.copy(
                    items = prevList + pointsHistory.items
                )
                pointsHistory = newList
            }

            // The mapper receives the full accumulated list, not just the new page.
            state.value = Result.Success(pointsHistoryViewItemMapper.buildItems(pointsHistory))
        }
    }

    private fun selectMonth(month: YearMonth) {
        analyticsSender.send(ViewPointsActivity(args.pointsBalance.currentBalance, month.monthValue, month.year))
        // Reset before loading, so a newly picked month starts again at page 1.
        requestPage = 1
        selectedMonth.value = month
        loadHistory(true)
    }

    fun onMonthSelected(result: MonthSelectionResult) {
        // YearMonth.of throws for a month outside 1 to 12.
        selectMonth(YearMonth.of(result.year, result.month))
    }

    companion object
}

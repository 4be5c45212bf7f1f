/*
 * Holds the wallet screen's balance and its month-filtered, paged transaction history as LiveData.
 * Choosing a month stores it and reloads history from the first page. refreshHistory instead
 * fetches the next page and appends it to the transactions already loaded, and the mapper then
 * rebuilds the list sections. Derived properties read the latest history to tell whether the last
 * page is reached and whether the list ends in a divider item.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.ui.screen.month_selection.MonthSelectionResult
import com.calleria.wallet.data.WalletInteractor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.provider2.WalletHistoryMapper
import app.model.WalletListItem
import app.model.WalletTransactionState
import app.result2.Result2
import result.currentData
import wallet2.WalletBalance
import java.time.YearMonth
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class WalletViewModelV2(
	private val walletUseCase: WalletInteractor,
	private val walletTransactionMapper: WalletHistoryMapper
) : BaseViewModel() {

	private val _balance: MutableLiveData<Result2<WalletBalance>> = MutableLiveData()
	val balance: LiveData<Result2<WalletBalance>>
		get() = _balance

	val selectedMonth: MutableLiveData<YearMonth> = MutableLiveData()
	val history: MutableLiveData<Result2<WalletTransactionState>> = MutableLiveData()

	val currentMonth: YearMonth
		get() = selectedMonth.value ?: YearMonth.now()

	/**
	 * Returns true when the loaded page equals the last page, for example page 3 of 3. It is false
	 * before any data arrives.
	 */
	val isHistoryComplete: Boolean
		get() = history.value?.currentData?.let {
			it.currentPage == it.lastPage
		} ?: false

	/**
	 * Returns true when the last list item is a DividerItem, which removeLoadingItem appends.
	 */
	val hasLoadingFooter: Boolean
		get() = history.value?.currentData?.let {
			it.items.lastOrNull() is WalletListItem.DividerItem
		} ?: false

	/**
	 * Runs at construction, so history starts loading for the current month without any call from
	 * the screen.
	 */
	init {
		setSelectedMonth(YearMonth.now())
	}

	/**
	 * Publishes the current items with a DividerItem appended and keeps the other data. It does
	 * nothing when history holds no data yet.
	 */
	private fun removeLoadingItem() {
		val currentValue = history.value
		if(currentValue != null) {
			currentValue.currentData?.let { currentData ->
				val newItems = currentData.items + WalletListItem.DividerItem
				history.value = Result2.Success(
					currentData.copy(
						items = newItems
					)
				)
			}
		}
	}

	fun refreshHistory() {
		loadHistory(false)
	}

	private fun loadHistory(reset: Boolean) {
		class WalletExceptionHandler(
			private val viewModel: WalletViewModelV2
		) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
			CoroutineExceptionHandler {
			override fun handleException(context: CoroutineContext, exception: Throwable) {
				viewModel.history.value = Result2.Failure()
			}
		}

		// Any uncaught failure in this launch sets history to Failure through
		// WalletExceptionHandler.
		viewModelScope.launch(exceptionHandler + WalletExceptionHandler(this)) {
			// The page and items are captured before history is changed below, so they describe
			// the previous load.
			val currentData = history.value?.currentData
			val currentPage = currentData?.currentPage
			val currentItems = currentData?.domainItems ?: listOf()

			if(reset) history.value = Result2.Loading
			else {
				removeLoadingItem()
			}

			val selectedMonth = currentMonth

			// For example, current page 2 without reset requests page 3, while a reset or a
			// missing page requests FIRST_PAGE.
			val page = if (reset || currentPage == null) FIRST_PAGE else currentPage + 1

			// The range covers the whole selected month; a leap-year February, for example, runs
			// from day 1 to day 29.
			val startDate = selectedMonth.atDay(1)
			val endDate = selectedMonth.atEndOfMonth()

			val newData = walletUseCase.getHistoryPage(
				page = page,
				from = startDate,
				to = endDate
			)

			val finalData = if (!reset) {
				// Older transactions stay first, and the new page's transactions follow them.
				newData.copy(transactions = currentItems + newData.transactions)
			} else {
				newData
			}

			history.value = Result2.Success(
				walletTransactionMapper.buildSections(finalData)
			)
		}
	}

	private fun setSelectedMonth(month: YearMonth) {
		selectedMonth.value = month
		loadHistory(true)
	}

	fun onMonthSelected(result: MonthSelectionResult) {
		// Each pick goes through setSelectedMonth, so history restarts at the first page.
		YearMonth.of(result.year, result.month).also(::setSelectedMonth)
	}

	fun loadBalance() {
		viewModelScope.launch(exceptionHandler) {
			// Loading is emitted before the fetch, and Success replaces it once the balance
			// returns.
			_balance.value = Result2.Loading
			val balance = walletUseCase.getBalance()
			_balance.value = Result2.Success(balance)
		}
	}

	private companion object {
		private const val FIRST_PAGE = 1
	}
}

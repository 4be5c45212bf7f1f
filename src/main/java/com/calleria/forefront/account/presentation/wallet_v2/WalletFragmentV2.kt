/*
 * Shows a wallet screen with a balance card, transfer and top-up actions, a month header with
 * period totals, and a paged list of transactions for the chosen month. All data comes from
 * WalletViewModelV2. That view model is built by a factory that returns the injected provider's
 * instance, so injection in onCreate must come before any use of viewModel. onViewCreated
 * registers LiveData observers on the view lifecycle and wires the click and scroll listeners, and
 * onResume asks for the balance again each time the screen returns. Each observer turns a Loading,
 * Success or Failure result into the visibility, shimmer and text of the bound views.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import fragment.binding.viewBinding
import com.calleria.ToastUtils
import com.calleria.animateBoundsChange
import com.calleria.formatDecimal
import com.calleria.formatPriceDecimal
import com.calleria.setOutlineShadowColors
import com.calleria.setShimmerVisible
import com.calleria.forefront.R
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.wallet_v2.adapter.WalletTransactionAdapterDelegate
import com.calleria.ui.base.BaseFragment
import com.calleria.ui.screen.month_selection.MonthSelectionLauncher
import com.calleria.utils.navigate
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.observeResult
import com.calleria.ui.screen.month_selection.MonthSelectionResult
import com.albevo.feature_loyalty.presentation.postIndicatorUpdate
import app.binding4.ToolbarPanelBinding
import databinding.FragmentWalletV2Binding
import app.diff.ItemDiffCallback
import javax.inject.Provider
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import app.result2.Result2 as Resource
import app.view.NestedScrollLoadMoreListener
import app.model.WalletListItem
import app.model.WalletTransactionState
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class WalletFragmentV2 : BaseFragment(R.layout.fragment_wallet_v2) {

    private val binding by viewBinding(FragmentWalletV2Binding::bind)

    @Inject
    lateinit var viewModelProvider: Provider<WalletViewModelV2>

    /**
     * Created lazily on first access through ViewModelFactory, so it must not be read before
     * onCreate has run the injection.
     */
    private val viewModel: WalletViewModelV2 by viewModels {
        ViewModelFactory()
    }

    private var inProgress = false

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the adapter is only ever touched from the main
     * thread. The differ compares each new list against the old one and updates only the rows that
     * changed.
     */
    private val adapter: AsyncListDifferDelegationAdapter<WalletListItem> by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter(
            ItemDiffCallback(),
            *WalletTransactionAdapterDelegate.delegates()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectWalletFragmentV2(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the balance is reloaded after coming back
        // from the transfer or top-up screens.
        viewModel.loadBalance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
        setUpListeners()
        // Observers registered just above only deliver once the view lifecycle is started, and by
        // then the adapter is attached.
        binding.viewRecycler.adapter = adapter
        binding.viewCardBalance.setOutlineShadowColors()
    }

    private fun observeBalance() {
        viewModel.balance.observe(viewLifecycleOwner) { result ->
            binding.viewBalanceProgressBar.isVisible = result is Resource.Loading
            // Balance and currency are hidden on every emission and shown again only on Success.
            // Loading and Failure therefore keep their layout space but show no stale amount.
            binding.viewBalance.isInvisible = true
            binding.viewBalanceCurrency.isInvisible = true
            if (result is Resource.Success) {
                binding.viewBalanceProgressBar.isVisible = false
                binding.viewBalance.isInvisible = false
                binding.viewBalanceCurrency.isInvisible = false
                binding.viewBalance.text = formatDecimal(
                    value = result.data.balance
                )
                // For example, a balance of 12500.00 gets 40f so the digits still fit, while
                // 9999.99 gets 52f.
                binding.viewBalance.textSize =
                    if (result.data.balance > 9999.99)
                        40f
                    else
                        52f
                // A zero balance disables transfer, while any positive amount, such as 0.01,
                // enables it.
                setTransferEnabled(result.data.balance > 0.00)
            }
            if (result is Resource.Failure) {
                result.message
                // On Failure the progress bar is already hidden by the Loading check above, and
                // transfer stays disabled until a later Success.
                setTransferEnabled(false)
            }
        }
    }

    private fun setUpListeners() {
        binding.viewTransfer.setOnSafeClickListener {
            navigate(
                navController = findNavController(),
                directions = MonthSelectionNavigation.toPrimaryDestination()
            )
        }
        binding.viewTopUp.setOnSafeClickListener {
            navigate(
                navController = findNavController(),
                directions = MonthSelectionNavigation.toSecondaryDestination()
            )
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.header.viewMonthPicker.setOnSafeClickListener {
            val selectedMonth = viewModel.currentMonth
            navigate(
                navController = findNavController(),
                directions = MonthSelectionNavigation.toMonthSelectionDialog(
                    MonthSelectionLauncher(selectedMonth.year, selectedMonth.monthValue)
                )
            )
        }
        // The scroll listener asks the view model for the next page of history as the nested
        // scroll view nears its end.
        binding.scrollView.setOnScrollChangeListener(
            object : NestedScrollLoadMoreListener() {
                override fun isLoading(): Boolean = viewModel.isHistoryComplete

                override fun isLastPage(): Boolean = viewModel.hasLoadingFooter

                override fun loadMore() = viewModel.refreshHistory()
            }
        )
    }

    private fun setUpObservers() {
        observeBalance()
        viewModel.selectedMonth.observe(viewLifecycleOwner, this::setViewMonth)
        // Month choices come back under the "month_selection" key. A null result is ignored, and
        // any other result is handed to the view model, which then emits a new selected month and
        // history.
        observeResult<MonthSelectionResult>("month_selection") { result ->
            result?.let(viewModel::onMonthSelected)
        }
        viewModel.history.observe(viewLifecycleOwner, this::setWalletHistory)
    }

    private fun setViewMonth(month: YearMonth) {
        // Only the language of the first configured locale is used, so the region is dropped when
        // naming the month.
        val locale = resources.configuration.locales.get(0)
        binding.header.viewMonthPicker.text = month
            .month
            .getDisplayName(
                TextStyle.FULL,
                Locale.forLanguageTag(locale.language)
            )
    }

    private fun setTransferEnabled(
        isEnabled: Boolean
    ) {
        binding.viewTransfer.isEnabled = isEnabled
        // Child views are toggled too so that their enabled-state styling follows the parent
        // button.
        binding.viewTransfer.children.forEach { view ->
            view.isEnabled = isEnabled
        }
    }

    private fun setContainerVisibility(view: View, price: Double?) {
        // Null, zero and negative totals all hide the container. For example, 0.0 hides it and
        // 12.5 shows it.
        view.isVisible = price != null && price > 0
    }

    /**
     * With no arguments, every title is cleared and all three containers are hidden. The Loading
     * branch of setWalletHistory relies on this before the shimmers appear.
     */
    private fun bindSummary(cashback: Double? = null, spending: Double? = null, topUp: Double? = null) {
        binding.header.run {
            firstTitle.text =
                cashback?.formatPriceDecimal(requireContext())
            setContainerVisibility(viewCashbackContainer, cashback)
            secondTitle.text =
                spending?.formatPriceDecimal(requireContext())
            setContainerVisibility(viewSpendingsContainer, spending)
            thirdTitle.text =
                topUp?.formatPriceDecimal(requireContext())
            setContainerVisibility(viewTopUpsContainer, topUp)

            viewCashbackContainer.animateBoundsChange()
            viewSpendingsContainer.animateBoundsChange()
            viewTopUpsContainer.animateBoundsChange()
        }
    }

    private fun setWalletHistory(result: Resource<WalletTransactionState>) = result.apply {
        if (this is Resource.Loading) {
            binding.header.chipGroup.isVisible = true
            bindSummary()
            binding.summary.root.setShimmerVisible(true)
            binding.header.shimmerSeekbar.setShimmerVisible(true)
            // Invisible rather than gone, so the list keeps its space while the shimmer
            // placeholders run.
            binding.viewRecycler.isInvisible = true
            binding.header.viewLine.root.isInvisible = true
            binding.emptyStateText.isVisible = false
        }
        if (this is Resource.Success) {
            val isEmpty = this.data.items.isEmpty()
            val isNotEmpty = !isEmpty
            binding.header.viewLine.root.isVisible = isNotEmpty
            // Binds the included panel view again on every Success, then posts the three period
            // totals to its indicator.
            ToolbarPanelBinding.bind(binding.header.viewLine.root).postIndicatorUpdate(
                cash = data.cashbackEarnedOnPeriod,
                topUps = data.topUpsOnPeriod,
                spendings = data.spendingsOnPeriod
            )
            binding.header.chipGroup.isVisible = isNotEmpty
            bindSummary(
                data.cashbackEarnedOnPeriod,
                data.spendingsOnPeriod,
                data.topUpsOnPeriod
            )
            // Assigning the list starts an asynchronous diff against the current items, and the
            // rows update when it completes.
            adapter.items = data.items
            binding.summary.root.setShimmerVisible(false)
            binding.header.shimmerSeekbar.setShimmerVisible(false)
            // Exactly one of the list and the empty-state text is visible after a Success, chosen
            // by whether the item list is empty.
            binding.viewRecycler.isVisible = isNotEmpty
            binding.emptyStateText.isVisible = isEmpty
        }
        if (this is Resource.Failure) {
            message
            binding.summary.root.setShimmerVisible(false)
            binding.header.shimmerSeekbar.setShimmerVisible(false)
            binding.header.viewLine.root.isVisible = false
            binding.header.chipGroup.isVisible = false
            binding.emptyStateText.isVisible = false
            ToastUtils.show(
                message = getString(R.string.error_loading_wallet_history),
                from = this@WalletFragmentV2
            )
        }
    }

    override val loading: Boolean
        get() = inProgress

    private inner class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Every request returns the provider's instance whatever modelClass asks for, so this
            // factory fits only WalletViewModelV2.
            return viewModelProvider.get() as T
        }
    }

    private companion object
}

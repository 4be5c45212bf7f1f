/*
 * Shows a bottom sheet with the points balance, an optional footer for expiring points, a month
 * picker and a paged list of points history entries. The spec from the navigation args fills the
 * header and footer directly. It also reaches the view model through a saved-state bundle under
 * "points_history_spec". Injection runs in onCreate before the view model is first used, because
 * the lazy factory needs viewModelFactory. After that, the view model's LiveData drives the month
 * label and the list, while scrolling and month-selection results call back into it.
 */
package com.calleria.forefront.account.presentation.loyalty.points

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calleria.NumberFormatUtil
import com.calleria.ToastUtils
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterSpec
import com.calleria.forefront.databinding.FragmentPointsHistoryBinding
import com.calleria.setShimmerVisible
import com.calleria.setTextOrHide
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.ui.screen.month_selection.MonthSelectionLauncher
import com.calleria.ui.screen.month_selection.MonthSelectionResult
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.model.Resource
import com.calleria.utils.navigateToDirectionsSafely
import com.calleria.utils.observeResult
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegateAdapter
import app.view.EndlessRecyclerScrollListener
import fragment.binding.viewBinding
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

class PointsHistoryFragment : ConfigurableBottomSheetDialog(
    LayoutRes.pointsHistory,
    true,
    true,
    true,
    true
) {

    private val binding by viewBinding(FragmentPointsHistoryBinding::bind)
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the adapter is built on its first use from the
     * view callbacks below.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        DelegateAdapter(PointsHistoryDiffCallback(), *PointsHistoryAdapterDelegate.getDelegates())
    }
    private val navArgs: PointsHistoryFragmentArgs by navArgs()
    /**
     * The factory lambda runs on first access to viewModel, so viewModelFactory must already be
     * set; the bundle gives the saved-state handle the spec as its default arguments.
     */
    private val viewModel: PointsHistoryViewModel by viewModels {
        createSavedStateFactory(
            viewModelFactory,
            this,
            bundleOf("points_history_spec" to navArgs.spec)
        )
    }

    /**
     * Set by injectPointsHistoryFragment in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: PointsHistoryViewModelOwner

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectPointsHistoryFragment(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.bottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header
        binding.closeButton.setOnSafeClickListener { findNavController().navigateUp() }
        binding.includedHeader.root.isVisible = true
        binding.includedHeader.details.isVisible = false
        // The balance comes from the navigation spec, not from the view model, so it stays what
        // the caller passed in while the list pages load.
        binding.includedHeader.points.setTextOrHide(
            NumberFormatUtil.formatDecimal(navArgs.spec.pointsBalance.currentBalance)
        )

        // Footer
        val expiringPoints = navArgs.spec.pointsBalance.expirationInfo
        // The footer is shown only when expiration info exists; otherwise it is hidden explicitly.
        if (expiringPoints != null) {
            binding.includedFooter.root.isVisible = true
            // Tapping the footer navigates only if the spec carries redemption items, as
            // openRedemptionCenter shows.
            binding.includedFooter.root.setOnSafeClickListener { openRedemptionCenter() }
            binding.includedFooter.spendPointsText.setTextOrHide(
                getString(ResourceIds.pointsToSpend, expiringPoints.points)
            )
            binding.includedFooter.spendPointsExpire.setTextOrHide(
                getString(ResourceIds.pointsExpireInDays, expiringPoints.daysUntilExpiration)
            )
        } else {
            binding.includedFooter.root.isVisible = false
        }

        // Month Selection
        binding.monthPicker.setOnSafeClickListener {
            // The month is read when the picker is clicked, so the dialog opens on the month
            // currently shown; monthValue is 1-based, so March is passed as 3.
            val month = viewModel.month
            findNavController().navigateToDirectionsSafely(
                PointsHistoryFragmentDirections.toMonthSelectionDialog(
                    MonthSelectionLauncher(month.year, month.monthValue)
                )
            )
        }

        // List
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.pointsHistoryList.layoutManager = layoutManager
        binding.pointsHistoryList.addOnScrollListener(object : EndlessRecyclerScrollListener(layoutManager) {

            // Loading is reported while the view model shows its load-more indicator, and the last
            // page is reported once hasNextPage is false.
            override fun isLoading() = viewModel.isLoadMoreShown()

            override fun isLastPage() = !viewModel.hasNextPage()

            override fun loadMore() {
                viewModel.loadNextPage()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The header shadow appears only once the list has scrolled away from its top,
                // that is, when the offset is above zero.
                binding.shadowOverlay.isVisible = recyclerView.computeVerticalScrollOffset() > 0
            }
        })
        binding.pointsHistoryList.adapter = adapter

        // These observers are bound to the view lifecycle, so they stop when the view is
        // destroyed.
        viewModel.selectedMonth.observe(viewLifecycleOwner, ::setViewMonth)
        // Results posted under "month_selection" go to the view model, and a null result is
        // ignored.
        observeResult<MonthSelectionResult>("month_selection") { result ->
            result?.let(viewModel::onMonthSelected)
        }
        viewModel.state.observe(viewLifecycleOwner, ::setWalletHistory)
    }

    private fun openRedemptionCenter() {
        navArgs.spec.redemptionItems?.let { redemptionItems ->
            findNavController().navigateToDirectionsSafely(
                PointsHistoryFragmentDirections.toRedemptionCenterFragment(
                    RedemptionCenterSpec(redemptionItems, navArgs.spec.pointsBalance)
                )
            )
        }
    }

    private fun setViewMonth(selectedMonth: YearMonth) {
        // Only the language of the first configured locale is kept, so the region is dropped; a
        // locale with language "de" gives the full month name "März".
        val locale = resources.configuration.locales[0]
        binding.monthPicker.text =
            selectedMonth.month.getDisplayName(TextStyle.FULL, Locale.forLanguageTag(locale.language))
    }

    /**
     * The shadow is hidden on every update, and each state then sets the shimmer and visibilities
     * itself. The result is returned unchanged.
     */
    private fun setWalletHistory(result: Resource<PointsHistoryState>): Resource<PointsHistoryState> {
        binding.shadowOverlay.isVisible = false
        if (result is Resource.Loading) {
            binding.includedActions.root.setShimmerVisible(true)
            binding.emptyStateText.isVisible = false
            binding.pointsHistoryList.isVisible = false
        }
        if (result is Resource.Success) {
            val pointsHistoryDetails = result.data
            binding.includedActions.root.setShimmerVisible(false)
            val emptyList = pointsHistoryDetails.items.isEmpty()
            adapter.setItems(pointsHistoryDetails.items)
            // An empty page swaps the list out for the empty-state text.
            binding.pointsHistoryList.isVisible = !emptyList
            binding.emptyStateText.isVisible = emptyList
        }
        if (result is Resource.Error) {
            binding.includedActions.root.setShimmerVisible(false)
            binding.emptyStateText.isVisible = false
            // On error the list's visibility is left as it was, so items already shown stay
            // visible under the toast.
            ToastUtils.showToast(this, getString(ResourceIds.errorMessage))
        }
        return result
    }
}

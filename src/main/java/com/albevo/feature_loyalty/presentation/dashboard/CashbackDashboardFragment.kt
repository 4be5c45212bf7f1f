/*
 * Shows a cashback summary in a bottom sheet dialog: a period badge, the earned amount, a row of
 * achievements and a bar graph, or a zero-state description when every graph value is zero.
 * Injection in onCreate fills a Provider, and the view-model factory reads that Provider when the
 * view model is first requested in onViewCreated. Each emitted Resource then drives
 * renderDashboardState, which toggles the header and the footer shimmer and, on success, rebuilds
 * the achievement and graph rows from scratch. A failure or the got-it button closes the sheet by
 * navigating up.
 */
package com.albevo.feature_loyalty.presentation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.calleria.NumberFormatUtil
import com.calleria.isRtl
import com.calleria.setShimmerVisible
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.ContextColors
import com.calleria.utils.dpToPxFloat as dpToPx
import app.result2.Result2 as Resource
import com.calleria.utils.setOnSafeClickListener
import app.wallet.di.WalletProvider as WalletDependencies
import com.albevo.feature_loyalty.R
import app.binding4.EmptyStateBinding
import com.albevo.feature_loyalty.databinding.FragmentCashbackDashboardBinding
import app.binding4.PlaceholderBinding
import com.albevo.feature_loyalty.databinding.CashbackGraphBarBinding as SeparatorRowBinding
import app.binding4.TitleRowBinding
import com.albevo.feature_loyalty.di.DaggerLoyaltyComponent
import com.albevo.feature_loyalty.di.LoyaltyDependencies as LoyaltyProgramDependencies

import cashback.dashboard2.CashbackDashboard

import javax.inject.Provider

import javax.inject.Inject

import fragment.binding.viewBinding

class CashbackDashboardFragment : BaseBottomSheetDialog() {
    /**
     * Filled by the Dagger component in onCreate, and it must be set before viewModel is first
     * read, because the factory calls get() on it.
     */
    @Inject internal lateinit var viewModelProvider : Provider<CashbackDashboardViewModel>
    private val binding   by viewBinding(FragmentCashbackDashboardBinding::bind)
    private val viewModel  by viewModels<CashbackDashboardViewModel> { ViewModelFactory(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dashboardTheme)
        // Both dependency objects come from the lookup and are cast with as, which throws if an
        // entry is null or has another type.
        val dependencies = DaggerLoyaltyComponent.builder()
            .create(
                ComponentDependencyLookup.findDependencies(this)[LoyaltyProgramDependencies::class.java] as LoyaltyProgramDependencies,
                ComponentDependencyLookup.findDependencies(this)[WalletDependencies::class.java] as WalletDependencies
            )
        dependencies.injectCashbackDashboardFragment(this)
    }
    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?,
    ) : View {
        // The binding delegate later binds to this returned view.
        return inflater.inflate(R.layout.fragment_cashback_dashboard, container, false)
    }
    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnGotIt.setOnSafeClickListener(::onGotItClicked)
        // This first access of viewModel creates it. Observing with viewLifecycleOwner means
        // rendering, which touches binding, only happens while the view exists.
        viewModel.uiState.observe(viewLifecycleOwner, ::renderDashboardState)
    }
    private fun onGotItClicked(view : View) {
        // navigate up after a short delay
        binding.btnGotIt.postDelayed({ findNavController().navigateUp() }, 300L)
    }
    @Suppress("NAME_SHADOWING")
    private fun renderDashboardState(state : Resource<CashbackDashboard>) : Resource<CashbackDashboard> {
        // Reads the binding delegate once into a local, so every branch below uses the same
        // instance.
        val binding = binding
        // While loading, the whole header is hidden and the footer shows a shimmer until data
        // arrives.
        if (state is Resource.Loading) {
            binding.header.root.isVisible = false
            binding.footer.root.setShimmerVisible(true)
        }
        if (state is Resource.Success) {
            val data = state.data
            binding.header.root.isVisible = true
            binding.footer.root.setShimmerVisible(false)
            bindDashboardContent(data)
        }
        if (state is Resource.Failure) {
            val message = state.message
            // A failure closes the sheet instead of rendering any content.
            findNavController().navigateUp()
        }
        return state
    }
    private fun bindDashboardContent(dashboard : CashbackDashboard) {
        binding.header.apply {
            badge.text = dashboard.cashbackPeriodText
            amount.text = NumberFormatUtil.formatDecimal(dashboard.cashbackEarnedOnPeriod)
            amount.updateLayoutParams<MarginLayoutParams> {
                topMargin = amount.toMarginPx(4f).toInt()
            }
            cashbackZeroDescription.updateLayoutParams<MarginLayoutParams> {
                topMargin = cashbackZeroDescription.toMarginPx(16f).toInt()
            }
        }
        // all() is true for an empty list, so a dashboard with no graph entries also counts as
        // zero state: the description shows and the graphs stay hidden.
        val isZeroState = dashboard.dashboard.all { it.value == 0.0 }
        val isAchievementsRowVisible = dashboard.achievements.isNotEmpty()
        val isDashboardVisible = dashboard.dashboard.isNotEmpty()
        val header = binding.header
        header.cashbackZeroDescription.isVisible = isZeroState
        // Achievements and graphs each show only when they have entries and the period is not in
        // zero state.
        header.achievements.isVisible = isAchievementsRowVisible && !isZeroState
        header.graphs.isVisible = isDashboardVisible && !isZeroState
        // Old rows are cleared first, so each Success emission replaces the rows instead of
        // appending to them.
        header.achievements.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        // With three achievements this adds row, separator, row, separator, row; every item except
        // the last is followed by a separator.
        for ((i, achievement) in dashboard.achievements.withIndex()) {
            val view = TitleRowBinding.inflate(inflater, header.achievements, /* attachToParent = */true)
            view.bindAchievementItem(achievement)
            // separator between consecutive items
            if (i < dashboard.achievements.lastIndex) {
                PlaceholderBinding.inflate(inflater, header.achievements, /* attachToParent = */true)
            }
        }
        header.graphs.removeAllViews()
        // The largest value sets the scale for every bar. It falls back to 0.0 only when the list
        // is empty, and then the loop below adds nothing.
        val maxValue = dashboard.dashboard.maxOfOrNull { it.value } ?: 0.0
        for ((i, item) in dashboard.dashboard.withIndex()) {
            val view = SeparatorRowBinding.inflate(inflater, header.graphs, /* attachToParent = */true)
            view.bindGraphBar(item, maxValue)
            // spacing between consecutive bars
            if (i < dashboard.dashboard.lastIndex) {
                EmptyStateBinding.inflate(inflater, header.graphs, /* attachToParent = */true)
            }
        }
    }
    private fun TitleRowBinding.bindAchievementItem(achievement : CashbackDashboard.Achievement) {
        textTitle.text = achievement.value
        textSubtitle.text = achievement.description
        textSubtitle.updateLayoutParams<MarginLayoutParams> {
            topMargin = textSubtitle.toMarginPx(4f).toInt()
        }
    }
    private fun SeparatorRowBinding.bindGraphBar(item : CashbackDashboard.Dashboard, maxValue : Double) {
        val proportion = item.value
        // For example, values 2 and 5 give maxValue 5. The bar for 2 gets filled weight 2 and
        // blank weight 3, so it is 40% filled. The bar for 5 gets blank weight 0 and fills its
        // whole row.
        val invertProportion = maxValue - proportion
        // the blank part takes the remainder up to the largest value
        viewBlank.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = invertProportion.toFloat()
        }
        viewFilled.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = proportion.toFloat()
        }
        description.text = item.description
        description.updateLayoutParams<MarginLayoutParams> {
            topMargin = description.toMarginPx(16f).toInt()
        }

        // The highlight flag picks both the description colour here and the filled drawable below.
        val colorResId = when (item.isHighlighted) {
            false -> R.color.regularText
            else -> R.color.highlightedText
        }
        description.setTextColor(ContextColors.getColor(requireContext(), colorResId))

        val drawableResId = when (item.isHighlighted) {
            /* isHighlighted = */true -> R.drawable.graphBarHighlighted
            else -> R.drawable.graphBarRegular
        }
        viewFilled.setBackgroundResource(drawableResId)
    }
    // right-to-left layouts get a margin 6dp smaller
    private fun View.toMarginPx(marginDp : Float) : Float {
        // For example, 16dp becomes 10dp in right-to-left layouts before it is converted to
        // pixels, and callers truncate the result with toInt().
        return dpToPx(marginDp - if (isRtl) 6f else 0f)
    }
    /**
     * Ignores modelClass and returns the injected instance cast to T. viewModels calls create only
     * when the store has no instance yet, so a recreated fragment reuses the existing view model.
     */
    private class ViewModelFactory(private val fragment : CashbackDashboardFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass : Class<T>) = fragment.viewModelProvider.get() as T
    }
}

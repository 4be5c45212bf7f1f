/*
 * Shows a loyalty program screen built from one loaded LoyaltyProgram. A Dagger component injects
 * the view-model provider in onCreate; onViewCreated then sets up the toolbar, the stories adapter
 * and the click listeners, asks the view model to load, and renders each state it emits. Loading
 * hides the content behind a shimmer, and success fills the stories, wallet, cashback and
 * membership sections. Each of those sections appears only when its data is present, and clicks
 * navigate through LoyaltyNavigation.
 */
package com.albevo.feature_loyalty.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.calleria.NumberFormatUtil
import com.calleria.setShimmerVisible
import com.calleria.setupToolbar
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.ColorParser
import com.calleria.utils.componentDependency
import app.result2.Result2 as Resource
import com.calleria.utils.navigateSafe
import com.calleria.utils.resolveColor
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.viewModelFromProvider
import wallet2.LoyaltyProgram
import com.albevo.feature_loyalty.R
import com.albevo.feature_loyalty.databinding.FragmentLoyaltyProgramBinding
import com.albevo.feature_loyalty.databinding.ScreenListContentBinding
import com.albevo.feature_loyalty.di.DaggerLoyaltyComponent
import com.albevo.feature_loyalty.presentation.adapter.storiesAdapterDelegate
import com.albevo.feature_loyalty.presentation.stories.model.StoryLauncher
import app.binding4.ToolbarPanelBinding
import app.ui.items.ItemDiffCallback
import javax.inject.Provider
import javax.inject.Inject
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegateAdapter
import fragment.binding.viewBinding

class LoyaltyProgramFragment : BaseFragment(R.layout.fragment_loyalty_program) {

    val showBottomNavigation: Boolean = false

    @Inject
    lateinit var viewModelProvider: Provider<LoyaltyProgramViewModel>

    private val binding by viewBinding(FragmentLoyaltyProgramBinding::bind)

    private val viewModel: LoyaltyProgramViewModel by viewModelFromProvider { viewModelProvider.get() }

    /**
     * Created on first access without locking, so setupViews and bind share one instance: the
     * RecyclerView gets it first, and bind later swaps its items.
     */
    private val storiesAdapter = lazy(LazyThreadSafetyMode.NONE) {
        DelegateAdapter(ItemDiffCallback(), storiesAdapterDelegate(::onStoryClick))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first read in onViewCreated, because the view-model
        // delegate calls viewModelProvider.get(), and an unset lateinit property throws there.
        DaggerLoyaltyComponent.builder().create(componentDependency(), componentDependency()).injectLoyaltyProgramFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(R.attr.toolbarBackgroundColor)
        setupViews()
        // Runs on every view creation, so coming back to a recreated view asks for the data again
        // before the observer attaches.
        viewModel.load()
        viewModel.state.observe(viewLifecycleOwner, ::renderScreen)
    }

    private fun renderScreen(result: Resource<LoyaltyProgram>) = with(binding) {
        when (result) {
            is Resource.Failure -> shimmerLayout.setShimmerVisible(false)
            is Resource.Loading -> {
                layoutContent.root.isVisible = false
                shimmerLayout.setShimmerVisible(true)
            }
            is Resource.Success -> with(result.data) {
                shimmerLayout.setShimmerVisible(false)
                layoutContent.root.isVisible = true
                layoutContent.bind(this)
            }
        }
        result
    }

    private fun ScreenListContentBinding.bind(data: LoyaltyProgram) {
        emptyText.text = data.headerText
        // Null and empty lists both hide the row, and orEmpty still hands the adapter an empty
        // list, so stories from an earlier result are cleared.
        stories.isVisible = !data.stories.isNullOrEmpty()
        storiesAdapter.value.items = data.stories.orEmpty()
        // wallet
        layoutWallet.root.isVisible = data.walletInfo != null
        data.walletInfo?.let { walletInfo ->
            layoutWallet.root.setOnSafeClickListener {
                findNavController().navigateSafe(LoyaltyNavigation.toWallet())
            }
            layoutWallet.balanceText.text = walletInfo.balanceText
            layoutWallet.accountText.text = walletInfo.walletText
            layoutWallet.balance.text = NumberFormatUtil.formatDecimal(walletInfo.balance)
            // Binds the included line layout each time and passes the three wallet amounts along
            // with a fixed true flag.
            ToolbarPanelBinding.bind(layoutWallet.layoutLine.root).postIndicatorUpdate(
                walletInfo.cashbackEarned,
                walletInfo.topUps,
                walletInfo.spendings,
                true
            )
        }
        // cashback
        layoutCashbackEarned.root.isVisible = data.cashbackInfo != null
        data.cashbackInfo?.let { cashbackInfo ->
            layoutCashbackEarned.title.text = NumberFormatUtil.formatDecimal(cashbackInfo.cashbackEarnedOnPeriod)
            layoutCashbackEarned.footnote.text = cashbackInfo.cashbackPeriodText
        }
        // membership
        layoutMembershipInfo.root.isVisible = data.membershipInfo != null
        data.membershipInfo?.let { membershipInfo ->
            layoutMembershipInfo.subtitle.text = membershipInfo.text
            // Falls back to the theme's defaultColor attribute whenever parseHexColor returns null
            // for the given string.
            val backgroundColor = ColorParser.parseHexColor(membershipInfo.color) ?: requireContext().resolveColor(R.attr.defaultColor)
            layoutMembershipInfo.root.setCardBackgroundColor(backgroundColor)
            layoutMembershipInfo.title.text = membershipInfo.description
        }
    }

    private fun onStoryClick(story: LoyaltyProgram.Story) {
        // Only the story's content URL is passed on to the stories destination.
        findNavController().navigateSafe(LoyaltyNavigation.toStories(StoryLauncher(story.contentUrl)))
    }

    private fun setupViews() = with(binding) {
        layoutContent.stories.adapter = storiesAdapter.value
        // on back clicked
        close.setOnSafeClickListener {
            findNavController().popBackStack()
        }
        // on membership info clicked
        layoutContent.layoutMembershipInfo.root.setOnSafeClickListener {
            findNavController().navigateSafe(LoyaltyNavigation.toHistory())
        }
        // on cashback earned clicked
        layoutContent.layoutCashbackEarned.root.setOnSafeClickListener {
            findNavController().navigateSafe(LoyaltyNavigation.toRewards())
        }
    }
}

/*
 * Builds the loyalty screen from separately feature-toggled sections: picks-for-you content cards,
 * available vouchers, a looping quest carousel, points balance with a redemption center, and
 * achievements. Each section is drawn from a Result stream (Loading, Success or Failure) exposed
 * by LoyaltyViewModel. onCreate injects dependencies from the host activity, onViewCreated wires
 * views and adapters in setupViews before starting the observers, and onResume asks the view model
 * to refresh. Click handlers navigate to detail screens with specs built from the latest Success
 * values still held in the view model's state flows. Quest and voucher impression events are
 * deduplicated through fragment fields so that repeated scrolls or emissions do not resend them.
 */
package com.calleria.forefront.account.presentation.loyalty

import app.carousel.ItemListAdapter
import app.carousel.ItemSpacingDecoration
import decoration.SpaceItemDecoration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.calleria.ClipboardHelper
import com.calleria.forefront.R
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.domain.loyalty.entity.Quest
import com.calleria.forefront.account.domain.loyalty.entity.QuestViewType
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsSpec
import com.calleria.forefront.account.presentation.loyalty.picks.ContentCard
import com.calleria.forefront.account.presentation.loyalty.picks.ContentCardItem
import com.calleria.forefront.account.presentation.loyalty.picks.ContentCardList
import com.calleria.forefront.account.presentation.loyalty.picks.ContentCartListDelegates
import com.calleria.forefront.account.presentation.loyalty.picks.toListItems
import com.calleria.forefront.account.presentation.loyalty.points.PointsHistorySpec
import com.calleria.forefront.account.presentation.loyalty.points.format
import com.calleria.forefront.account.presentation.loyalty.quest.QuestAdapter
import com.calleria.forefront.account.presentation.loyalty.quest.QuestItem
import com.calleria.forefront.account.presentation.loyalty.quest.QuestLayoutManager
import com.calleria.forefront.account.presentation.loyalty.quest.details.QuestDetailsSpec
import com.calleria.forefront.account.presentation.loyalty.quest.reward.QuestRewardSpec
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterAdapterDelegate
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionCenterSpec
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionItemDiffCallback
import com.calleria.forefront.account.presentation.loyalty.redemption.RedemptionItemUiModel
import com.calleria.forefront.account.presentation.loyalty.redemption.product.RedemptionCenterProductSpec
import com.calleria.forefront.account.presentation.loyalty.vouchers.AvailableVouchersSpec
import com.calleria.forefront.databinding.FragmentLoyaltyBinding
import com.calleria.getFragmentDrawable as getDrawableCompat
import com.calleria.setStatusBarColor
import com.calleria.setTextOrHide as setTextOrGone
import com.calleria.showToast
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createDeeplinkIntent
import com.calleria.utils.dp
import com.calleria.utils.lazyNone
import com.calleria.utils.navigateSafe
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.viewModelFromProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.voucher.presentation.model.VoucherItem
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature.charizard.AchievementsState
import com.albevo.feature.charizard.AvailableVouchersState
import com.albevo.feature.charizard.LoyaltyBottomBarState
import com.albevo.feature.charizard.QuestsAutoScrollState as QuestsAutoscrollState
import com.albevo.feature.charizard.QuestsState
import com.albevo.feature.charizard.LoyaltyPointsState as SelbeRaState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.voucher.domain.entity.Voucher
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import analytics.events3.ViewQuestEvent
import analytics.events3.ViewVoucherListEvent
import app.featureflags3.PicksForYouPageState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import javax.inject.Provider
import app.result2.Result2 as Result
import fragment.binding.viewBinding
import app.analytics.events11.VoucherCopiedEvent

/** Main fragment for the loyalty program feature. */
class LoyaltyFragment : BaseFragment(R.layout.fragment_loyalty) {

    private val binding by viewBinding(FragmentLoyaltyBinding::bind)

    /**
     * Overrides the navigation argument's source type once setLoyaltySourceType sets it; refreshes
     * and quest events fall back to viewModelSourceType while this is null.
     */
    private var sourceType: LoyaltySpec.SourceType? = null

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var viewModelProvider: Provider<LoyaltyViewModel>

    /**
     * Reads only the navigation argument and ignores the sourceType override, so a screen opened
     * by deeplink never shows the bottom bar, whatever the flag says; setupViews adds a back icon
     * whenever this is false.
     */
    fun isBottomBarVisible(): Boolean =
        isBottomBarEnabled() && viewModelSourceType != LoyaltySpec.SourceType.DEEPLINK

    private val navArgsDelegate by navArgs<LoyaltyFragmentArgs>()

    /**
     * Built lazily from the injected provider, so it must not be touched before onCreate has run
     * the injection.
     */
    private val viewModel by viewModelFromProvider { viewModelProvider.get() }

    /**
     * Only affects calls made after it is set; the next onResume refresh is the first to use the
     * new value.
     */
    fun setLoyaltySourceType(sourceType: LoyaltySpec.SourceType?) {
        this.sourceType = sourceType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectLoyaltyFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Drops the voucher impression listener that setupViews registered and clears the
        // reference, so the next view creation registers a fresh one.
        scrollChangedListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        super.onDestroyView()

        // Pairs with subscribeContentCards in onViewCreated, so each view lifetime holds one
        // content card subscription.
        viewModel.unsubscribeContentCards(requireContext())
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first show and each return from a detail screen, so
        // every section reloads while the user is away.
        viewModel.onPullToRefresh(sourceType = sourceType ?: viewModelSourceType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views and adapters are wired before the observers start, because the observers submit to
        // adapters and scroll the quest layout manager that setupViews creates.
        setupViews()
        viewModel.subscribeContentCards(requireContext())
        initObservers()

        setStatusBarColor(R.color.loyalty_background)
    }

    private fun initObservers() {
        // Observed whatever the picks flag says; when the picks card is hidden, only its children
        // change.
        viewModel.contentCardsLiveData.observe(viewLifecycleOwner) { renderPicksState(it) }

        observeAvailableVouchers()
        observeQuests()
        // Uses the same check that setupViews uses to show the points and redemption cards, so
        // their observers run only when those cards can be visible.
        if (isRedemptionEnabled()) {
            observePointsBalance()
            observeRedemptionCenter()
        }
        if (isAchievementsEnabled()) {
            observeAchievements()
        }

        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::handleLoyaltyEvent)

        // A reward screen posts under this key; the list refreshes only when the bundle's reload
        // flag is true, and a missing flag counts as false.
        setFragmentResultListener("QUEST_REWARD_RESULT_LOYALTY") { _, bundle ->
            if (bundle.getBoolean("reload", false)) {
                viewModel.onPullToRefresh(sourceType ?: viewModelSourceType)
            }
        }
    }

    /**
     * Used as an expression with no else branch, so every LoyaltyEvent subtype must have a branch
     * here for the code to compile.
     */
    private fun handleLoyaltyEvent(event: LoyaltyEvent) = when (event) {
        is LoyaltyEvent.ToAllAchievements -> findNavController().navigateSafe(
            LoyaltyFragmentDirections.toAllAchievements(),
        )
        is LoyaltyEvent.AchievementSelected -> findNavController().navigateSafe(
            LoyaltyFragmentDirections.achievementDetails(AchievementDetailsSpec(achievementId = event.achievementId)),
        )
    }

    private fun setupViews() {
        with(binding) {
            // Falls back to an empty name when there is no profile, so the greeting still renders.
            toolbar.title = context?.let { it.getString(R.string.hello_username, userStore.profileInfo?.name.orEmpty()) }
            if (!isBottomBarVisible()) {
                toolbar.setNavigationIcon(R.drawable.ic_back)
                toolbar.setNavigationOnClickListener {
                    // When the fragment is the last destination in its graph, popBackStack returns
                    // false and the activity handles the back press instead.
                    if (!findNavController().popBackStack()) {
                        requireActivity().onBackPressed()
                    }
                }
            }

            // With picks enabled, the shimmer stays on until renderPicksState gets a non-Loading
            // state, and the vouchers card takes the bottom-rounded background; otherwise it takes
            // the fully rounded one.
            if (isPicksForYouEnabled()) {
                shimmerLoyalty.isVisible = true
                picksForYouCardView.isVisible = true
                seeAllBtn.setOnSafeClickListener { openPicksList() }
                picksForYouList.run {
                    addItemDecoration(SpaceItemDecoration(1, 16.dp))
                    layoutManager = LinearLayoutManager(
                        requireContext(),
                        RecyclerView.VERTICAL,
                        false,
                    )
                    adapter = picksAdapter
                }

                availableVouchersCardView.background = getDrawableCompat(R.drawable.bg_card_bottom_rounded)

                // With vouchers and quests both off, only picks remain, so the empty-picks
                // placeholder is pushed down 150dp.
                if (!isAvailableVouchersEnabled() && !isQuestsEnabled()) {
                    placeholder.updatePadding(top = 150.dp)
                }
            } else {
                shimmerLoyalty.isVisible = false
                picksForYouCardView.isVisible = false

                availableVouchersCardView.background = getDrawableCompat(R.drawable.bg_card_rounded)
            }

            if (isAvailableVouchersEnabled()) {
                availableVouchersCardView.isVisible = true
                availableVouchersSeeAll.setOnSafeClickListener { openAvailableVouchers() }
                availableVouchersList.adapter = vouchersAdapter

                // Report the vouchers impression once each time the list scrolls into view
                scrollView.viewTreeObserver.addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {
                    // Works only on a non-empty Success list; while vouchers load, fail or are
                    // empty, the flag is left as it was.
                    val vouchersState = viewModel.vouchersState.value
                    if (vouchersState is Result.Success && vouchersState.data.isNotEmpty()) {
                        val viewLocation = intArrayOf(0, 0)
                        availableVouchersList.getLocationOnScreen(viewLocation)
                        // The last array slot is the list's top y on screen. With a container
                        // 2000px high, a top at y=1500 logs once; scrolling until the top is at
                        // y=-50 resets the flag, and scrolling back logs again.
                        if (contentContainer.height > viewLocation.last() && viewLocation.last() > 0) {
                            if (!impressionLogged) {
                                impressionLogged = true
                                reportVouchersImpression(vouchersState.data)
                            }
                        } else {
                            impressionLogged = false
                        }
                    }
                }.also { scrollChangedListener = it })
            } else {
                availableVouchersCardView.isVisible = false
            }

            if (isQuestsEnabled()) {
                questsCardView.isVisible = true

                // Snaps one quest card into place per fling; the arrow buttons and autoscroll rely
                // on one card being fully visible at a time.
                snapHelper = PagerSnapHelper()
                questList.run {
                    snapHelper?.attachToRecyclerView(binding.questList)
                    questLayoutManager = QuestLayoutManager(requireContext())
                    layoutManager = questLayoutManager
                    adapter = questAdapter

                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            when (newState) {
                                // A user drag stops autoscroll for good; only a later
                                // scrollToQuestPosition call, from new quest data or a chip
                                // change, starts it again.
                                RecyclerView.SCROLL_STATE_DRAGGING -> autoscrollJob?.cancel()
                                RecyclerView.SCROLL_STATE_IDLE -> {
                                    // Reports the quest that settled fully in view; the ?: return
                                    // only covers a missing layout manager.
                                    val position = questLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: return
                                    reportQuestImpression(position)
                                }
                            }
                        }
                    })
                }
                questNext.setOnClickListener {
                    autoscrollJob?.cancel()
                    // Ignored while a scroll is running, so repeated taps cannot stack scrolls;
                    // moving forward one position works at any point because the list loops.
                    if (questList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        val currentItem = questLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: return@setOnClickListener
                        questList.smoothScrollToPosition(currentItem + 1)
                    }
                }
                questPrevious.setOnClickListener {
                    autoscrollJob?.cancel()
                    if (questList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        val currentItem = questLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: return@setOnClickListener
                        // Steps back one position; starting from the middle of the looping list
                        // leaves room to go backward.
                        questList.smoothScrollToPosition(currentItem - 1)
                    }
                }

                // A chip change rebuilds the carousel for the selected group and then reports
                // adapter position 0, whose index comes from questAdapter.toRealPosition(0) + 1.
                questTypeSelectChipGroup.setOnCheckedStateChangeListener { group, _ ->
                    showQuestsGroup(group.checkedChipId.asQuestViewType())
                    reportQuestImpression(0)
                }
            } else {
                questsCardView.isVisible = false
            }

            // Sets the starting visibility from the flag; the points and redemption observers then
            // hide or show these cards again from their states.
            pointsCardView.isVisible = isRedemptionEnabled()
            redemptionCenterCardView.isVisible = isRedemptionEnabled()
            if (isRedemptionEnabled()) {
                // The rewards hub menu item exists only when redemption is on; any other menu item
                // goes to the fragment's default handling.
                toolbar.inflateMenu(R.menu.menu_loyalty)
                toolbar.setOnMenuItemClickListener {
                    if (it.itemId == R.id.action_quests) {
                        findNavController().navigateSafe(LoyaltyFragmentDirections.toRewardsHub())
                        true
                    } else {
                        super.onOptionsItemSelected(it)
                    }
                }

                pointsCard.root.setOnSafeClickListener { openPointsHistory() }
                redemptionItemList.addItemDecoration(ItemSpacingDecoration(8.dp, 16.dp))
                redemptionItemList.adapter = redemptionAdapter
                redemptionCenterSeeAll.setOnSafeClickListener { openRedemptionCenter() }
                // Both the "see all" button and the points-expiration card lead to the same
                // redemption center screen.
                redemptionCenterCard.root.setOnSafeClickListener { openRedemptionCenter() }
            }

            achievementsComposeView.isVisible = isAchievementsEnabled()
        }
    }

    private fun observeQuests() {
        // Success data is a map from QuestViewType to that group's quests; an empty map shows the
        // no-quests placeholder and hides the chips, list and arrows.
        viewModel.questsState.collectWithLifecycle(viewLifecycleOwner.lifecycle) {
            when (it) {
                is Result.Failure -> {
                    // On failure the title stays visible above the placeholder, while the chips
                    // and the list are hidden.
                    binding.questsShimmer.isVisible = false
                    binding.placeholderNoQuests.isVisible = true
                    binding.questsTitle.isVisible = true
                    binding.questTypeSelectChipGroup.isVisible = false
                    binding.questList.isVisible = false
                }
                is Result.Loading -> {
                    binding.questsShimmer.isVisible = true
                    binding.placeholderNoQuests.isVisible = false
                    binding.questsTitle.isVisible = false
                    binding.questTypeSelectChipGroup.isVisible = false
                    binding.questList.isVisible = false
                    binding.questPrevious.isVisible = false
                    binding.questNext.isVisible = false
                }
                is Result.Success -> {
                    binding.questsShimmer.isVisible = false
                    binding.placeholderNoQuests.isVisible = it.data.isEmpty()
                    binding.questsTitle.isVisible = true
                    binding.questTypeSelectChipGroup.isVisible = it.data.isNotEmpty()
                    // With a non-empty map the list and the arrows are shown; the arrows are then
                    // hidden again by showQuestsGroup when the selected group has one quest or
                    // none.
                    binding.questList.isVisible = !it.data.isEmpty()
                    binding.questPrevious.isVisible = it.data.isNotEmpty()
                    binding.questNext.isVisible = it.data.isNotEmpty()

                    // Chips are shown first, then one is selected by priority, and only then is
                    // the checked chip read, so the group shown always matches a visible chip.
                    updateQuestTypeVisibility(it.data.keys)
                    updateQuestChipSelection(it.data.keys)

                    // If check changed the selection, the chip group listener has already rebuilt
                    // the carousel; this call covers the case where the selection stayed the same.
                    // With no chip checked, the id maps to null and nothing is drawn.
                    val questItem = binding.questTypeSelectChipGroup.checkedChipId.asQuestViewType()
                    showQuestsGroup(questItem)
                }
            }
        }
    }

    private fun observeAvailableVouchers() {
        viewModel.vouchersState.collectWithLifecycle(viewLifecycleOwner.lifecycle) { vouchers ->
            when (vouchers) {
                is Result.Failure -> {
                    binding.voucherListShimmer.isVisible = false
                    binding.availableVouchersList.isVisible = false
                    binding.placeholderNoVouchers.isVisible = true
                    binding.availableVouchersSeeAll.isVisible = false
                }

                is Result.Loading -> {
                    binding.voucherListShimmer.isVisible = true
                    binding.availableVouchersList.isVisible = false
                    binding.placeholderNoVouchers.isVisible = false
                    binding.availableVouchersSeeAll.isVisible = false
                }

                is Result.Success -> {
                    binding.voucherListShimmer.isVisible = false
                    // Only the first three vouchers are listed; "see all" appears only above that
                    // count, so 5 vouchers show 3 plus the button, while 3 vouchers show no
                    // button.
                    binding.availableVouchersList.isVisible = vouchers.data.isNotEmpty()
                    binding.placeholderNoVouchers.isVisible = vouchers.data.isEmpty()
                    binding.availableVouchersSeeAll.isVisible = vouchers.data.size > AVAILABLE_VOUCHERS_MAX_COUNT

                    // Each voucher gets a copy button whose click sends an analytics event and
                    // puts the code on the clipboard.
                    vouchersAdapter.submitItems(
                        vouchers.data
                            .take(AVAILABLE_VOUCHERS_MAX_COUNT)
                            .map { VoucherItem(it, buttonType = VoucherItem.ButtonType.COPY, onClick = { voucher -> shareVoucher(voucher) }) },
                    )
                }
            }
        }
    }

    private fun observePointsBalance() {
        viewModel.pointsBalanceState.collectWithLifecycle(viewLifecycleOwner.lifecycle) { state ->
            when (state) {
                is Result.Failure -> {
                    // A failed balance hides the whole points card, shimmer included.
                    binding.pointsCardView.isVisible = false
                    binding.pointsCardViewShimmer.isVisible = false
                }

                is Result.Loading -> {
                    // While loading, the card frame and its shimmer are shown and all of the
                    // card's content is hidden, the expiration card included.
                    binding.pointsCardView.isVisible = true
                    binding.pointsCardViewShimmer.isVisible = true
                    binding.selbeRaTitle.isVisible = false
                    binding.selbeRaSubtitle.isVisible = false
                    binding.pointsCard.root.isVisible = false
                    binding.redemptionCenterCard.root.isVisible = false
                }

                is Result.Success -> {
                    binding.pointsCardView.isVisible = true
                    binding.pointsCardViewShimmer.isVisible = false
                    binding.selbeRaTitle.isVisible = true
                    binding.selbeRaSubtitle.isVisible = true
                    binding.pointsCard.root.isVisible = true
                    binding.pointsCard.points.setTextOrGone(state.data.format(requireContext()))

                    // The expiration card appears only when some points are due to expire; it
                    // states the days left and the number of points expiring.
                    val expirationInfo = state.data.expirationInfo
                    if (expirationInfo != null) {
                        binding.redemptionCenterCard.root.isVisible = true
                        binding.redemptionCenterCard.spendPointsText.setTextOrGone(
                            getString(R.string.refer_earn_point_expiration, expirationInfo.daysUntilExpiration),
                        )
                        binding.redemptionCenterCard.spendPointsExpire.setTextOrGone(
                            getString(R.string.points_expiration_format, expirationInfo.points),
                        )
                    } else {
                        binding.redemptionCenterCard.root.isVisible = false
                    }
                }
            }
        }
    }

    private fun observeRedemptionCenter() {
        viewModel.redemptionCenterState.collectWithLifecycle(viewLifecycleOwner.lifecycle) { state ->
            when (state) {
                is Result.Failure -> {
                    binding.redemptionCenterCardView.isVisible = false
                    binding.redemptionCenterShimmer.isVisible = false
                }

                is Result.Loading -> {
                    binding.redemptionCenterCardView.isVisible = true
                    binding.redemptionCenterShimmer.isVisible = true
                    binding.redemptionCenterTitle.isVisible = false
                    binding.redemptionCenterSeeAll.isVisible = false
                    binding.redemptionItemList.isVisible = false
                }

                is Result.Success -> {
                    // Redeemable items come first and coming-soon items follow, in one list.
                    val vouchers = state.data.getAvailableItems().map { item ->
                        RedemptionItemUiModel.Voucher(item = item)
                    }
                    val comingSoon = state.data.getComingSoon().map { item ->
                        RedemptionItemUiModel.ComingSoon(item = item)
                    }
                    val items = vouchers + comingSoon

                    // With both groups empty, the whole redemption section, including its title
                    // and "see all", is hidden.
                    val isVisible = items.isNotEmpty()

                    binding.redemptionCenterCardView.isVisible = isVisible
                    binding.redemptionCenterShimmer.isVisible = false
                    binding.redemptionCenterTitle.isVisible = isVisible
                    binding.redemptionCenterSeeAll.isVisible = isVisible
                    binding.redemptionItemList.isVisible = isVisible

                    // The async differ adapter compares the new list against the old one with
                    // RedemptionItemDiffCallback before updating rows.
                    redemptionAdapter.setItems(items)
                }
            }
        }
    }

    /**
     * A null value is skipped, so nothing changes until the first real state arrives.
     */
    private fun renderPicksState(state: Result<List<ContentCard>>?) {
        if (state == null) return

        // Any state other than Loading, Failure included, shows the title and removes the shimmer.
        if (state is Result.Loading) {
            binding.picksForYouList.isVisible = false
            binding.picksForYouTitle.isVisible = false
            binding.shimmerLoyalty.isVisible = true
        } else {
            binding.picksForYouTitle.isVisible = true
            binding.shimmerLoyalty.isVisible = false
        }
        if (state is Result.Success) {
            binding.picksForYouList.isVisible = state.data.isNotEmpty()
            binding.placeholder.isVisible = state.data.isEmpty()
            // Made invisible rather than gone, so it keeps its layout space; 7 cards show 5 plus
            // the button, while 5 cards show no button.
            binding.seeAllBtn.isInvisible = state.data.size <= PICKS_MAX_COUNT

            // Keeps the full card list, not the shortened one, for the picks list screen.
            contentCardList = ContentCardList(items = state.data)
            with(binding) {

                // An empty list leaves the adapter's previous items in place, but the list itself
                // is hidden above.
                if (state.data.isNotEmpty()) {
                    val items = state.data.toListItems(count = minOf(PICKS_MAX_COUNT, state.data.size))
                    picksAdapter.setItems(items)
                    // ListDelegationAdapter.setItems only swaps the backing list without
                    // notifying, so the full refresh is required for the rows to redraw.
                    picksAdapter.notifyDataSetChanged()
                }
            }
        }
        if (state is Result.Failure) {
            binding.picksForYouList.isVisible = false
            binding.placeholder.isVisible = true
        }
    }

    private fun reportQuestImpression(position: Int) {
        // Any error here, such as a non-QuestItem at the position or an invalid index, is sent to
        // Crashlytics instead of crashing the scroll callback.
        try {
            val questItem = questAdapter.getItem(position) as QuestItem
            val quest = questItem.data
            val questViewType = binding.questTypeSelectChipGroup.checkedChipId.asQuestViewType()

            // The index is 1-based within the group; the event is compared with equals to the last
            // one sent and dropped if it matches, so settling again on the same quest with the
            // same progress sends nothing.
            ViewQuestEvent(
                questId = quest.id,
                tab = questViewType,
                index = questAdapter.toRealPosition(position) + 1,
                progressCompleted = quest.progress?.completed,
                progressTarget = quest.progress?.target,
                progressAggregationType = quest.progress?.aggregation,
                isRewardClaimed = quest.isRewardClaimed,
                isCompleted = quest.isCompleted,
                sourceType = sourceType ?: viewModelSourceType,
            ).takeIf { it != lastQuestParams }
                ?.let {
                    analyticsSender.send(it)
                    lastQuestParams = it
                }
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    private fun updateQuestChipSelection(questTypes: Set<QuestViewType>) {
        // Priority is ACTIVE, then UPCOMING, ENDED and CLAIM_REWARD: keys {ENDED, CLAIM_REWARD}
        // check the ENDED chip. An empty set checks nothing and keeps the previous selection.
        when {
            questTypes.contains(QuestViewType.ACTIVE) -> {
                binding.questTypeSelectChipGroup.check(R.id.questTypeActive)
            }
            questTypes.contains(QuestViewType.UPCOMING) -> {
                binding.questTypeSelectChipGroup.check(R.id.questTypeUpcoming)
            }
            questTypes.contains(QuestViewType.ENDED) -> {
                binding.questTypeSelectChipGroup.check(R.id.questTypeEnded)
            }
            questTypes.contains(QuestViewType.CLAIM_REWARD) -> {
                binding.questTypeSelectChipGroup.check(R.id.questTypeClaimReward)
            }
        }
    }

    private fun updateQuestTypeVisibility(questTypes: Set<QuestViewType>) {
        // One chip per quest group present in the data, so a group with no key has no chip to
        // select.
        binding.questTypeUpcoming.isVisible = (questTypes.contains(QuestViewType.UPCOMING))
        binding.questTypeActive.isVisible = (questTypes.contains(QuestViewType.ACTIVE))
        binding.questTypeEnded.isVisible = (questTypes.contains(QuestViewType.ENDED))
        binding.questTypeClaimReward.isVisible = (questTypes.contains(QuestViewType.CLAIM_REWARD))
    }

    private fun showQuestsGroup(questViewType: QuestViewType?) {
        if (questViewType == null) {
            return
        }

        // Reads the current flow value rather than a passed-in list, so chip changes and new data
        // both rebuild from the same source.
        val result = viewModel.questsState.value

        val quests = if (result is Result.Success) {
            // A group that is missing, or mapped to null, yields an empty carousel.
            result.data.getOrDefault(questViewType, emptyList()).orEmpty()
        } else {
            emptyList()
        }

        // The arrows are hidden when the group has one quest or none, since there is nothing to
        // step to.
        binding.questNext.isVisible = quests.size > 1
        binding.questPrevious.isVisible = quests.size > 1
        questAdapter.submitItems(
            newElements = quests.map {
                QuestItem(data = it, onInfoClickListener = { quest -> openQuestDetails(quest) }, onClaimRewardClickListener = { quest -> openQuestReward(quest) })
            },
        )
        // Called after submitting, so the jump targets the new items and an empty group skips
        // scrolling altogether.
        scrollToQuestPosition(quests.size)
    }

    private fun scrollToQuestPosition(size: Int) {
        if (size > 0) {
            val displayMetrics = requireContext().resources.displayMetrics
            val layoutManagerWidth = displayMetrics.widthPixels
            // Centres a card on screen: a 1080px screen with a 900px card gives a 90px offset on
            // each side.
            val offset = (layoutManagerWidth - resources.getDimension(R.dimen.quest_card_width).toInt()) / 2
            // Start in the middle of the looping list, on the first quest
            val position = (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % size)
            questLayoutManager?.scrollToPositionWithOffset(position, offset)

            // Only one autoscroll loop may run at a time, so each rebuild cancels the previous one
            // first.
            autoscrollJob?.cancel()
            if (isAutoscrollEnabled() && size > 1) {
                // The empty handler swallows any failure inside the loop instead of passing it up
                // to the lifecycle scope.
                autoscrollJob = viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    // The block is cancelled when the view stops and restarts when it starts
                    // again, so each return waits the full initial delay again.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // The first advance comes after 7 seconds, and each following one every 5
                        // seconds, moving one card forward each time.
                        delay(TIMER_AUTO_SCROLL)

                        while (true) {
                            questLayoutManager?.let { binding.questList.smoothScrollToPosition(it.findFirstCompletelyVisibleItemPosition() + 1) }
                            delay(TIMER_SCROLL)
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a chip id to its quest group; View.NO_ID or any other id gives null, which
     * showQuestsGroup treats as nothing to show.
     */
    private fun Int.asQuestViewType() = when (this) {
        R.id.questTypeUpcoming -> QuestViewType.UPCOMING
        R.id.questTypeActive -> QuestViewType.ACTIVE
        R.id.questTypeEnded -> QuestViewType.ENDED
        R.id.questTypeClaimReward -> QuestViewType.CLAIM_REWARD
        else -> null
    }

    internal fun openQuestReward(quest: Quest) {
        findNavController().navigateSafe(LoyaltyFragmentDirections.questReward(QuestRewardSpec(questId = quest.id, questTitle = quest.title)))
    }

    internal fun openQuestDetails(quest: Quest) {
        // Autoscroll is stopped before leaving, so the carousel does not keep moving behind the
        // details screen.
        autoscrollJob?.cancel()
        findNavController().navigateSafe(LoyaltyFragmentDirections.questDetails(QuestDetailsSpec(quest = quest)))
    }

    private fun openContentCard(card: ContentCard) {
        // Cards without a link do nothing when clicked.
        card.linkUrl?.let { link -> startActivity(requireContext().createDeeplinkIntent(link)) }
    }

    private fun openAvailableVouchers() {
        val currentState = viewModel.vouchersState.value
        // Navigates only once vouchers have loaded, and passes the full list rather than the three
        // shown.
        val vouchersList = (currentState as? Result.Success)?.data
        if (vouchersList != null) {
            findNavController().navigateSafe(LoyaltyFragmentDirections.availableVouchers(AvailableVouchersSpec(vouchersList)))
        }
    }

    private fun openPicksList() {
        // Clicks before the first Success of the picks list are ignored, because contentCardList
        // is still null.
        findNavController().navigateSafe(LoyaltyFragmentDirections.picksForYou(contentCardList ?: return))
    }

    private fun openPointsHistory() {
        val pointsBalance = (viewModel.pointsBalanceState.value as? Result.Success)?.data
        val redemptionCenterItems = (viewModel.redemptionCenterState.value as? Result.Success)?.data
        // Needs the points balance; the redemption items are optional and passed as null if they
        // have not loaded.
        if (pointsBalance != null) {
            findNavController().navigateSafe(LoyaltyFragmentDirections.pointsHistory(PointsHistorySpec(pointsBalance, redemptionCenterItems)))
        }
    }

    private fun openRedemptionCenter() {
        val pointsBalance = (viewModel.pointsBalanceState.value as? Result.Success)?.data
        val redemptionCenterItems = (viewModel.redemptionCenterState.value as? Result.Success)?.data
        // Opens only when both the balance and the catalogue have loaded successfully.
        if (pointsBalance != null && redemptionCenterItems != null) {
            findNavController().navigateSafe(LoyaltyFragmentDirections.redemptionCenter(RedemptionCenterSpec(redemptionCenterItems, pointsBalance)))
        }
    }

    private fun onRedemptionItemClicked(uiModel: RedemptionItemUiModel.Voucher) {
        // Clicks are ignored until the balance has loaded; disabled items show a toast 64dp above
        // the bottom instead of opening.
        val pointsBalance = (viewModel.pointsBalanceState.value as? Result.Success)?.data ?: return
        if (uiModel.item.isEnabled) {
            findNavController().navigateSafe(LoyaltyFragmentDirections.redemptionCenterProduct(RedemptionCenterProductSpec(uiModel.item, pointsBalance)))
        } else {
            showToast(
                getString(R.string.unavailable_points_redemption_toast),
                gravity = Gravity.BOTTOM,
                yOffset = 64.dp,
            )
        }
    }

    private fun isAvailableVouchersEnabled() = availableVouchersEnabled

    private val availableVouchersEnabled by lazyNone {
        // Each flag property blocks the calling thread on first read until the feature manager
        // answers, then keeps that value for this fragment instance.
        runBlocking { featureManager.getFeature<AvailableVouchersState>() }.isEnabled
    }

    private fun isBottomBarEnabled() = loyaltyBottomBarEnabled

    private val loyaltyBottomBarEnabled by lazyNone {
        runBlocking { featureManager.getFeature<LoyaltyBottomBarState>() }.isEnabled
    }

    private fun isPicksForYouEnabled() = picksForYouEnabled

    private val picksForYouEnabled by lazyNone {
        runBlocking { featureManager.getFeature<PicksForYouPageState>() }.isEnabled
    }

    private fun isQuestsEnabled() = questsEnabled

    private val questsEnabled by lazyNone {
        runBlocking { featureManager.getFeature<QuestsState>() }.isEnabled
    }

    private fun isAchievementsEnabled() = achievementsEnabled

    private val achievementsEnabled by lazyNone {
        // Unlike the flags above, this one uses the isFeatureEnabled helper instead of reading
        // isEnabled from the fetched state.
        runBlocking { featureManager.isFeatureEnabled<AchievementsState>() }
    }

    private val questAdapter: QuestAdapter by lazyNone {
        QuestAdapter()
    }

    private val vouchersAdapter = ItemListAdapter()

    /**
     * Stays null while quests are disabled; every use goes through a safe call, so the quest paths
     * then do nothing.
     */
    private var questLayoutManager: QuestLayoutManager? = null
    private var snapHelper: PagerSnapHelper? = null
    /**
     * All four card callbacks route to the same handler.
     */
    private val picksAdapter = ListDelegationAdapter<List<ContentCardItem>>(
        ContentCartListDelegates.captionedImageCardDelegate(::openContentCard),
        ContentCartListDelegates.bannerCardDelegate(::openContentCard),
        ContentCartListDelegates.textAnnouncementCardDelegate(::openContentCard),
        ContentCartListDelegates.shortNewsCardDelegate(::openContentCard),
    )
    /**
     * Created on first use, which is either setupViews or the first redemption-center emission.
     */
    private val redemptionAdapter: AsyncListDifferDelegationAdapter<RedemptionItemUiModel> by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter(
            RedemptionItemDiffCallback(),
            RedemptionCenterAdapterDelegate.voucherItemAdapter(::onRedemptionItemClicked),
            RedemptionCenterAdapterDelegate.comingSoonItemAdapter(),
        )
    }

    private fun shareVoucher(item: Voucher) {
        // The copy event is sent before the code is placed on the clipboard.
        analyticsSender.send(VoucherCopiedEvent(item))
        ClipboardHelper.copyToClipboard(requireContext(), item.code, item.code)
    }

    private fun reportVouchersImpression(vouchers: List<Voucher>) {
        // Sends the codes of the same three vouchers that the card lists.
        analyticsSender.send(ViewVoucherListEvent(vouchers.take(AVAILABLE_VOUCHERS_MAX_COUNT).map { it.code }))
    }

    private fun isRedemptionEnabled(): Boolean {
        // Not cached: it blocks on the feature manager on every call and also needs the profile's
        // loyalty points switch, so a missing profile counts as disabled.
        return runBlocking { featureManager.isFeatureEnabled<SelbeRaState>() } &&
            userStore.profileInfo?.isLoyaltyPointsEnabled == true
    }

    /**
     * Also checked on every call, so each carousel rebuild picks up the current flag.
     */
    private fun isAutoscrollEnabled() = runBlocking { featureManager.isFeatureEnabled<QuestsAutoscrollState>() }

    private fun observeAchievements() {
        // Every state goes straight to the Compose view, which handles loading and errors itself.
        viewModel.achievementsState.collectWithLifecycle(viewLifecycleOwner.lifecycle) { state ->
            binding.achievementsComposeView.setState(state)
        }
    }

    private var autoscrollJob: Job? = null
    /**
     * Belongs to the fragment instance rather than the view, so the deduplication survives view
     * recreation.
     */
    private var lastQuestParams: ViewQuestEvent? = null

    private var contentCardList: ContentCardList? = null
    /**
     * True while the voucher list is on screen and already reported; reset once it scrolls out of
     * range.
     */
    private var impressionLogged: Boolean = false
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    private val viewModelSourceType: LoyaltySpec.SourceType
        get() = navArgsDelegate.spec.sourceType

    @Inject
    lateinit var featureManager: FeatureManager

    private companion object {
        const val PICKS_MAX_COUNT = 5
        const val AVAILABLE_VOUCHERS_MAX_COUNT = 3
        /**
         * Both values are in milliseconds: the delay before the first autoscroll advance and the
         * pause between advances.
         */
        const val TIMER_AUTO_SCROLL = 7000L
        const val TIMER_SCROLL = 5000L
    }
}

/*
 * Backs the loyalty screen by loading up to five sections (vouchers, quests, points balance,
 * redemption centre, achievements) and a list of Braze content cards. Screen entry and
 * pull-to-refresh both go through loadAll, which sends one page-view event and then starts each
 * section. Each section first reads its feature flag synchronously, resets its StateFlow to
 * Loading and launches a coroutine; a per-section exception handler turns any thrown error into
 * Failure. Content cards take a separate path: subscribeContentCards registers a Braze listener
 * whose updates are sorted, reordered and posted to LiveData, and unsubscribeContentCards removes
 * that listener. Navigation from achievement clicks flows out through eventFlow.
 */
package com.calleria.forefront.account.presentation.loyalty

import selbera.AchievementsUseCase
import selbera.RedemptionCenterUseCase
import selbera.SelbeRaUseCase
import analytics.events3.LoyaltyPageViewed
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.result2.Result2 as LoadResult
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.calleria.forefront.account.domain.loyalty.entity.Quest
import com.calleria.forefront.account.domain.loyalty.entity.QuestViewType
import com.calleria.forefront.account.domain.loyalty.usecase.QuestUseCase
import com.calleria.forefront.account.presentation.loyalty.achievements.AchievementsViewState
import com.calleria.forefront.account.presentation.loyalty.picks.ContentCard
import com.calleria.forefront.account.presentation.loyalty.picks.pinnedFirst
import com.calleria.forefront.account.presentation.loyalty.picks.toContentCard
import com.calleria.store.UserStore
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import app.rewards.model.Achievement
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.PointsBalance
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItemsList
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature.charizard.AchievementsState
import com.albevo.feature.charizard.AvailableVouchersState
import com.albevo.feature.charizard.LoyaltyPointsState
import com.albevo.feature.charizard.QuestsState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.voucher.domain.entity.Voucher
import com.albevo.voucher.domain.entity.VoucherFetchOption
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import voucher2.VoucherFetcher
import java.util.Comparator

/**
 * Implements NavigationEvents by delegating both emit and eventFlow to the private navigator bus,
 * so collectors of eventFlow receive whatever emitNavigation sends from the click handlers.
 */
class LoyaltyViewModel(
    private val userStore: UserStore,
    private val analyticsSender: AnalyticsSender,
    private val featureManager: FeatureManager,
    private val fetchVouchersUseCase: VoucherFetcher,
    private val questUseCase: QuestUseCase,
    private val selbeRaUseCase: SelbeRaUseCase,
    private val redemptionCenterUseCase: RedemptionCenterUseCase,
    private val achievementsUseCase: AchievementsUseCase
) : BaseViewModel(), NavigationEvents<LoyaltyEvent> {
    private val navigator = NavigationEventBus<LoyaltyEvent>()

    /**
     * Holds the listener from the most recent subscribeContentCards call so it can be removed
     * before a new one is registered; null until the first subscription.
     */
    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    private val contentCardsMutableLiveData = MutableLiveData<LoadResult<List<ContentCard>>>()

    val contentCardsLiveData: LiveData<LoadResult<List<ContentCard>>>
        get() = contentCardsMutableLiveData

    /**
     * Each section state starts as Loading and is only written when its flag is enabled, so a
     * section whose flag is off stays in whatever state it last had, initially Loading.
     */
    val vouchersState = MutableStateFlow<LoadResult<List<Voucher>>>(LoadResult.Loading)
    val questsState = MutableStateFlow<LoadResult<Map<QuestViewType, List<Quest>>>>(LoadResult.Loading)

    /**
     * Points balance and redemption centre are gated by the same flag and profile check, so they
     * are always shown or hidden together.
     */
    val pointsBalanceState = MutableStateFlow<LoadResult<PointsBalance>>(LoadResult.Loading)
    val redemptionCenterState = MutableStateFlow<LoadResult<RedemptionItemsList>>(LoadResult.Loading)
    val achievementsState = MutableStateFlow<LoadResult<AchievementsViewState>>(LoadResult.Loading)


    fun onScreenEntered(
        sourceType: LoyaltySpec.SourceType
    ) {
        loadAll(sourceType)
    }

    fun onPullToRefresh(
        sourceType: LoyaltySpec.SourceType
    ) {
        loadAll(sourceType)
    }

    /**
     * Every call, including each refresh, sends a fresh LoyaltyPageViewed event before reloading.
     * The five sections are launched independently in viewModelScope, whose supervisor job keeps
     * one section's failure from cancelling the others.
     */
    private fun loadAll(
        sourceType: LoyaltySpec.SourceType
    ) {
        analyticsSender.send(
            LoyaltyPageViewed(
                sourceType = sourceType
            )
        )
        getVouchers()
        getQuests()
        getPointsBalance()
        getRedemptionCenter()
        getAchievements()
    }

    private fun getVouchers() {
        // Feature flags are read synchronously before a section starts loading.
        val availableRewardsState = runBlocking { featureManager.getFeature(AvailableVouchersState::class.java) }

        if (availableRewardsState.isEnabled) {
            vouchersState.update { LoadResult.Loading }
            // The handler receives any exception thrown by fetchVouchers and replaces the state
            // with Failure; the exception itself is not kept or logged.
            viewModelScope.launch(VouchersExceptionHandler(this@LoyaltyViewModel)) {
                vouchersState.update {
                    LoadResult.Success(
                        data = fetchVouchersUseCase.fetchVouchers(
                            VoucherFetchOption.PROFILE
                        )
                    )
                }
            }
        }
    }

    /**
     * Has the same shape as the other four handlers: it keeps a reference to the view model and
     * writes Failure into exactly one section's StateFlow.
     */
    private class VouchersExceptionHandler(
        private val model: LoyaltyViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) = model.vouchersState.update {
            LoadResult.Failure()
        }
    }

    private fun getQuests() {
        // This local name shadows the questsState property, which is why the property is reached
        // below through this@LoyaltyViewModel.
        val questsState = runBlocking { featureManager.getFeature(QuestsState::class.java) }

        if (questsState.isEnabled) {
            this@LoyaltyViewModel.questsState.update { LoadResult.Loading }
            viewModelScope.launch(QuestsExceptionHandler(this@LoyaltyViewModel)) {
                this@LoyaltyViewModel.questsState.update { LoadResult.Success(data = questUseCase.getQuests()) }
            }
        }
    }

    private class QuestsExceptionHandler(
        private val model: LoyaltyViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) = model.questsState.update { LoadResult.Failure() }
    }

    private fun getPointsBalance() {
        val pointsBalanceState = runBlocking { featureManager.getFeature(LoyaltyPointsState::class.java) }

        // Both conditions must hold; a null profileInfo makes the safe call yield null, which is
        // not equal to true, so the section is skipped.
        if (pointsBalanceState.isEnabled && userStore.profileInfo?.isLoyaltyPointsEnabled == true) {
            this@LoyaltyViewModel.pointsBalanceState.update { LoadResult.Loading }
            viewModelScope.launch(PointsBalanceExceptionHandler(this@LoyaltyViewModel)) {
                this@LoyaltyViewModel.pointsBalanceState.update {
                    LoadResult.Success(selbeRaUseCase.fetchPointsBalance())
                }
            }
        }
    }

    private class PointsBalanceExceptionHandler(
        private val model: LoyaltyViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) = model.pointsBalanceState.update {
            LoadResult.Failure()
        }
    }

    private fun getRedemptionCenter() {
        // Reads LoyaltyPointsState a second time rather than reusing the result from
        // getPointsBalance, because each section reads its own flag.
        val pointsBalanceState = runBlocking { featureManager.getFeature(LoyaltyPointsState::class.java) }

        if (pointsBalanceState.isEnabled && userStore.profileInfo?.isLoyaltyPointsEnabled == true) {
            this@LoyaltyViewModel.redemptionCenterState.update { LoadResult.Loading }
            viewModelScope.launch(RedemptionCenterExceptionHandler(this@LoyaltyViewModel)) {
                this@LoyaltyViewModel.redemptionCenterState.update {
                    LoadResult.Success(redemptionCenterUseCase.fetchRedemptionItems())
                }
            }
        }
    }

    private class RedemptionCenterExceptionHandler(
        private val model: LoyaltyViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) = model.redemptionCenterState.update {
            LoadResult.Failure()
        }
    }

    private fun getAchievements() {
        val achievementsState = runBlocking { featureManager.getFeature(AchievementsState::class.java) }

        if (achievementsState.isEnabled) {
            this@LoyaltyViewModel.achievementsState.update { LoadResult.Loading }

            viewModelScope.launch(AchievementsExceptionHandler(this@LoyaltyViewModel)) {
                // Runs inside the coroutine, so an exception here reaches
                // AchievementsExceptionHandler instead of the branch below.
                val listOfAchievements = achievementsUseCase.fetchAchievements(true)

                // An empty list is reported as Failure rather than as a Success with nothing in
                // it, so the view never receives an empty achievements state.
                if (listOfAchievements.isNotEmpty()) {
                    this@LoyaltyViewModel.achievementsState.update {
                        // The method references give the view state callbacks that emit navigation
                        // events from this view model when the user taps an item or the see-all
                        // link.
                        LoadResult.Success(
                            AchievementsViewState(
                                achievements = listOfAchievements,
                                mode = AchievementsViewState.Mode.NO_DATE,
                                onSeeAllClick = this@LoyaltyViewModel::onSeeAllAchievementsClick,
                                onAchievementClick = this@LoyaltyViewModel::onAchievementClick
                            )
                        )
                    }
                } else {
                    this@LoyaltyViewModel.achievementsState.update { LoadResult.Failure() }
                }
            }
        }
    }

    private fun onSeeAllAchievementsClick() {
        emitNavigation(LoyaltyEvent.ToAllAchievements)
    }

    private fun onAchievementClick(achievement: Achievement) {
        // Only the achievement's id travels in the event, not the whole Achievement object.
        emitNavigation(LoyaltyEvent.AchievementSelected(achievement.id))
    }

    private class AchievementsExceptionHandler(
        private val model: LoyaltyViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) = model.achievementsState.update {
            LoadResult.Failure()
        }
    }

    /**
     * Orders cards by expiry, ascending. compareValuesBy puts a null expiry before any non-null
     * one, so expiries 30, null, 10 sort to null, 10, 30. The !! relies on the list holding no
     * null elements, which mapNotNull guarantees upstream.
     */
    private class ContentCardComparator : Comparator<ContentCard> {
        override fun compare(first: ContentCard?, second: ContentCard?): Int {
            return compareValuesBy(first, second) { it!!.expiry }
        }
    }

    override suspend fun emit(
        event: LoyaltyEvent
    ) = navigator.emit(event)

    override val eventFlow: Flow<LoyaltyEvent> get() = navigator.eventFlow

    fun unsubscribeContentCards(context: Context) {
        // Removes the listener stored by the last subscribeContentCards call from the Braze
        // instance obtained through this Context.
        Braze.getInstance(context).removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent::class.java)
    }

    fun subscribeContentCards(context: Context) {
        // Shows Loading right away, before Braze has delivered any cards.
        contentCardsMutableLiveData.value = LoadResult.Loading

        // Removing the previous listener first keeps repeated calls, such as on each screen start,
        // from stacking several listeners that would each post the same update.
        unsubscribeContentCards(context)

        // Runs on every Braze content-cards update: cards that toContentCard maps to null are
        // dropped, the rest are sorted by expiry, and the result replaces the LiveData value.
        contentCardsSubscriber = IEventSubscriber<ContentCardsUpdatedEvent> { updatedEvent ->
            val contentCards = updatedEvent.allCards
                .mapNotNull { it.toContentCard() }
                .sortedWith(ContentCardComparator())
                .toList()

            // Applied after the expiry sort, so the order from that sort is the starting point for
            // pinnedFirst.
            val pinContentCards = contentCards.pinnedFirst()

            postContentCards(pinContentCards)
        }.apply {
            // The listener is registered before the refresh is requested, so the refreshed cards
            // reach it.
            Braze.getInstance(context).subscribeToContentCardsUpdates(this)

            Braze.getInstance(context).requestContentCardsRefresh(true)
        }
    }

    private fun postContentCards(
        nodes: List<ContentCard>
    ) {
        // As with achievements, an empty card list, including one where every card failed to map,
        // is reported as Failure rather than as an empty Success.
        if (nodes.isNotEmpty()) {
            contentCardsMutableLiveData.value = LoadResult.Success(nodes)
        } else {
            contentCardsMutableLiveData.value = LoadResult.Failure()
        }
    }
}

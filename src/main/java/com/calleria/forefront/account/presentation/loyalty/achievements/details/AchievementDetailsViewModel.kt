/*
 * Drives the achievement details screen. On creation it fetches all achievements, selects the one
 * whose id matches the saved-state spec, and publishes the result as Result2 state. User actions
 * become events through the delegated NavigationEventBus. Sharing caches the achievement's image
 * before the share event is sent. Every coroutine runs in viewModelScope with errorHandler, so a
 * thrown exception becomes a generic ShowError event and does not change the state.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.forefront.account.domain.loyalty.usecase.CacheAchievementImageUseCase
import com.calleria.ui.ResourceHolder
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.analytics.AnalyticsSender
import analytics.events3.ShareAchievement
import analytics.events3.ViewAchievementDetails
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import res.R
import app.result2.Result2
import app.rewards.model.Achievement
import ui.PropertyDelegate
import selbera.AchievementsUseCase

class AchievementDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsSender: AnalyticsSender,
    private val achievementsUseCase: AchievementsUseCase,
    private val cacheAchievementImageUseCase: CacheAchievementImageUseCase
) : BaseViewModel(), AchievementDetailsContract,
    NavigationEvents<AchievementDetailsEvent> by NavigationEventBus() {

    // Screen spec read from the saved state; fails when the argument was not passed
    private val args: AchievementDetailsSpec by object : PropertyDelegate<Any, AchievementDetailsSpec> {
        // This runs on every access, so the saved state is read each time args is used;
        // requireNotNull throws IllegalArgumentException with the key in its message.
        override fun getValue(thisRef: Any, property: KProperty<*>): AchievementDetailsSpec =
            requireNotNull(savedStateHandle.get<AchievementDetailsSpec>(ARG_SPEC)) {
                "argument with key $ARG_SPEC is empty"
            }
    }

    /**
     * Starts at Loading and changes only in load. It becomes Success for a non-empty list or
     * Failure for an empty one. If the fetch throws, it stays Loading.
     */
    private val _state = MutableStateFlow<Result2<AchievementDetailsState>>(Result2.Loading)

    override val state: MutableStateFlow<Result2<AchievementDetailsState>> = _state

    /**
     * Catches exceptions from the coroutines launched with it, including a missing spec read
     * through args inside load, and reports them only as a generic error event.
     */
    private val errorHandler = CoroutineExceptionHandler { _, _ ->
        emitNavigation(AchievementDetailsEvent.ShowError(ResourceHolder.StrRes(R.string.error_generic)))
    }

    init {
        // Loading starts at construction, so observers see Loading until the fetch completes.
        load()
    }

    override fun onShareClick(achievement: Achievement) {
        viewModelScope.launch(errorHandler) {
            // The image is cached first. If caching throws, neither the analytics event nor the
            // share event is sent.
            val path = cacheAchievementImageUseCase(achievement.sharingImage)
            analyticsSender.track(ShareAchievement(achievement.id, achievement.title))
            emitNavigation(AchievementDetailsEvent.ShowShare(path))
        }
    }

    override fun onBackClick() {
        emitNavigation(AchievementDetailsEvent.Back)
    }

    private fun load() {
        viewModelScope.launch(errorHandler) {
            val achievements = achievementsUseCase.fetchAchievements()
            // indexOfFirst returns -1 when no id matches, and coerceAtLeast turns that into 0, so
            // an unknown id shows the first achievement. For example, ids [7, 9] with spec id 4
            // give index 0.
            val index = achievements
                .indexOfFirst { it.id == args.achievementId }
                .coerceAtLeast(0)
            // An empty list would still give index 0, so this check alone decides between Success
            // and Failure.
            if (achievements.isNotEmpty()) {
                trackAchievement(achievements.getOrNull(index))
                _state.update { Result2.Success(AchievementDetailsState(achievements, index)) }
            } else {
                _state.update { Result2.Failure() }
            }
        }
    }

    /**
     * Sends the view event only when the achievement and its id, title, achieved flag and progress
     * are all non-null; otherwise nothing is tracked.
     */
    private fun trackAchievement(achievement: Achievement?) {
        val id = achievement?.id
        val title = achievement?.title
        val isAchieved = achievement?.isAchieved
        val progress = achievement?.progress?.run { (completed / target) * 100 }
        if (id != null && title != null && isAchieved != null && progress != null) {
            analyticsSender.track(ViewAchievementDetails(id, title, isAchieved, progress))
        }
    }

    companion object {
        private const val ARG_SPEC = "achievement_details_spec"
    }
}

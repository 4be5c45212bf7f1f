/*
 * Holds the achievement list as Result2 state, starting at Loading and switching to Success once
 * the use case returns; the screen reads it through getState. Loading starts from init, so the
 * fetch begins when the view model is created and runs once per instance. Clicks become
 * AchievementsNavigation events on a private event bus, which the host collects through eventFlow.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.all

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.result2.Result2
import app.rewards.model.Achievement
import selbera.AchievementsUseCase
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.analytics.AnalyticsSender
import analytics.events3.ViewAchievementsPage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AllAchievementsViewModel(
    private val analyticsSender: AnalyticsSender,
    private val achievementsUseCase: AchievementsUseCase
) : BaseViewModel(), AchievementDetailsController, NavigationEvents<AchievementsNavigation> {

    private val navigation = NavigationEventBus<AchievementsNavigation>()

    private val state = MutableStateFlow<Result2<List<Achievement>>>(Result2.Loading)
    override fun getState() = state

    init {
        load()
    }

    private fun load() {
        // If the fetch throws, both later steps are skipped, so state stays Loading and no
        // analytics event is sent.
        viewModelScope.launch(exceptionHandler) {
            val achievements = achievementsUseCase.fetchAchievements()
            state.update { Result2.Success(achievements) }

            // The counts come from the list just published. For example, 10 achievements with 4
            // achieved sends total 10 and completed 4.
            analyticsSender.send(ViewAchievementsPage(
                totalAchievements = achievements.size,
                completedAchievements = achievements.count { it.isAchieved }
            ))
        }
    }

    override fun onAchievementClick(achievement: Achievement) {
        // Only the achievement's id is carried by the event.
        emitNavigation(AchievementsNavigation.AchievementSelected(achievement.id))
    }

    override fun onBackClick() {
        emitNavigation(AchievementsNavigation.Back)
    }

    override suspend fun emit(event: AchievementsNavigation) = navigation.emit(event)

    override val eventFlow = navigation.eventFlow
}

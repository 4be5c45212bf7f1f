/*
 * Drives a three-page loyalty onboarding: it picks the points pages or the standard pages at
 * construction, moves an index with next and previous, and publishes the current page through
 * currentStep. onResume gates what is shown: logged-out users get LoginRequired and a pending
 * flag, and the next logged-in resume refetches the profile. Users joined to SelbeRa, or with
 * quests off, get Finished instead of pages.
 */
package com.calleria.forefront.account.presentation.loyalty.onboarding

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase
import com.calleria.store.UserStore
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.feature.charizard.LoyaltyPointsState
import com.albevo.feature.charizard.QuestsState
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LoyaltyOnboardingViewModel(
    private val userStore: UserStore,
    private val profileUseCase: ProfileUseCase,
    private val featureManager: FeatureManager,
) : BaseViewModel(), NavigationEvents<LoyaltyOnboardingEvent> {
    private val navigator = NavigationEventBus<LoyaltyOnboardingEvent>()
    //region Properties

    private val onboardingSteps = if (
        runBlocking { featureManager.getFeature(LoyaltyPointsState::class.java).isEnabled } &&
        userStore.profileInfo?.isLoyaltyPointsEnabled == true
    ) {
        // Points pages are used only when the LoyaltyPointsState feature is on and the cached
        // profile has loyalty points enabled; a null profile falls back to the standard pages.
        listOf(
            LoyaltyOnboarding.POINTS_FIRST,
            LoyaltyOnboarding.POINTS_SECOND,
            LoyaltyOnboarding.POINTS_THIRD,
        )
    } else {
        listOf(
            LoyaltyOnboarding.FIRST,
            LoyaltyOnboarding.SECOND,
            LoyaltyOnboarding.THIRD,
        )
    }
    /**
     * Index into onboardingSteps; the next and previous handlers keep it between 0 and lastIndex.
     */
    private var currentIndex = 0
    /**
     * Set when a logged-out resume requested login, so the next logged-in resume fetches a fresh
     * profile instead of using the cached one.
     */
    private var loginPending = false

    /**
     * The quests flag is looked up once, on first use, and reused afterwards.
     */
    private val questsEnabledLazy = lazyNone {
        runBlocking {
            featureManager.getFeature(QuestsState::class.java).isEnabled
        }
    }
    private val isQuestsEnabled: Boolean
        get() = questsEnabledLazy.value

    /**
     * Stays null until onResume publishes the first page.
     */
    val currentStep = MutableStateFlow<LoyaltyOnboarding?>(null)
    val loading = MutableStateFlow(false)

    //endregion
    override val eventFlow: Flow<LoyaltyOnboardingEvent>
        get() = navigator.eventFlow

    //region Callbacks

    fun onCloseClicked() = emitNavigation(LoyaltyOnboardingEvent.Close)

    /**
     * With three pages lastIndex is 2: from index 1 this shows page 2, and from index 2 it emits
     * Finished.
     */
    fun onNextClicked() {
        if (currentIndex != onboardingSteps.lastIndex)
            currentStep.update { onboardingSteps[++currentIndex] }
        else
            emitNavigation(LoyaltyOnboardingEvent.Finished)
    }

    fun onResume() {
        if (userStore.isLoggedIn()) {
            if (loginPending) {
                viewModelScope.launch(exceptionHandler) {
                    loading.update { true }

                    val profileInfo = profileUseCase.getProfile()
                    // Cleared only after the fetch returns, so a fetch that throws leaves it set
                    // for the next resume.
                    loginPending = false

                    if (profileInfo.isJoinedToSelbeRa || !isQuestsEnabled) {
                        emitNavigation(LoyaltyOnboardingEvent.Finished)
                    } else {
                        loading.update { false }

                        currentStep.update { onboardingSteps[currentIndex] }
                    }
                }
            } else {
                val userInfo = userStore.profileInfo

                if (userInfo?.isJoinedToSelbeRa == true || !isQuestsEnabled)
                    emitNavigation(LoyaltyOnboardingEvent.Finished)
                else
                    currentStep.update { onboardingSteps[currentIndex] }
            }
        } else {
            emitNavigation(LoyaltyOnboardingEvent.LoginRequired)

            loginPending = true
        }
    }

    fun onPreviousClicked() {
        if (currentIndex != 0)
            currentStep.update { onboardingSteps[--currentIndex] }
    }

    override suspend fun emit(event: LoyaltyOnboardingEvent) = navigator.emit(event)

    fun onSkipClicked() = emitNavigation(LoyaltyOnboardingEvent.Skip)
    //endregion
}

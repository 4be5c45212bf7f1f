/*
 * Shows the full list of achievements in a Compose dialog fragment and turns view-model events
 * into navigation. onCreate builds the account Dagger component from the host's
 * ForefrontDependencies and injects the view-model provider. The view model is then created from
 * that provider the first time it is read. Once the view exists, eventFlow is collected with the
 * lifecycle, and each event either goes back or opens the achievement details screen.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.all

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.calleria.forefront.account.di.DaggerAccountComponent
import com.calleria.forefront.account.presentation.loyalty.achievements.details.AchievementDetailsSpec
import com.calleria.forefront.di.ForefrontDependencies
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.navigateTo
import com.calleria.utils.viewModelFromProvider
import com.calleria.forefront.account.presentation.loyalty.achievements.all.AchievementsNavigation as AllAchievementsNavigation
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject
import javax.inject.Provider

class AllAchievementsFragment : ComposeDialogFragment() {

    @Inject
    lateinit var viewModelProvider: Provider<AllAchievementsViewModel>

    /**
     * The view model is built on first access, so viewModelProvider must already be injected
     * before renderContent or onViewCreated reads it.
     */
    private val viewModel by viewModelFromProvider<AllAchievementsViewModel> {
        viewModelProvider.get()
    }

    @Composable
    override fun renderContent() {
        AchievementsScreen(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerAccountComponent
            .factory()
            .create(findComponentDependencies(this)[ForefrontDependencies::class.java] as ForefrontDependencies)
            .injectAllAchievementsFragment(this)
        // Injection runs before super.onCreate, so the lateinit provider is set before any later
        // lifecycle step reads viewModel.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventFlow.collectWithLifecycle(lifecycle, ::processNavigation)
    }

    private fun processNavigation(navigation: AllAchievementsNavigation) {
        // Back leaves this screen. AchievementSelected passes only the achievement id, wrapped in
        // AchievementDetailsSpec, as the argument for the details screen.
        when (navigation) {
            is AllAchievementsNavigation.Back -> findNavController().navigateUp()
            is AllAchievementsNavigation.AchievementSelected -> findNavController().navigateTo(
                AllAchievementsFragmentDirections.actionAllAchievementsFragmentToAchievementDetailsFragment(
                    AchievementDetailsSpec(navigation.achievementId)
                )
            )
        }
    }
}

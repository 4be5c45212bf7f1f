/*
 * Runs a multi-step loyalty onboarding carousel whose state and decisions live in the injected
 * view model. Once the view exists, the fragment collects three flows. The current step sets the
 * colours, texts, overlays and three step indicators. The loading flag toggles a progress
 * container. One-off events choose where to navigate. Clicks are only forwarded to view model
 * methods, so the screen changes only through those flows. Fields are injected in onCreate, before
 * the lazy view model delegate can first ask the provider for an instance.
 */
package com.calleria.forefront.account.presentation.loyalty.onboarding

import com.calleria.forefront.account.presentation.loyalty.onboarding.LoyaltyOnboardingEvent as LoyaltyOnboardingNavigation
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.events3.ViewQuestOnboardingEvent
import com.calleria.forefront.databinding.FragmentLoyaltyOnboardingBinding
import com.calleria.getFragmentDrawable as getDrawable
import com.calleria.forefront.AppIcons
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.forefront.R
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.loyalty.LoyaltySpec
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.getColorFromResource
import com.calleria.utils.navigateTo
import com.calleria.utils.navigateWithArgs
import com.calleria.utils.setOnSafeClickListener
import com.albevo.analytics.AnalyticsSender
import javax.inject.Provider
import javax.inject.Inject
import fragment.binding.viewBinding

class LoyaltyOnboardingFragment : BaseFragment(R.layout.fragment_loyalty_onboarding) {

    /**
     * Fixed to false; this screen shows progress through its own container, driven by
     * updateLoading.
     */
    override val loading: Boolean?
        get() = false

    private val binding by viewBinding(FragmentLoyaltyOnboardingBinding::bind)

    @Inject lateinit var viewModelProvider: Provider<LoyaltyOnboardingViewModel>

    @Inject lateinit var analyticsSender: AnalyticsSender

    private val navArgs: LoyaltyOnboardingFragmentArgs by navArgs()
    /**
     * Used only as a fallback when the navigation arguments carry no spec; it defaults to the
     * profile source.
     */
    var sourceType = LoyaltySpec.SourceType.PROFILE

    /**
     * The factory is consulted only when the fragment's view model store has no instance yet, so
     * an existing view model is reused across configuration changes.
     */
    private val viewModel: LoyaltyOnboardingViewModel by viewModels {
        ViewModelFactory(this)
    }

    // Creates the view model from the injected provider
    private class ViewModelFactory(
        private val fragment: LoyaltyOnboardingFragment
    ) : ViewModelProvider.Factory {

        /**
         * The class argument is ignored and the provider's instance is cast unchecked, so this
         * factory assumes only LoyaltyOnboardingViewModel is ever requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.viewModelProvider.get() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectLoyaltyOnboardingFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so the binding is only touched while the view
        // exists.
        viewModel.currentStep.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::updateScreenState)
        viewModel.loading.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::updateLoading)
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle, ::processNavigation)

        binding.retryButton.setOnClickListener(::onPrimaryClick)
        binding.backOverlay.setOnClickListener(::onBackOverlayClick)
        binding.forwardOverlay.setOnClickListener(::onForwardOverlayClick)
        binding.closeButton.setOnSafeClickListener(::onCloseClick)
        binding.onboardingTermsAndConditionsEnd.setOnSafeClickListener(::onTermsClick)
    }

    private fun updateLoading(isLoading: Boolean) {
        binding.progressBarContainer.isVisible = isLoading
    }

    private fun updateScreenState(onboarding: LoyaltyOnboarding?) {
        // A null step renders nothing and sends no analytics.
        onboarding ?: return
        // Each non-null step delivered here sends one view event, so receiving the same step again
        // reports it again.
        sendOnboardingAnalytics(onboarding)

        binding.root.backgroundTintList = ColorStateList.valueOf(getColorFromResource(onboarding.backgroundColor))
        binding.badgeIcon.setImageDrawable(getDrawable(onboarding.image))
        binding.statusText.text = getString(onboarding.title)
        binding.titleText.text = getString(onboarding.description)

        binding.retryButton.text = getString(onboarding.buttonText)
        binding.onboardingTermsAndConditionsStart.isVisible = onboarding.termsAndConditionsVisible
        binding.onboardingTermsAndConditionsEnd.isVisible = onboarding.termsAndConditionsVisible
        binding.backOverlay.isVisible = onboarding.backOverlayVisible
        binding.forwardOverlay.isVisible = onboarding.forwardOverlayVisible

        val inactive = getDrawable(AppIcons.INACTIVE_INDICATOR)
        val active = getDrawable(AppIcons.ACTIVE_INDICATOR)

        // Each pair of constants fills the three indicators in order; for example, SECOND or
        // POINTS_SECOND marks the badge and footer views active and leaves the spacer inactive, so
        // two of three appear filled.
        when (onboarding) {
            LoyaltyOnboarding.FIRST, LoyaltyOnboarding.POINTS_FIRST -> {
                binding.badgeView.background = active
                binding.footerView.background = inactive
                binding.spacerView.background = inactive
            }
            LoyaltyOnboarding.SECOND, LoyaltyOnboarding.POINTS_SECOND -> {
                binding.badgeView.background = active
                binding.footerView.background = active
                binding.spacerView.background = inactive
            }
            LoyaltyOnboarding.THIRD, LoyaltyOnboarding.POINTS_THIRD -> {
                binding.badgeView.background = active
                binding.footerView.background = active
                binding.spacerView.background = active
            }
        }
    }

    private fun sendOnboardingAnalytics(onboarding: LoyaltyOnboarding) {
        analyticsSender.sendEvent(
            ViewQuestOnboardingEvent(
                index = onboarding.ordinal + 1,
                title = getString(onboarding.title),
                description = getString(onboarding.description)
            )
        )
    }

    // region Click
    private fun onPrimaryClick(view: View) {
        // The primary button and the forward overlay both call the same next action.
        viewModel.onNextClicked()
    }

    private fun onBackOverlayClick(view: View) {
        viewModel.onPreviousClicked()
    }

    private fun onForwardOverlayClick(view: View) {
        viewModel.onNextClicked()
    }

    private fun onCloseClick(view: View) {
        viewModel.onCloseClicked()
    }

    private fun onTermsClick(view: View) {
        // The terms link is wired to the view model's skip action rather than to a terms screen.
        viewModel.onSkipClicked()
    }
    // endregion

    // region Navigation
    private fun processNavigation(event: LoyaltyOnboardingNavigation) {
        // Each event maps to exactly one navigation helper.
        when (event) {
            LoyaltyOnboardingNavigation.Close -> navigateBack()
            LoyaltyOnboardingNavigation.Finished -> navigateToLoyaltySpec()
            LoyaltyOnboardingNavigation.LoginRequired -> navigateToLogin()
            LoyaltyOnboardingNavigation.Skip -> navigateToMain()
        }
    }

    private fun navigateBack() {
        // popBackStack returns false when there is nothing left to pop, in which case the
        // activity's back handling runs instead; if the activity is not a ForefrontActivity,
        // nothing happens.
        if (!findNavController().popBackStack()) {
            (activity as? ForefrontActivity)?.onBackPressed()
        }
    }

    private fun navigateToLogin() {
        // Login is opened with a flag bundle that passes the activity class to return to and a
        // login-only flag.
        findNavController().navigateWithArgs(
            NavIds.LOGIN,
            bundleOf(
                "activity_on_backbtn" to ForefrontActivity::class.java,
                "only_login" to true
            )
        )
    }

    private fun navigateToLoyaltySpec() {
        val navController = findNavController()
        // A spec passed in the navigation arguments wins; otherwise a new one is built from
        // sourceType, which defaults to PROFILE.
        val spec = navArgs.spec ?: LoyaltySpec(sourceType)
        navController.navigateTo(
            LoyaltyOnboardingFragmentDirections.actionToLoyaltyFragment(spec)
        )
    }

    private fun navigateToMain() {
        findNavController().navigateTo(
            LoyaltyOnboardingFragmentDirections.actionPopBack()
        )
    }
    // endregion
}

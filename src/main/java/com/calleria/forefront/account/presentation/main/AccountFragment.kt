/*
 * Renders the account tab from AccountViewModel's state flow and sends each row tap to a
 * navigation destination, a web page spec or the view model's logout. Dependencies are injected in
 * onCreate, before the lazily built view model is first read. Data is reloaded through load()
 * whenever this destination's back-stack entry resumes, while state and logout values are
 * collected only while the view is started. Render rewrites the bound views from the latest state.
 * A saved flag keeps the logout analytics from being sent twice for one logout across recreation.
 */
package com.calleria.forefront.account.presentation.main

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import analytics.events3.OrdersListViewed
import analytics.events3.ProfileViewed
import analytics.events3.UserLoggedOut
import app.chat.launcher.ChatLauncher
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProfileViewed.Params.Source
import app.featureflags3.FavoritesFeatureState
import com.albevo.analytics.constants.AnalyticsConstants.Events.FavoritesPageViewed.SourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.OrderInfoPageViewed.Params.SourceType as OrderInfoSource
import com.albevo.feature_order_history.presentation.OrderHistoryNavigation
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.feature.charizard.LoyaltyBottomBarState
import com.calleria.AppConfig
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.R
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.loyalty.LoyaltySpec
import com.calleria.forefront.account.domain.profile.entity.WebViewType
import com.calleria.forefront.account.presentation.web_view.ProfileWebViewSpec
import com.calleria.forefront.databinding.FragmentAccountBinding
import com.obnerel.albevo.favorites.main.contract.FavoritesScreenSpec
import com.calleria.ui.base.BaseFragment
import fragment.binding.viewBinding
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The account tab: the customer's name and phone (or a login entry for a guest), wallet balance
 * and points, and the rows that open the account screens.
 */
class AccountFragment : BaseFragment(R.layout.fragment_account) {

    /**
     * Injected in onCreate. The view model factory below returns this provider's instance whatever
     * class it is asked for.
     */
    lateinit var viewModelProvider: Provider<AccountViewModel>
    lateinit var accountSettings: ChatLauncher
    lateinit var analyticsSender: AnalyticsSender
    lateinit var featureToggle: FeatureManager
    lateinit var appConfig: AppConfig

    private val binding by viewBinding(FragmentAccountBinding::bind)

    private val viewModel: AccountViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
        }
    }

    private var source: Source = Source.BOTTOM_NAVIGATION

    /**
     * True once UserLoggedOut has been sent for the current logged-out state. It is restored from
     * the saved bundle under the same key that onSaveInstanceState writes.
     */
    private var logoutTracked = false

    /** Where the tab was opened from, as the host activity knows it; reported when the tab shows. */
    fun setSource(source: Source) {
        this.source = source
    }

    /**
     * The cast throws when the host activity is not a ProfileScreenComponentHolder. Injection
     * comes before super.onCreate, and the flag is read afterwards, defaulting to false on a fresh
     * start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectAccountFragment(this)
        super.onCreate(savedInstanceState)
        logoutTracked = savedInstanceState?.getBoolean("logout_tracked") ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("logout_tracked", logoutTracked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginButton.setOnClickListener { findNavController().navigate(R.id.login_graph) }
        binding.ordersRow.setOnClickListener {
            analyticsSender.trackEvent(OrdersListViewed())
            open(R.id.orderHistoryFragment)
        }
        // Reads the state value at tap time; with no active order id the tap does nothing.
        binding.activeOrderText.setOnClickListener { viewModel.state.value.activeOrderId?.let(::openOrder) }
        // Visibility is decided once per view creation from the toggle; render does not touch this
        // row.
        binding.favoritesRow.isVisible = featureToggle.isFeatureEnabled<FavoritesFeatureState>()
        binding.favoritesRow.setOnClickListener {
            findNavController().navigate(R.id.favoritesFragment, bundleOf("spec" to FavoritesScreenSpec(SourceType.PROFILE_MENU)))
        }
        // Without the loyalty bottom bar toggle the points text gets no listener. With it, the
        // host must be a ForefrontActivity or the cast throws on tap.
        if (featureToggle.isFeatureEnabled<LoyaltyBottomBarState>()) {
            binding.pointsText.setOnClickListener { (requireActivity() as ForefrontActivity).selectLoyaltyTab(LoyaltySpec.SourceType.PROFILE) }
        }
        binding.editProfileRow.setOnClickListener { open(R.id.profileEditFragment) }
        binding.walletRow.setOnClickListener { open(R.id.walletContainerFragment) }
        binding.paymentMethodsRow.setOnClickListener { open(R.id.paymentContainer) }
        binding.languageRow.setOnClickListener { open(R.id.languageFragment) }
        binding.subscriptionsRow.setOnClickListener { open(R.id.subscriptionFragment) }
        binding.supportRow.setOnClickListener { open(R.id.selectOrderBottomSheet) }
        binding.termsRow.setOnClickListener { openWebPage(WebViewType.TERMS) }
        binding.privacyRow.setOnClickListener { openWebPage(WebViewType.PRIVACY) }
        binding.deleteAccountRow.setOnClickListener { open(R.id.deleteAccountFragment) }
        binding.logoutRow.setOnClickListener { viewModel.logout() }
        binding.versionText.text = getString(R.string.account_app_version, appConfig.appVersion)

        // The login sheet is a dialog destination: its closing resumes this back-stack entry, not the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled whenever the entry leaves RESUMED and runs again on the next
            // resume, so load() runs on every return; it stops for good when the view's scope
            // ends. getBackStackEntry throws if accountFragment is not on the back stack.
            findNavController().getBackStackEntry(R.id.accountFragment).repeatOnLifecycle(Lifecycle.State.RESUMED) { viewModel.load() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
                launch {
                    viewModel.loggedOut.collect { loggedOut ->
                        if (loggedOut && !logoutTracked) {
                            analyticsSender.trackEvent(UserLoggedOut)
                            analyticsSender.logout()
                        }
                        logoutTracked = loggedOut
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsSender.trackEvent(ProfileViewed())
    }

    private fun render(state: AccountState) {
        val loggedIn = state.isLoggedIn
        binding.loginButton.isVisible = !loggedIn
        binding.profileGroup.isVisible = loggedIn
        binding.accountRows.isVisible = loggedIn
        // Logout stays disabled while a logout is running, so repeated taps do not start another
        // one.
        binding.logoutRow.isEnabled = !state.isLoggingOut
        binding.nameText.text = state.profile?.name.orEmpty()
        binding.phoneText.text = state.profile?.phone.orEmpty()
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, so a
        // balance of 12.5 shows as 12.50. With no wallet the text is empty.
        binding.walletBalanceText.text = state.wallet?.let {
            getString(R.string.account_wallet_balance, String.format(Locale.ENGLISH, "%.2f", it.balance))
        }.orEmpty()
        // Hidden when wallet is null or pointsActive is false; the text is still set whenever a
        // wallet is present.
        binding.pointsText.isVisible = state.wallet?.pointsActive == true
        binding.pointsText.text = state.wallet?.let {
            getString(R.string.account_points, it.points.toLong())
        }.orEmpty()
        // Shown only for a known progress below 100: 60 shows, while 100 or null hides it.
        binding.profileProgressText.isVisible = state.profileProgress != null && state.profileProgress < 100
        binding.profileProgressText.text = state.profileProgress?.let {
            getString(R.string.account_profile_progress, it)
        }.orEmpty()
        binding.activeOrderText.isVisible = state.hasActiveOrders
    }

    private fun open(destination: Int) {
        findNavController().navigate(destination)
    }

    private fun openWebPage(type: WebViewType) {
        findNavController().navigate(R.id.profileWebViewHostFragment, bundleOf("spec" to ProfileWebViewSpec(type)))
    }

    private fun openOrder(orderId: Int) {
        findNavController().navigate(OrderHistoryNavigation.orderPagesNavigation(orderId, false, OrderInfoSource.ORDER_CARD.toString()))
    }
}

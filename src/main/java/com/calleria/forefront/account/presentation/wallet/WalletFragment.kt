/*
 * Hosts a three-page wallet pager (top-up, gift, history) with tabs, and opens it on the tab named
 * by the navigation argument. onCreate injects a Provider from the activity's account component.
 * ProviderViewModelFactory uses that Provider to build WalletViewModel the first time viewModel is
 * read. onViewCreated builds the pager and tabs, asks the view model to load the balance, then
 * selects the requested tab. SelectedTabTypefaceListener switches each tab's font between the
 * selected and default typefaces as the selection changes.
 */
package com.calleria.forefront.account.presentation.wallet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.calleria.forefront.FontIds
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.databinding.FragmentWalletBinding
import com.calleria.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fragment.binding.viewBinding
import javax.inject.Inject
import javax.inject.Provider
import app.wallet.ui.WalletPagerAdapter

class WalletFragment : BaseFragment(LayoutRes.fragmentWallet) {

    @Inject
    lateinit var viewModelProvider: Provider<WalletViewModel>

    private val binding by viewBinding(FragmentWalletBinding::bind)

    private var showBackButton = false

    /**
     * Returns showBackButton, which nothing in this class changes from false.
     */
    override val loading: Boolean
        get() = showBackButton

    private val viewModel by viewModels<WalletViewModel>(
        factoryProducer = { ProviderViewModelFactory(this) }
    )

    private val args by navArgs<WalletFragmentArgs>()

    /**
     * Injection runs before super.onCreate so that viewModelProvider is set before anything can
     * reach the factory; the cast throws ClassCastException if the host activity is not a
     * ProfileScreenComponentHolder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder)
            .getAccountComponent()
            .injectWalletFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs on every view creation, so the balance is fetched again whenever the fragment's
        // view is rebuilt, for example on return from the back stack.
        viewModel.getBalance()
        // Tab indexes follow the pager positions titled in setupViews: TOP_UP is 0, GIFT is 1 and
        // HISTORY is 2. This runs after setupViews, so the tabs already exist.
        when (args.walletTab) {
            WalletTab.TOP_UP -> binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
            WalletTab.GIFT -> binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
            WalletTab.HISTORY -> binding.tabLayout.selectTab(binding.tabLayout.getTabAt(2))
        }
    }

    private fun setupViews() {
        with(binding) {
            setupToolbar(toolbar)

            with(viewPager) {
                adapter = WalletPagerAdapter(this@WalletFragment)
                // With saving off, the pager page is not restored after recreation, and the
                // initial tab comes from the argument instead.
                isSaveEnabled = false
            }

            // The mediator asks for a title for each adapter page; any position past 2 throws, so
            // the adapter must have at most three pages.
            TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
                when (position) {
                    0 -> tab.text = getString(ResourceIds.topUpTabTitle)
                    1 -> tab.text = getString(ResourceIds.giftTabTitle)
                    2 -> tab.text = getString(ResourceIds.historyTabTitle)
                    else -> throw IllegalAccessException("Wrong page")
                }
            }.attach()

            tabLayout.addOnTabSelectedListener(SelectedTabTypefaceListener(tabLayout))

            // The listener was added after attach and missed the first selection. Calling select()
            // on the already selected tab fires onTabReselected, which applies the selected font
            // to that tab.
            with(tabLayout.getTabAt(tabLayout.selectedTabPosition)) {
                this?.select()
            }
        }
    }

    /**
     * Ignores modelClass and returns whatever the injected Provider gives. It works only once
     * onCreate has completed injection.
     */
    class ProviderViewModelFactory(
        private val fragment: WalletFragment
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.viewModelProvider.get() as T
        }
    }

    /**
     * Reaches into TabLayout's view tree: child 0 holds the tab views, and each tab view must be a
     * LinearLayout with its text at child index 1, or the casts throw.
     */
    private class SelectedTabTypefaceListener(private val tabLayout: TabLayout) :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val tabViewGroup: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
            val tabViewChild: LinearLayout = tabViewGroup.getChildAt(tab.position) as LinearLayout
            val tabTextView: TextView = tabViewChild.getChildAt(1) as TextView
            val font = ResourcesCompat.getFont(tabLayout.context, FontIds.selectedTabFont)
            tabTextView.typeface = font
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val tabViewGroup: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
            val tabViewChild: LinearLayout = tabViewGroup.getChildAt(tab.position) as LinearLayout
            val tabTextView: TextView = tabViewChild.getChildAt(1) as TextView
            val font = ResourcesCompat.getFont(tabLayout.context, FontIds.defaultTabFont)
            tabTextView.typeface = font
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val tabViewGroup: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
            val tabViewChild: LinearLayout = tabViewGroup.getChildAt(tab.position) as LinearLayout
            val tabTextView: TextView = tabViewChild.getChildAt(1) as TextView
            val font = ResourcesCompat.getFont(tabLayout.context, FontIds.selectedTabFont)
            tabTextView.typeface = font
        }
    }

    /**
     * Declaration order matches tab positions 0 to 2 used in onViewCreated.
     */
    enum class WalletTab {
        TOP_UP,
        GIFT,
        HISTORY
    }

    companion object
}

/*
 * Hosts a two-tab pager that shows the same terms or privacy page in English and in Arabic; the
 * page comes from the spec type in the navigation arguments. The account component injects the
 * analytics sender in onCreate, before onViewCreated sets up the toolbar, picks the URL pair and
 * attaches a ProfileWebPagerAdapter to the pager. TabLayoutMediator then labels each pager
 * position.
 */
package com.calleria.forefront.account.presentation.web_view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.profile.webpager.ProfileWebPagerAdapter
import databinding.FragmentProfileWebviewHostBinding
import analytics.events3.TermsRead
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.domain.profile.entity.WebViewType
import com.calleria.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.albevo.analytics.AnalyticsSender
import fragment.binding.viewBinding
import javax.inject.Inject

class ProfileWebViewHostFragment : BaseFragment(LayoutRes.fragment_profile_webview_host) {
    private val binding by viewBinding(FragmentProfileWebviewHostBinding::bind)
    private val navArgs: ProfileWebViewHostFragmentArgs by navArgs()
    private var urls: Pair<String, String> = ("" to "")
    private var analyticsEnabled = false
    override val loading: Boolean
        get() = analyticsEnabled

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).getAccountComponent().injectProfileWebViewHostFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
    }

    private fun setupViewPager() {

        with(binding) {

            setupToolbar(toolbar)
            toolbar.title = getTitleText()

            // The when covers every WebViewType; the first URL is English and the second Arabic,
            // matching the tab order in configureTab.
            urls = when (navArgs.spec.type) {
                WebViewType.TERMS -> {
                    // Sent every time the view is created for the terms page, including when the
                    // user returns to it from the back stack.
                    analyticsSender.send(TermsRead)
                    "https://admin.shop.example/page/term/en" to "https://admin.shop.example/page/term/ar"
                }
                WebViewType.PRIVACY -> {
                    "https://admin.shop.example/page/privacy/en" to "https://admin.shop.example/page/privacy/ar"
                }
            }

            val adapter = ProfileWebPagerAdapter(this@ProfileWebViewHostFragment, urls)

            with(pager) {
                this.adapter = adapter
                // The pager does not save or restore its own state, and a new adapter is built on
                // every view creation.
                isSaveEnabled = false
            }

            // The mediator calls configureTab once per pager position to label that tab.
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                configureTab(tab, position)
            }.attach()
        }
    }

    /**
     * Positions 0 and 1 are the only valid ones, so the adapter must report no more than two pages
     * or this throws.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = getString(ResourceIds.webpage_english_tab)
            1 -> tab.text = getString(ResourceIds.webpage_arabic_tab)
            else -> throw IllegalAccessException("Wrong page")
        }
    }

    /**
     * The title follows the same spec type that chose the URLs.
     */
    private fun getTitleText(): String {
        return when (navArgs.spec.type) {
            WebViewType.TERMS -> getString(ResourceIds.terms_title)
            WebViewType.PRIVACY -> getString(ResourceIds.settings_link_privacy)
        }
    }

    companion object
}

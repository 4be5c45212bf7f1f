/*
 * Shows the privacy terms in two tabs, each tab a page of a ViewPager2 that TermsPagerAdapter
 * fills from a pair of URLs. The toolbar is set up and titled first. Then the adapter is
 * installed, and TabLayoutMediator links the tabs to the pager pages by position.
 */
package com.calleria.login.presentation.webView

import adapter.TermsPagerAdapter
import android.os.Bundle
import android.view.View
import fragment.binding.viewBinding
import com.calleria.login.databinding.FragmentLoginWebviewHostBinding
import com.calleria.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import resources.R

internal class FragmentPrivacyWebViewHost : BaseFragment(R.layout.fragment_login_webview_host) {
    companion object {}

    override val loading: Boolean = false

    private val binding: FragmentLoginWebviewHostBinding by viewBinding(FragmentLoginWebviewHostBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()

    }

    private fun setupViewPager() {
        with(binding.toolbar) {
            setupToolbar(this)
            title = getString(R.string.privacyTitle)
        }
        binding.pager.apply {
            // The English address comes first and the Arabic second, the same order as the tab
            // labels set below.
            adapter = TermsPagerAdapter(
                this@FragmentPrivacyWebViewHost, Pair(
                    "https://admin.terms.example/page/term/en",
                    "https://admin.terms.example/page/term/ar",
                )
            )
            // Turns off saved state for the pager, so its page position is not restored when the
            // view is recreated.
            isSaveEnabled = false
        }
        // attach() needs the pager's adapter already set, which is why it comes after the adapter
        // assignment.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.setText(
                when (position) {
                    0 -> getString(R.string.tabEnglish)
                    1 -> getString(R.string.tabArabic)
                    else -> throw IllegalAccessException("Wrong page")
                }
            )
        }.attach()
    }
}

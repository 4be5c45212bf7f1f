package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calleria.login.presentation.webView.FragmentPrivacyWebView

/**
 * Pages of the terms screen of the login flow: the first page shows urlPair.first, the second
 * urlPair.second, each in a FragmentPrivacyWebView.
 */
class TermsPagerAdapter(
    fragment: Fragment,
    private val urlPair: Pair<String, String>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        FragmentPrivacyWebView.newInstance(if (position == 0) urlPair.first else urlPair.second)
}

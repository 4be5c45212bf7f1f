/*
 * Feeds a ViewPager2 exactly two web view pages, one for each URL in the pair. Position 0 loads
 * the first URL and position 1 loads the second.
 */
package app.profile.webpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calleria.forefront.account.presentation.web_view.ProfileWebViewFragment

class ProfileWebPagerAdapter(
    fragment: Fragment,
    private val urlPair: Pair<String, String>
) : FragmentStateAdapter(fragment) {

    /**
     * Fixed at two to match the pair, because createFragment throws for any other position.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ProfileWebViewFragment.newInstance(urlPair.first)
            1 -> ProfileWebViewFragment.newInstance(urlPair.second)
            else -> throw IllegalAccessException("Wrong page")
        }
    }
}

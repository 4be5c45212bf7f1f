/*
 * Backs a three-page ViewPager2 with fragments: top-up on page 0, gift on page 1 and history on
 * page 2.
 */
package app.wallet.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calleria.forefront.account.presentation.wallet.gift.WalletGiftFragment
import com.calleria.forefront.account.presentation.wallet.history.WalletHistoryFragment
import com.calleria.forefront.account.presentation.wallet.top_up.WalletTopUpFragment

class WalletPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> WalletTopUpFragment()
            // Any position other than 0 or 1 yields the history page.
            1 -> WalletGiftFragment()
            else -> WalletHistoryFragment()
        }
}

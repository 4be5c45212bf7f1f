/*
 * Runnable that, once the fragment's activity reports an active order flow, refreshes the fragment
 * and clears that flag; otherwise it starts collecting while resumed.
 */
package com.calleria.forefront.homepage.presentation

import android.view.View
import com.calleria.forefront.ForefrontActivity

class ActivityCheckRunnable(
    private val view: View,
    private val fragment: HomepageFragmentV1
) : Runnable {
    override fun run() {
        (fragment.requireActivity() as ForefrontActivity).run {
            if (isOrderFlowActive()) {
                // Clearing the flag afterwards makes the next run take the collect branch.
                fragment.refreshOnResume()
                (fragment.requireActivity() as ForefrontActivity).setOrderFlowActiveFlag(false)
            } else {
                fragment.collectWhenResumed()
            }
        }
    }
}

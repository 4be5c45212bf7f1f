package com.calleria.utils

import androidx.fragment.app.Fragment

/**
 * Supplies the Fragment it was created with.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same Fragment instance on every call; nothing is created here.
     */
    override fun invoke() = fragment
}

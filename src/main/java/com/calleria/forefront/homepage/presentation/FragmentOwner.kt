/*
 * Always returns the same fragment it was built with, for use as an owner producer.
 */
package com.calleria.forefront.homepage.presentation

import androidx.fragment.app.Fragment

public class FragmentOwner(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

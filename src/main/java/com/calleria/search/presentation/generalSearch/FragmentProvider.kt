/*
 * Function object that returns the fragment it was built with on every call, so it can serve as a
 * fixed owner producer.
 */
package com.calleria.search.presentation.generalSearch

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Returns the wrapped fragment itself each time the function is invoked.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment,
) : Function0<Fragment> by { fragment }

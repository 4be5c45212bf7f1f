/*
 * Supplies the fragment's arguments Bundle, read fresh on each call. It fails with
 * IllegalStateException when the fragment has no arguments set.
 */
package com.calleria.search.presentation.generalSearch

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class NavArgsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

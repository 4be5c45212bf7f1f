/*
 * Supplies the fragment's arguments bundle. If no arguments were set, it throws
 * IllegalStateException instead of returning null.
 */
package com.calleria.merchantPage.presentation.category

import android.os.Bundle
import androidx.fragment.app.Fragment

private class NavArgsBundleProvider(val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

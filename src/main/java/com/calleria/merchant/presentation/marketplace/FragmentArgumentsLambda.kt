/*
 * Supplies the fragment's arguments Bundle on demand and throws IllegalStateException when none
 * were set.
 */
package com.calleria.merchant.presentation.marketplace

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsLambda(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

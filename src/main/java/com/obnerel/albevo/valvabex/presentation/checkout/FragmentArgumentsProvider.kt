package com.obnerel.albevo.valvabex.presentation.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        // Fails fast with the fragment in the message when no arguments were set.
        return checkNotNull(args) { "Fragment $fragment has null arguments" }
    }
}

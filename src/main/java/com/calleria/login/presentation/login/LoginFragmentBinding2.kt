package com.calleria.login.presentation.login

import android.view.View
import com.calleria.login.databinding.FragmentLoginBinding

/**
 * Function object that turns an inflated View into its FragmentLoginBinding.
 */
internal object LoginFragmentBinding2 : ((View) -> FragmentLoginBinding) {
    override fun invoke(p1: View) = FragmentLoginBinding.bind(p1)
}

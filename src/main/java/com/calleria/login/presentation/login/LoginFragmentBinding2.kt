/*
 * Function object that binds an inflated login view to its generated FragmentLoginBinding.
 */
package com.calleria.login.presentation.login

import android.view.View
import com.calleria.login.databinding.FragmentLoginBinding

internal object LoginFragmentBinding2 : ((View) -> FragmentLoginBinding) {
    override fun invoke(view: View) = FragmentLoginBinding.bind(view)
}

/*
 * Declares no members of its own; everything comes from ViewModelCreator typed to LoginViewModel.
 */
package com.calleria.login.presentation.login

import com.calleria.utils.ViewModelCreator

interface LoginViewModelHolder : ViewModelCreator<LoginViewModel>

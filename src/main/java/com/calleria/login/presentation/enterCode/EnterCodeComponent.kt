/*
 * Declares a component whose only contract is creating an EnterCodeViewModel.
 */
package com.calleria.login.presentation.enterCode

import com.calleria.utils.ViewModelCreator

interface EnterCodeComponent : ViewModelCreator<EnterCodeViewModel>

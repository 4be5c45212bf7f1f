/*
 * Factory type the platform helper uses to create the phone input view model.
 */
package com.albevo.core.checkout.presentation.ooredooPhoneInput

import com.calleria.utils.ViewModelCreator

interface OoredooPhoneInputViewModelFactory : ViewModelCreator<OoredooPhoneInputViewModel>

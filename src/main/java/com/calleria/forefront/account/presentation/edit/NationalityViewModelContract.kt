/*
 * Binds the ViewModelCreator contract to NationalityViewModel as its created type.
 */
package com.calleria.forefront.account.presentation.edit

import com.calleria.utils.ViewModelCreator

interface NationalityViewModelContract : ViewModelCreator<NationalityViewModel>

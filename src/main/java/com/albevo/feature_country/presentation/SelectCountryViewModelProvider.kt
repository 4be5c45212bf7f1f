/*
 * Declares the creator type that builds SelectCountryViewModel instances.
 */
package com.albevo.feature_country.presentation

import com.calleria.utils.ViewModelCreator

interface SelectCountryViewModelProvider : ViewModelCreator<SelectCountryViewModel>

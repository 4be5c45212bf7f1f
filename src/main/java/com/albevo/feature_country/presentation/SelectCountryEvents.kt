/*
 * Declares the actions the country selection screen reports; SelectCountryViewModel implements
 * every one of them.
 */
package com.albevo.feature_country.presentation

import com.albevo.feature_country_contract.CountryItem

interface SelectCountryEvents {
    fun onCountrySelected(country: CountryItem)
    fun onBackClicked()
    fun onCancelClicked()
    fun onContinueClicked()
    fun onQueryChanged(query: String)
}

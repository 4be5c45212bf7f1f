/*
 * Passes the chosen country item to the fragment's updateSelectedCountry from a coroutine.
 */
package com.calleria.login.presentation.login

import com.albevo.feature_country_contract.CountryItem

internal suspend fun processSelectedCountryItem(fragment: LoginFragment, item: CountryItem) = fragment.updateSelectedCountry(item)

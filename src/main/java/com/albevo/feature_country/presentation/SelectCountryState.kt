/*
 * Holds the country selection screen's state: search text, a paged country stream, the current
 * choice and the launch mode.
 */
package com.albevo.feature_country.presentation

import androidx.compose.runtime.MutableState
import androidx.paging.PagingData
import com.albevo.feature_country_contract.CountryItem
import com.albevo.feature_country_contract.SelectCountryLauncher
import kotlinx.coroutines.flow.Flow

data class SelectCountryState(
    val searchTerm: String = "",
    val pagingFlow: Flow<PagingData<CountryItem>>,
    val selectedCountryState: MutableState<CountryItem?>,
    val type: SelectCountryLauncher.Type
)

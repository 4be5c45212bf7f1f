/*
 * Builds sample data and renders SelectCountryScreen with it for a preview. Eleven generated
 * CountryItem rows feed both a single-page PagingData flow and a best-match list. Both are wrapped
 * in a SelectCountryState with an empty query and the WHITELIST type.
 */
package com.albevo.feature_country.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import com.albevo.feature_country_contract.CountryItem
import com.albevo.feature_country_contract.SelectCountryLauncher
import kotlinx.coroutines.flow.flow

internal object ItemsPreviewLambda {

    @Composable
    private fun render(){
        // remember builds the sample list, flow and state once, so recomposition does not create
        // new instances.
        val state = remember {
            val countryItems = ArrayList<CountryItem>().also {
                // The range 0..10 is inclusive, so it makes 11 rows with codes from "code0" to
                // "code10".
                for (i in 0..10) {
                    it.add(
                        CountryItem(
                            code = "code$i",
                            telCode = "KZT$i",
                            currencyCode = "KZT$i",
                            name = "+974",
                            mask = "+(###) ###-####",
                            flagImage = CountryItem.FlagImage.Url(""),
                            isDisabled = false
                        )
                    )
                }
            }
            // This flow emits a single PagingData built from the sample rows, so the paged list
            // shows them.
            val flow = flow<PagingData<CountryItem>> {
                emit(PagingData.from(countryItems))
            }
            // The best-match list holds the same sample rows, so both sections show data in the
            // preview.
            val state = mutableStateOf(countryItems.toList())
            // The outer mutableStateOf holds the whole screen state, while the inner one holds
            // only the best-match list.
            mutableStateOf(
                SelectCountryState(
                    query = "",
                    items = flow,
                    bestMatchItems = state,
                    type = SelectCountryLauncher.Type.WHITELIST
                )
            )
        }

        SelectCountryScreen(state, previewController())
    }
}

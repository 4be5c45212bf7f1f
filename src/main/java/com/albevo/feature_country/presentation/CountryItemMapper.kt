/*
 * Converts a BusinessUnit into the CountryItem shown in the country list.
 */
package com.albevo.feature_country.presentation

import com.albevo.feature_country_contract.CountryItem

import countries.BusinessUnit

class CountryItemMapper {
    fun toCountryItem(data: BusinessUnit): CountryItem {
        // Arguments are positional; a businessUnitId of 44 becomes the string "+44".
        return CountryItem(
            data.id,
            data.name,
            data.countryCode,
            "+${data.businessUnitId}",
            data.region,
            CountryItem.FlagImage.Url(data.countryFlagUrl),
            data.isCaptchaRequired
        )
    }
}

/*
 * Holds the fixed list of dialing codes offered at login and returns it without the codes that the
 * login-flow feature configuration disables. runBlocking makes getCountryCodes block its calling
 * thread until the feature manager returns the flag state.
 */
package com.calleria.login.domain.model

import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.LoginFlowV1State
import generated.CountryFlags
import generated.CountryNames
import kotlinx.coroutines.runBlocking

object CountryCodes {
    /**
     * The returned list keeps this order, with only the disabled entries removed.
     */
    private val COUNTRY_CODES = listOf(
        CountryCode(
            "+974",
            CountryFlags.qatar, CountryNames.qatar
        ),
        CountryCode(
            "+966", CountryFlags.saudiArabia, CountryNames.saudiArabia
        ),
        CountryCode(
            "+971", CountryFlags.uae, CountryNames.uae
        ),
        CountryCode("+965", CountryFlags.kuwait, CountryNames.kuwait),
        CountryCode("+968", CountryFlags.oman, CountryNames.oman),
        CountryCode("+212", CountryFlags.morocco, CountryNames.morocco)
    )
    fun getCountryCodes(featureManager: FeatureManager) : List<CountryCode> {
        // Codes switched off by the login flow feature are left out
        val disabledCodes: List<String> = runBlocking { featureManager.getFeature(LoginFlowV1State::class.java).disabledCountryCodes }
        // Matching is by exact string. For example, ["+212"] removes Morocco and leaves five
        // entries, and an empty list returns all six.
        return COUNTRY_CODES.filterNot { code -> disabledCodes.contains(code.countryCode) }
    }
}

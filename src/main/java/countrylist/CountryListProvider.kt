/*
 * Turns a country request into one analytics event and hands it to the sender.
 */
package countrylist

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature_country_contract.CountryItem

/**
 * Analytics of the select-country screen: a country the user asks for.
 */
class CountryListProvider(private val analyticsSender: AnalyticsSender) {

    fun sendCountryRequested(country: CountryItem) {
        analyticsSender.track(CountryRequested(country))
    }

    /**
     * The parameters are the country's id, English name and code, read when the event is built.
     */
    private class CountryRequested(country: CountryItem) : AnalyticsEvent(
        name = "country_requested",
        params = mapOf("country_id" to country.id, "country_name" to country.nameEn, "country_code" to country.code),
    )
}

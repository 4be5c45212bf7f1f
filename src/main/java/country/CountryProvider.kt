package country

import com.albevo.feature_country_contract.CountryItem

/**
 * Suspending so implementations may fetch the country asynchronously; null when none is found.
 */
interface CountryProvider {
    suspend fun getCountry(): CountryItem?
    }

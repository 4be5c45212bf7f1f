/*
 * Gson-mapped response body holding a nullable list of countries.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

class CountriesResponse(
    @SerializedName("countries")
    val countries: List<Country>?
)

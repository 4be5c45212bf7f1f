/*
 * Wraps a list of business units as one countries payload.
 */
package countries

data class CountriesData(

    val countries : List<BusinessUnit>

)

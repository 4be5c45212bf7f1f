package domain

import app.account.model.CountriesResponse
import app.response.StatusResponse
import com.calleria.store.Nationality
import com.calleria.utils.exceptions.MappingException

/**
 * Maps the countries response to the nationalities shown in the profile. A country without a name
 * or a code can't be chosen, so it is a mapping error, as is a response without its countries.
 */
class NationalityMapper {

    @Throws(MappingException::class)
    fun toNationalities(response: StatusResponse<CountriesResponse>): List<Nationality> {
        val countries = response.data?.countries ?: throw MappingException(response.toString(), "countries")
        return countries.map { country ->
            Nationality(
                name = country.name ?: throw MappingException(country.toString(), "name"),
                code = country.code ?: throw MappingException(country.toString(), "code"),
            )
        }
    }
}

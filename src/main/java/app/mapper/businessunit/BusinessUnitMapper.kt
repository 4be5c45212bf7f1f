/*
 * Converts a country DTO into a BusinessUnit, rejecting missing identity fields and defaulting the
 * rest.
 */
package app.mapper.businessunit

import app.country.CountryDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import countries.BusinessUnit

class BusinessUnitMapper {

    /**
     * Throws MappingException when id, name or code is null; countryCode falls back from nameEn to
     * name to an empty string, and the flag URL, region and captcha flag fall back to empty or
     * false.
     */
    @Throws(MappingException::class)
    fun toBusinessUnit(countryDto: CountryDto): BusinessUnit =
        BusinessUnit(
            id = countryDto.id ?: throw MappingException(countryDto.toString(), "id"),
            name = countryDto.name ?: throw MappingException(countryDto.toString(), "name"),
            countryCode = countryDto.nameEn ?: countryDto.name ?: "",
            businessUnitId = countryDto.code ?: throw MappingException(countryDto.toString(), "code"),
            countryFlagUrl = countryDto.flagUri ?: "",
            region = countryDto.phoneRegex ?: "",
            isCaptchaRequired = countryDto.reCaptcha ?: false
        )
}

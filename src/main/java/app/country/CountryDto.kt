/*
 * Country record for kotlinx.serialization: snake_case keys such as name_en and phone_regex map to
 * camelCase properties, every field is nullable, and the serial name is set explicitly.
 */
package app.country

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.country.data.model.CountryDto")
class CountryDto(
    @SerialName("id")
    val id: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("name_en")
    val nameEn: String?,
    @SerialName("code")
    val code: String?,
    @SerialName("phone_regex")
    val phoneRegex: String?,
    @SerialName("flag_uri")
    val flagUri: String?,
    @SerialName("re_captcha")
    val reCaptcha: Boolean?
)

package countries

/**
 * One country the app serves, as the countries endpoint lists it (mapped by BusinessUnitMapper):
 * its id and names, its business-unit code, flag, phone-number pattern and whether signing in
 * there needs a captcha.
 */
data class BusinessUnit(
    val id: String,
    val name: String,
    val countryCode: String,
    val businessUnitId: String,
    val countryFlagUrl: String,
    val region: String,
    val isCaptchaRequired: Boolean
)

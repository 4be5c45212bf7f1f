package checkout.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are PascalCase, unlike the snake_case flags in ValvabexPaymentInfoDto, so renaming a
 * SerialName breaks decoding of that method. Apple Pay has no entry here.
 */
@Serializable
class ValvabexPaymentMethodsDto(
    @SerialName("Cash") val cash: ValvabexPaymentMethodDto?,
    @SerialName("CreditCard") val creditCard: ValvabexPaymentMethodDto?,
    @SerialName("DebitCard") val debitCard: ValvabexPaymentMethodDto?,
    @SerialName("AlbevoWallet") val albevoWallet: ValvabexPaymentMethodDto?,
    @SerialName("Ooredoo") val ooredoo: ValvabexPaymentMethodDto?,
    @SerialName("GooglePay") val googlePay: ValvabexPaymentMethodDto?,
)

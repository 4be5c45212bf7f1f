/*
 * Models a checkout payment submission for serialization, binding each Kotlin property to a
 * snake_case key such as payment_method.
 */
package checkout.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only paymentMethod (an Int code) and useWallet are non-null, while the token, phone, card,
 * address, delivery option, tip and wallet amount fields are nullable.
 */
@Serializable
class ValvabexPayRequest(
    @SerialName("payment_method")            val paymentMethod: Int,
    @SerialName("payment_token")             val paymentToken: String?,
    @SerialName("payment_phone_number")      val paymentPhoneNumber: String?,
    @SerialName("use_wallet")                val useWallet: Boolean,
    @SerialName("card_id")                   val cardId: Int?,
    @SerialName("address_id")                val addressId: Int?,
    @SerialName("selected_delivery_option_id") val selectedDeliveryOptionId: Int?,
    @SerialName("order_tips_amount")         val orderTipsAmount: Double?,
    @SerialName("use_wallet_amount")         val useWalletAmount: Double?
)

package com.albevo.core.checkout.presentation.ooredooPhoneInput

/**
 * Screen state: an editable form, or a fixed phone number to show.
 */
sealed class MerchantProduct {
    class Ready(
        val isPhoneEmpty: Boolean,
        val isFromCheckout: Boolean,
    ) : MerchantProduct()

    class Phone(
        val phoneNumber: String,
    ) : MerchantProduct()
}

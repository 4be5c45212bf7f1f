/*
 * Extension functions that turn ordering models into request bodies. toOrderRequest converts both
 * addresses through toAddressRequest, then copies the remaining order fields unchanged.
 */
package ordering

import address2.AddressDataDto
import address2.CreateOrderBody

/**
 * The arguments are positional, so their order must match the AddressDataDto constructor. Null
 * notes are sent as empty text.
 */
fun AddressWithDetails.toAddressRequest(): AddressDataDto {
    return AddressDataDto(
        address.address,
        address.latitude,
        address.longitude,
        customerName,
        phoneNumber,
        notes ?: "",
        flatNum
    )
}


fun CreateOrderData.toOrderRequest(): CreateOrderBody {
    val pickupAddressRequest = pickupAddress.toAddressRequest()
    val dropOffAddressRequest = dropOffAddress.toAddressRequest()

    // paymentType and promoCode are passed without names between named arguments. They therefore
    // depend on keeping the same positions in the CreateOrderBody constructor.
    return CreateOrderBody(
        pickupAddress = pickupAddressRequest,
        dropOffAddress = dropOffAddressRequest,
        orderDescription = orderDescription,
        paymentType,
        cardId = cardId,
        googlePayPaymentToken = googlePayPaymentToken,
        tariffId = tariffId,
        promoCode,
        isGift = isGift,
        useWallet =  useWallet,
        walletPaymentAmount = walletPaymentAmount,
        otherPaymentAmount = otherPaymentAmount,
        orderTipsAmount = orderTipsAmount,
        scheduledAt = scheduledAt,
        )
}

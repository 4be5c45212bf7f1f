/*
 * Converts an OrderPackage into an OrderHeaderData by copying plain fields and rebuilding each
 * nested part as an OrderInformation type. Status style, address icon and payment and detail
 * styles are carried across by constant name through valueOf, so both enum sides must share names.
 * Pickup and delivery addresses go through identical steps. The class holds no state.
 */
package app.di.factory

import app.cart.model.OrderPackage
import app.cart.model.PaymentMethod
import com.calleria.store.Address
import com.albevo.order.domain.entity.OrderInformation
import order.GeoPoint
import order.ui.item.OrderHeaderData

/**
 * Maps the KMM order information to the app's order information model.
 */
class OrderSettings {
    /**
     * Builds the result in one expression, so a name mismatch in any valueOf throws
     * IllegalArgumentException and no partial result is returned.
     */
    fun toOrderInformation(kmmOrderInformation: OrderPackage) =
        OrderHeaderData(
            packageName = kmmOrderInformation.packageName,
            headerImageUrl = kmmOrderInformation.headerImageUrl,
            packageDescription = kmmOrderInformation.packageDescription,
            orderStatus = OrderInformation.Status(
                text = kmmOrderInformation.orderStatus.text,
                style = OrderInformation.Status.Style.valueOf(
                    kmmOrderInformation.orderStatus.style.name
                )
            ),
            pickupAddress = kmmOrderInformation.pickupAddress.let {
                // Label, address and details are copied as they are. The icon constant must exist
                // under the same name in Address.AddressLabel, or valueOf throws.
                OrderInformation.OrderAddress(
                    label = it.label,
                    address = it.address,
                    details = it.details,
                    locationModel = it.locationModel?.let { location ->
                        GeoPoint(
                            latitude = location.latitude,
                            longitude = location.longitude,
                        )
                    },
                    addressIconType = Address.AddressLabel.valueOf(it.iconType.name)
                )
            },
            deliveryAddress = kmmOrderInformation.deliveryAddress.let {
                // Uses the same steps as pickup, so a null locationModel here also gives a null
                // location instead of a GeoPoint.
                OrderInformation.OrderAddress(
                    label = it.label,
                    address = it.address,
                    details = it.details,
                    locationModel = it.locationModel?.let { location ->
                        GeoPoint(
                            latitude = location.latitude,
                            longitude = location.longitude,
                        )
                    },
                    addressIconType = Address.AddressLabel.valueOf(it.iconType.name)
                )
            },
            paymentItems = kmmOrderInformation.paymentItems.map {
                // Keeps the order and size of the list, and an empty paymentItems list yields an
                // empty list.
                OrderInformation.Payment(
                    name = it.name,
                    value = it.value,
                    style = OrderInformation.Payment.Style.valueOf(it.style.name)
                )
            },
            paidTotal = kmmOrderInformation.paidTotal,
            paymentMethod = kmmOrderInformation.paymentMethod.let {
                // Each listed PaymentMethod subtype maps to its numbered OrderPaymentMethod
                // variant with the same details. Any other subtype falls back to
                // OrderPaymentMethodOne, the variant also used for Cash.
                when (it) {
                    is PaymentMethod.Cash -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodOne(
                        it.details
                    )
                    is PaymentMethod.Card -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodTwo(
                        it.details
                    )
                    is PaymentMethod.Wallet -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodThree(
                        it.details
                    )
                    is PaymentMethod.ApplePay -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodFour(
                        it.details
                    )
                    is PaymentMethod.GooglePay -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodFive(
                        it.details
                    )
                    is PaymentMethod.Points -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodSix(
                        it.details
                    )
                    is PaymentMethod.Voucher -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodSeven(
                        it.details
                    )
                    is PaymentMethod.Split -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodEight(
                        it.details
                    )
                    else -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodOne(it.details)
                }
            },
            orderStatusDetails = kmmOrderInformation.orderStatusDetails.map {
                // Maps status details one-to-one in the same way as payment items, converting
                // style by constant name.
                OrderInformation.StatusDetails(
                    name = it.name,
                    value = it.value,
                    style = OrderInformation.StatusDetails.Style.valueOf(it.style.name)
                )
            },
        )
}

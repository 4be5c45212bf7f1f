package app.cart.model

/**
 * Every subtype only carries the details text. The subtypes are plain classes, not data classes,
 * so equality is by identity and callers should match on type.
 */
sealed class PaymentMethod(val details: String) {
    class Cash(details: String) : PaymentMethod(details)
    class Card(details: String) : PaymentMethod(details)
    class Wallet(details: String) : PaymentMethod(details)
    class ApplePay(details: String) : PaymentMethod(details)
    class GooglePay(details: String) : PaymentMethod(details)
    class Points(details: String) : PaymentMethod(details)
    class Voucher(details: String) : PaymentMethod(details)
    class Split(details: String) : PaymentMethod(details)
}

/*
 * Models how an order was paid as a closed set of variants, each carrying a details string. Named
 * variants and numeric-code variants both exist. Callers choose the type with when or is checks
 * and read details from the base class.
 */
package app.cart.model

/**
 * The variants are plain classes, not data classes. Two instances with the same details are
 * therefore not equal, so compare them by type rather than with ==.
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

    // The order mappers' form: the backend's numeric payment method code, 1 to 7, as it is sent;
    // any other code is Other.
    class Code1(details: String) : PaymentMethod(details)
    class Code2(details: String) : PaymentMethod(details)
    class Code3(details: String) : PaymentMethod(details)
    class Code4(details: String) : PaymentMethod(details)
    class Code5(details: String) : PaymentMethod(details)
    class Code6(details: String) : PaymentMethod(details)
    class Code7(details: String) : PaymentMethod(details)
    class Other(details: String) : PaymentMethod(details)
}

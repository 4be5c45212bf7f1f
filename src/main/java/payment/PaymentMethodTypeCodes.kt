package payment

import com.calleria.albevo.R

/**
 * The icon drawn beside an order's payment method on the order information screens, one per kind
 * of OrderInformation.OrderPaymentMethod (the seventh kind has none).
 */
object PaymentMethodTypeCodes {
    val ORDER_PAYMENT_METHOD_ONE = R.drawable.ic_payment_method_cash
    val ORDER_PAYMENT_METHOD_TWO = R.drawable.ic_payment_method_debit
    val ORDER_PAYMENT_METHOD_THREE = R.drawable.ic_card_stub
    val ORDER_PAYMENT_METHOD_FOUR = R.drawable.ic_payment_albevo_wallet
    val ORDER_PAYMENT_METHOD_FIVE = R.drawable.ic_google_pay
    val ORDER_PAYMENT_METHOD_SIX = R.drawable.ic_payment_method_ooredoo
    val ORDER_PAYMENT_METHOD_EIGHT = R.drawable.ic_union_pay
}

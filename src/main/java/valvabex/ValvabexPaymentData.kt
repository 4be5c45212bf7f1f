package valvabex

import app.cart4.SubCart
import app.payment.ValvabexOrdersInfo
import app.payment.OrderLine
import wallet2.PaymentParams

class ValvabexPaymentData(
    val paymentParams: PaymentParams,
    val valvabexPayment: ValvabexOrdersInfo
) {
    /**
     * Both lists are read once from valvabexPayment at construction, so reassigning it later
     * cannot happen and views stay consistent.
     */
    val paymentOptions: List<SubCart> = valvabexPayment.subCarts
    val paymentItems: List<OrderLine> = valvabexPayment.orders
}

/*
 * Supplies the currency code written into Google Pay transaction info.
 */
package com.albevo.core.google_pay.model

enum class GooglePayCurrency(val currencyCode: String) {
    QR("QAR")
}

/*
 * Restriction reasons, which parcels carry by constant name.
 */
package com.obnerel.albevo.core.payment.domain.entity

enum class PaymentRestrictionReasonType {
    PAYMENT_METHOD_IS_FORBIDDEN,
    AMOUNT_IS_EXCEEDED,
    AMOUNT_FOR_CATEGORY_IS_EXCEEDED,
    COUNTRY_CODE_IS_FORBIDDEN,
    PARAMETER_MISSING,
}

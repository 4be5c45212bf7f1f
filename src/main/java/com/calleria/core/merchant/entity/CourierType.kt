package com.calleria.core.merchant.entity

/**
 * Constants carry no data, so only their names and order tell them apart.
 */
enum class CourierType {
    ALBEVO,
    MERCHANT,
    INTEGRATED_MERCHANT,
}

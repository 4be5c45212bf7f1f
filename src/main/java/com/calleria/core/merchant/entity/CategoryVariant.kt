package com.calleria.core.merchant.entity

/**
 * Constants carry no data, so their declared order is the only thing distinguishing them.
 */
enum class CategoryVariant {
    DEFAULT,
    FIRST,
    SECOND,
    THIRD,
}

/*
 * Tells an order placed now apart from a scheduled one.
 */
package com.obnerel.albevo.core.cart.domain.entity

enum class OrderType {
    Now,
    Scheduled,
}

/*
 * Enumerates two contact types, pickup and delivery, which carry no extra data.
 */
package com.calleria.feature_delivery.presentation.detail

enum class TypeOfContact {
    PICKUP,
    DELIVERY
}

/*
 * Delivery point inside an office, each with its string value.
 */
package com.calleria.locationAdd.domain.model

enum class WhereShouldBring(val value: String) {
    OFFICE("0"),
    RECEPTION("1")
}

/*
 * Pairs each constant with a capitalised string; parcels here store the constant name instead.
 */
package com.calleria.forefront.homepage.domain.entity

enum class ActionType(val value: String) {
    DEFAULT("Default"),
    SCROLL("Scroll"),
    MODAL("Modal"),
    MAP("Map")
}

/*
 * Holds the result of loading the screen: an optional error and the list items to show, which
 * default to null and an empty list.
 */
package com.albevo.feature_garrino_flash_sales.presentation

import com.albevo.feature_garrino_flash_sales.presentation.adapter.SeltaRiaItem

class SeltaRiaResultUiData(
    val throwable: Throwable? = null,
    val items: List<SeltaRiaItem> = emptyList()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeltaRiaResultUiData) return false

        // Throwable inherits equals from Object, which compares identity, so two results holding
        // different exception instances never count as equal.
        if (throwable != other.throwable) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = throwable?.hashCode() ?: 0
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeltaRiaResultUIData(throwable=$throwable, items=$items)"
    }
}

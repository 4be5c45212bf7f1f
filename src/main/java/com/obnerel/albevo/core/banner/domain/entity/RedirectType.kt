/*
 * Maps integer ids to redirect kinds; findById returns null when no entry carries the id.
 */
package com.obnerel.albevo.core.banner.domain.entity

enum class RedirectType(val id: Int) {
    MERCHANT(1),
    CATEGORY(2),
    DELIVERY(3),
    PRODUCT_LIST(4),
    PRODUCT_BASED_CATEGORY(5);

    companion object {
        fun findById(id: Int): RedirectType? {
            return entries.find { it.id == id }
        }
    }
}

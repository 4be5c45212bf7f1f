/*
 * Maps integer ids to redirect kinds.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.domain.entity

enum class RedirectType(val id: Int) {
    MERCHANT(1),
    CATEGORY(2),
    DELIVERY(3),
    PRODUCT_LIST(4);

    companion object {
        fun findById(id: Int): RedirectType? {
            // Scans the entries in order; an unknown id such as 5 gives null.
            return RedirectType.entries.find { it.id == id }
        }
    }
}

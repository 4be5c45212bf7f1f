/*
 * Marks a block's place as first, last or another, and is parcelled by name.
 */
package com.calleria.forefront.homepage.domain.entity

enum class Ordinal {
    FIRST, LAST, ANOTHER
}

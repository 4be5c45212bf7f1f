/*
 * Icon indicators a merchant branch can show, with `NONE` meaning no indicator.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity

enum class MerchantBranchIconIndicator {
    NONE,
    FAVOURITE,
    TOP_RATED,
    PROMO
}

/*
 * Lists the states a merchant can be in, with UNKNOWN as a catch-all.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.entity

enum class NfvMerchantStatus {
    OPEN,
    CLOSED,
    TAKE_AWAY,
    BUSY,
    UNKNOWN
}

/*
 * Corner styles for the store card; MerchantStoreView picks one by its position in this list.
 */
package com.calleria.merchant.presentation.ui.merchantCard

enum class MerchantStoreCornerType {
    BOTTOM,

    TOP,

    ALL,

    NONE
}

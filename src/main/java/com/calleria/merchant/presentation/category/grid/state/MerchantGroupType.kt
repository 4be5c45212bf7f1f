/*
 * Enum with two kinds of merchant group: NCR and MerchantGroup.
 */
package com.calleria.merchant.presentation.category.grid.state

enum class MerchantGroupType {
    NCR,
    MerchantGroup,
}

/*
 * Merchant categories a map can show: food, non-food, or both.
 */
package com.albevo.feature_merchants_map.presentation.map

enum class MerchantsType {
    FOOD, NON_FOOD, ALL
}

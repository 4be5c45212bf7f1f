/*
 * Splits merchants into food or store kinds, each carrying a description string id, and maps
 * nullable inputs onto them.
 */
package com.calleria.domain.entity

import app.base.viewmodel.StringIds

enum class MerchantKind(
    val descriptionResId: Int
) {
    FOOD(StringIds.merchantKindFoodDescription),
    STORE(StringIds.merchantKindStoreDescription);

    companion object {
        /**
         * Only true gives FOOD; both false and null fall back to STORE.
         */
        fun fromBoolean(isFoodMerchant: Boolean?): MerchantKind {
            if (isFoodMerchant == true) {
                return FOOD
            }

            return STORE
        }

        fun isFood(merchantKind: MerchantKind?): Boolean {
            return merchantKind == FOOD
        }
    }
}

/*
 * Defines the list's row types, and each one exposes a string key that identifies it.
 */
package com.albevo.feature_recent_orders.presentation.adapter

import com.calleria.core.merchant.entity.MerchantItem

sealed class SeldeTorListItem {

    abstract val key: String
    data class MerchantType(
        val merchant: MerchantItem
    ): SeldeTorListItem() {
        /**
         * Two rows for the same merchant id get equal keys.
         */
        override val key = merchant.id.toString()
    }

    object LoadingMoreItem : SeldeTorListItem() {
        /**
         * The single loading row always has the key "LoadingMoreItem".
         */
        override val key = javaClass.simpleName
    }

}

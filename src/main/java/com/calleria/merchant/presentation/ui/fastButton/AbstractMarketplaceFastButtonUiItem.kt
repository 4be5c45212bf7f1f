/*
 * Sealed Parcelable base wrapping a fast-button entity; id and ids are getters that read data on
 * each access rather than stored copies.
 */
package com.calleria.merchant.presentation.ui.fastButton

import android.os.Parcelable

import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton

sealed class AbstractMarketplaceFastButtonUiItem(open val data: MarketplaceFastButton) : Parcelable {
    val id
        get() = data.id

    val ids
        get() = data.dependentIds
}

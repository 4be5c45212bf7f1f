/*
 * Carries the category id, fast buttons and prior selection into the all-filters dialog as its
 * navigation argument.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import android.os.Parcelable
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import kotlinx.parcelize.Parcelize

@Parcelize
class MarketplaceAllFiltersScreenSpec(
    val marketplaceCategoryId: String,
    val buttons: List<MarketplaceFastButton>,
    val selectedItems: SelectedItems,
) : Parcelable

/*
 * Holds the fixed input for SpecialRequestContainer: the title's string resource and its two cell
 * items.
 */
package com.calleria.feature_product.presentation.view.specialRequest

import androidx.annotation.StringRes
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item

data class SpecialRequestState(
    @StringRes val titleResId: Int,
    val replacementItem: Set6th1Item,
    val noteItem: Set6th1Item,
)

/*
 * Wraps a list of Subcategory as a Parcelable so it can be put in a Bundle or Intent.
 */
package com.calleria.merchant.presentation.adapter

import android.os.Parcelable
import com.calleria.merchant.domain.entity.Subcategory
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroceryCategories(
    val data: List<Subcategory>
) : Parcelable

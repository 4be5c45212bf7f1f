/*
 * Parcelable navigation argument: brand id, optional branch id and source type.
 */
package com.albevo.feature_bundle.presentation.all

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllBundlesLauncher(
    val brandId: String,
    val branchId: String?,
    val sourceType: String,
) : Parcelable

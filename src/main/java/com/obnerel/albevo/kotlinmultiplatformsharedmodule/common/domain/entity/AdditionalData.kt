/*
 * Immutable value record with id, name, optional Arabic name, price and optional image fields,
 * parcelable so Android components can pass it.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalData(
    val id: Int,
    val name: String,
    val nameAr: String?,
    val price: Double,
    val additionalOptionId: String?,
    val image: String?,
    val mainImage: String?
): Parcelable {}

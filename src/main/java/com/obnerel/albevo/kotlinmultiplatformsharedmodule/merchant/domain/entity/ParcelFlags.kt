package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

/**
 * Booleans travel through a Parcel as 1 / 0.
 */
internal fun Boolean.asInt(): Int = if (this) 1 else 0

internal fun Int.asBoolean(): Boolean = this != 0

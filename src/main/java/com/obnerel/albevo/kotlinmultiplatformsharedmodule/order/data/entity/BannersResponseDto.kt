/*
 * Serializable response envelope: every field may be null, including each banner in the list.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class BannersResponseDto(
    val data: List<BannerDto?>?,
    val message: String?,
    val status: String?
)

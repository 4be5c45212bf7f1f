package app.banner.dto

import p6.c_2

/**
 * Data may be null as well as empty, so callers must handle both.
 */
data class BannersResponseDto(
    @c_2("data") val data: List<BannerDto>?,
    @c_2("message") val message: String?,
    @c_2("status") val status: String?
)

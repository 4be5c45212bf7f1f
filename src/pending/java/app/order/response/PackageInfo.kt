package app.order.response

import p6.c_2

/**
 * status is a numeric code next to currentStatus text; either may be null independently.
 */
class PackageInfo(
    @c_2("name")
    val name: String?,
    @c_2("header_image_url")
    val headerImageUrl: String?,
    @c_2("item_description")
    val itemDescription: String?,
    @c_2("current_status")
    val currentStatus: String?,
    @c_2("status")
    val status: Int?,
)

/*
 * Banner placement kinds with their numeric ids; GROCERY, id 2, is the only one.
 */
package com.obnerel.albevo.core.banner.data.entity

enum class BannerPlacementType(val id: Int) {
    GROCERY(2),
}

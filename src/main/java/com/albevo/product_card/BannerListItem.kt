/*
 * A list item that carries one banner URL, with itemId set to the BANNER ordinal.
 */
package com.albevo.product_card

data class BannerListItem(
    val bannerUrl: String,
) : CommerceListItem() {
    override val itemId: Int = Type.BANNER.ordinal
    override val spanSize: Int = -1
    override val viewType: Int = -1
}

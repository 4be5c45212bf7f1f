/*
 * A single list item with no fields, whose itemId is the MISSING_ITEMS_FEEDBACK ordinal.
 */
package com.albevo.product_card

data object MissingProductFeedbackListItem : CommerceListItem() {
    override val itemId: Int = Type.MISSING_ITEMS_FEEDBACK.ordinal
    override val spanSize: Int = -1
    override val viewType: Int = -1
}

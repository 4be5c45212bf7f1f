/*
 * Defines the badge variants a product card counter can show: a plain number, free text, or a
 * promotion kind paired with its value.
 */
package com.albevo.product_card

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductPromotionKind

sealed interface CounterBadge {

    class CountBadge(val count: Int) : CounterBadge

    class TextBadge(val text: String) : CounterBadge

    class PromotionBadge(val kind: ProductPromotionKind, val value: String) : CounterBadge

}
